// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the download database interface (FileDownloadDatabase), with the method names its SQLite
// implementation (com.smaato.sdk.core.remoteconfig.publisher DownloadStore, kind 24) uses.
package storage;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;

import connection.PendingModel;

public interface DownloadDatabase {
    void insertTask(PendingModel model);

    void updateProgress(int id, String eTag, long sofar, long total, int connectionCount);

    void updateConnectionOffset(int id, int index, long currentOffset);

    void removeConnections(int id);

    void markError(int id, Exception exception);

    void updateModel(FileDownloadModel model);

    void onTaskStart(int id);

    void scheduleSave(int id);

    void failTask(int id, long sofar, Exception cause);

    void clearTask(int id);

    boolean remove(int id);

    void clear();

    void markPaused(int id, long sofar);

    void updateFileName(int id, String eTag, String fileName, long total);

    void updateTotal(int id, long sofar);

    ArrayList<PendingModel> findSegments(int id);

    FileDownloadModel findModel(int id);

    void updateConnections(int id, int connectionCount);
}
