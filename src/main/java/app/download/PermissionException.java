/*
 * Checked exception derived from IllegalAccessException, carrying only a message.
 */
package app.download;

public final class PermissionException extends IllegalAccessException {
    public PermissionException(String message) {
        super(message);
    }
}
