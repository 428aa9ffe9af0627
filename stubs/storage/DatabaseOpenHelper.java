// Stand-in for FileDownloader 1.7.7 internals under a renamed package (not served under this name):
// the SQLite helper of filedownloader.db. Creates the download table "filedownloader" and the segment
// table "filedownloaderConnection" with the columns the database code reads and writes. The tables
// only cache download progress, so any version change drops and recreates them.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloader (_id INTEGER PRIMARY KEY, url VARCHAR, path VARCHAR, "
                + "pathAsDirectory TINYINT(1) DEFAULT 0, status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, "
                + "etag VARCHAR, filename VARCHAR, connectionCount INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownloaderConnection (id INTEGER, connectionIndex INTEGER, "
                + "startOffset INTEGER, currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY (id, connectionIndex))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // FileDownloader's own helper upgrades by adding the newer columns and tables, keeping
        // rows; here any upgrade drops them, losing saved progress.
        recreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    private void recreate(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS filedownloader");
        db.execSQL("DROP TABLE IF EXISTS filedownloaderConnection");
        onCreate(db);
    }
}
