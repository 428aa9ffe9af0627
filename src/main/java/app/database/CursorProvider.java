/*
 * Lazily opened cursor tied to a release action: getCursor runs query once and caches the result,
 * and close releases both.
 */
package app.database;

import android.database.Cursor;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs its query on the first getCursor() and keeps the cursor; close() closes the cursor and then
 * releases the connection.
 */
public final class CursorProvider implements Closeable {
    private final Function0<Unit> onClose;
    private final Function0<Cursor> query;
    private Cursor cursor;

    public CursorProvider(Function0<Unit> onClose, Function0<Cursor> query) {
        this.onClose = onClose;
        this.query = query;
    }

    public Cursor getCursor() {
        if (cursor == null) {
            cursor = query.invoke();
        }
        return cursor;
    }

    @Override
    public void close() {
        // The cursor exists only if getCursor ran; onClose runs either way, after the cursor is
        // closed.
        if (cursor != null) {
            cursor.close();
        }
        onClose.invoke();
    }
}
