/*
 * Checked IOException carrying a message and optionally a cause, so callers must handle it.
 */
package app.download;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
