// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// a callback whose start() is posted by app.task.DispatchRunnable kind 14.
package download;

public interface DownloadCallback {
    void start();
}
