// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the download service proxy, asked whether the service is connected.
package app.download;

public interface DownloadService {
    boolean isConnected();
}
