// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the downloader facade; service() is the handler set by whoever binds the service (null before).
package download;

public final class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();
    public volatile DownloadService handler;

    public DownloadService service() {
        return handler;
    }
}
