/*
 * DownloadException with a fixed wifi-only message; takes no arguments.
 */
package app.download;

public final class WifiOnlyException extends DownloadException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
