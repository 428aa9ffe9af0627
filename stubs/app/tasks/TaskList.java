// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the list of active tasks (FileDownloadList).
package app.tasks;

import java.util.ArrayList;

import app.download.DownloadModel;

public final class TaskList {
    public final ArrayList<DownloadModel> list = new ArrayList<>();

    /** Puts a restored task back on the list. */
    public void release(DownloadModel model) {
        synchronized (list) {
            if (!list.contains(model)) {
                list.add(model);
            }
        }
    }
}
