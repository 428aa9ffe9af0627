/*
 * Mutable open-state record for one database. It has no logic of its own, so callers keep the
 * counts and the thread set consistent under its lock.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Opens the storage database through its helper and counts the opens; the threads that hold it
 * open are kept so it is closed only when the last one is done. Lock on the opener while using it.
 */
public final class DatabaseOpener {
    public final SQLiteOpenHelper openHelper;
    /**
     * Insertion-ordered and free of duplicates, so a thread is held at most once.
     */
    public final Set<Thread> activeThreads = new LinkedHashSet<>();
    public SQLiteDatabase database;
    public int openCount;

    public DatabaseOpener(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }
}
