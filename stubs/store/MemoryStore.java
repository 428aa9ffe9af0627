// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the in-memory download store: download models by id and each download's segment records.
package store;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;

import connection.PendingModel;

public final class MemoryStore {
    public final SparseArray<FileDownloadModel> modelMap;
    public final SparseArray<ArrayList<PendingModel>> segmentMap;

    public MemoryStore(int initialCapacity) {
        modelMap = new SparseArray<>(initialCapacity);
        segmentMap = new SparseArray<>(initialCapacity);
    }

    public synchronized void clear() {
        modelMap.clear();
        segmentMap.clear();
    }

    /** Adds a segment record to its download. */
    public synchronized void insertTask(PendingModel segment) {
        ArrayList<PendingModel> list = segmentMap.get(segment.getId());
        if (list == null) {
            list = new ArrayList<>();
            segmentMap.put(segment.getId(), list);
        }
        list.add(segment);
    }

    /** Sets the current offset of segment index of download id. */
    public synchronized void updateStatus(int id, int index, long currentOffset) {
        ArrayList<PendingModel> list = segmentMap.get(id);
        if (list != null) {
            for (PendingModel segment : list) {
                if (segment.getIndex() == index) {
                    segment.setCurrentOffset(currentOffset);
                }
            }
        }
    }

    /** Drops the segment records of download id (a new start). */
    public synchronized void startTask(int id) {
        segmentMap.remove(id);
    }

    /** Stores the model, replacing the one with the same id. */
    public synchronized void updateModel(FileDownloadModel model) {
        if (model != null) {
            modelMap.put(model.getId(), model);
        }
    }

    public synchronized boolean remove(int id) {
        modelMap.remove(id);
        return true;
    }

    /** Copy of the segment records of download id (empty when none). */
    public synchronized ArrayList<PendingModel> findSegments(int id) {
        ArrayList<PendingModel> list = segmentMap.get(id);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized FileDownloadModel findModel(int id) {
        return modelMap.get(id);
    }
}
