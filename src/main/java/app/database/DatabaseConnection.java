/*
 * Holds the state of one SQLite connection: the open helper, cached readable and writable handles,
 * two insertion-ordered listener sets and counters; handles start null and counters zero.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;

public final class DatabaseConnection {

    public final SQLiteOpenHelper openHelper;
    public final LinkedHashSet listeners;
    public final LinkedHashSet pendingListeners;
    public SQLiteDatabase writableDatabase;
    public SQLiteDatabase readableDatabase;
    public int pendingCount;
    public int usageCount;

    public DatabaseConnection(DatabaseHelper dbHelper) {
        this.openHelper = dbHelper;
        this.listeners = new LinkedHashSet();
        this.pendingListeners = new LinkedHashSet();
    }
}
