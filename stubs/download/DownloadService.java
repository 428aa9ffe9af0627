// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the lost-service-connection handler the launch runnable asks before starting a task.
package download;

public interface DownloadService {
    /** true when the handler takes the task itself (service not connected yet). */
    boolean handleStart(DownloadModel model);

    void markWorking(DownloadModel model);
}
