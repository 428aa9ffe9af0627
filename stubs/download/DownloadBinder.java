// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the download service proxy that starts and pauses a download.
package download;

public interface DownloadBinder {
    boolean start(int startFlags, String url, String path, boolean pathAsDirectory);

    boolean pause(int id);
}
