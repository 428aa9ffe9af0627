// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// holder of the service binder (its service is an app.download.DownloadService).
package app.download;

import app.bridge.ServiceBinder;

public final class DownloadServiceHolder {
    public static volatile ServiceBinder binder;

    private DownloadServiceHolder() {
    }
}
