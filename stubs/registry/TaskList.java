// Stand-in for FileDownloader 1.7.7's FileDownloadList under a renamed package: the running tasks.
package registry;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;

import download.DownloadModel;

public final class TaskList {
    public final ArrayList<DownloadModel> items = new ArrayList<>();

    public synchronized void add(DownloadModel model) {
        if (!items.contains(model)) {
            items.add(model);
        }
    }

    /** Removes the task; the final snapshot is not delivered anywhere by this stand-in. */
    public synchronized boolean remove(DownloadModel model, MessageSnapshot snapshot) {
        return items.remove(model);
    }
}
