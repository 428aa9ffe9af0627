// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the task hunter: status (10 = to launch pool, 11 = to service, -2 = paused), its lock and origin model.
package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

public class DownloadTask {
    public volatile int status;
    public final Object lock = new Object();
    public final DownloadModel model;
    /** Retries used so far; reset when the task is moved back to pending. */
    public int retryCount;
    /** Bytes downloaded so far, reported with an error snapshot. */
    public long soFar;

    public DownloadTask(DownloadModel model) {
        this.model = model;
    }

    public int getId() {
        return model.getId();
    }

    public MessageSnapshot createErrorSnapshot(Throwable error) {
        return MessageSnapshotTaker.catchException(getId(), soFar, error);
    }
}
