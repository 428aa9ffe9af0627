// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the task origin (BaseDownloadTask) as the launch runnable (app.task.DispatchRunnable kind 15) reads it.
package download;

public class DownloadModel {
    public int id;
    public String url;
    public String path;
    public boolean pathAsDirectory;
    public String fileName;
    public int startFlags;

    public int getId() {
        return id;
    }
}
