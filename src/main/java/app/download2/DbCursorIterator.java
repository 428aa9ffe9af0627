/*
 * Walks every row of the filedownloader table through a raw SQLite cursor and turns each row into
 * a FileDownloadModel. It collects the ids the caller removes so they can be deleted after the
 * walk. Each hasNext call advances the cursor, so callers must call it exactly once before each
 * next, or rows are skipped.
 */
package app.download2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class DbCursorIterator
        implements Iterator
{

  public final ArrayList removedIds;
  public DbCursorIterator(com.smaato.sdk.core.remoteconfig.publisher.DownloadStore store)
  {
    this.store = store;
    removedIds = new ArrayList();

    // The store's delegate must be an SQLiteDatabase for this cast to succeed; the query runs as
    // soon as the iterator is built.
    cursor = ((SQLiteDatabase) store.delegate).rawQuery("SELECT * FROM filedownloader", null);
  }
  public final Cursor cursor;
  public final com.smaato.sdk.core.remoteconfig.publisher.DownloadStore store;
  public int lastId;

  @Override
  public final boolean hasNext()
  {
    return cursor.moveToNext();
  }

  @Override
  public final Object next()
  {
    FileDownloadModel model = com.smaato.sdk.core.remoteconfig.publisher.DownloadStore.createModel(cursor);
    int id = model.getId();
    // Kept so that remove can record the id of the row last returned by next.
    lastId = id;
    return model;
  }

  // Only records the id; the row itself is not deleted here.
  @Override
  public final void remove()
  {
    int id = lastId;
    removedIds.add(id);
  }
}
