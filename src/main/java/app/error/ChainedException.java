/*
 * An unchecked exception that passes its message and cause straight through to RuntimeException.
 */
package app.error;

public final class ChainedException extends RuntimeException {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
