/*
 * Checked exception that keeps a message together with its underlying cause.
 */
package app.bridge;

public final class ChainedException extends Exception {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
