// Stand-in for FileDownloader 1.7.7's database maintainer (FileDownloadDatabase.Maintainer) under a
// renamed package (not served under this name): the SQLite store and the memory maps it walks.
package app.download2;

import android.util.SparseArray;

import com.smaato.sdk.core.remoteconfig.publisher.DownloadStore;

public final class ModelCursor {
    public final DownloadStore store;
    public final SparseArray modelMap;
    public final SparseArray segmentMap;

    public ModelCursor(DownloadStore store, SparseArray modelMap, SparseArray segmentMap) {
        this.store = store;
        this.modelMap = modelMap;
        this.segmentMap = segmentMap;
    }
}
