/*
 * An unchecked exception whose three-argument constructor can drop the message or the cause
 * according to bit flags.
 */
package app.error;

public final class DetailedException extends RuntimeException {
    public DetailedException(String message, Exception cause, int flags) {
        // Bit 1 replaces the message with null and bit 2 replaces the cause with null; flags 3
        // drops both, and flags 0 keeps both.
        super((flags & 1) != 0 ? null : message, (flags & 2) != 0 ? null : cause);
    }

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
