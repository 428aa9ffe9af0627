// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the connection (segment) record of a download, one row of table filedownloaderConnection.
package connection;

import android.content.ContentValues;

public class PendingModel {
    private int id;
    private int index;
    private long startOffset;
    private long currentOffset;
    private long endOffset;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("connectionIndex", index);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }
}
