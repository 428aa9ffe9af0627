/*
 * Unchecked exception holding only a message; WifiOnlyException builds on it.
 */
package app.download;

public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
