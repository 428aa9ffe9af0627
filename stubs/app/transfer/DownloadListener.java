// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the receiver of message snapshots (MessageSnapshotFlow.MessageReceiver).
package app.transfer;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {
    void onMessage(MessageSnapshot snapshot);
}
