/*
 * Base SQLiteOpenHelper for the storage database; it fixes only the name and the schema version.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite helper of the storage database that a DatabaseConnection opens.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, int version) {
        // A null factory makes SQLite use its default cursors.
        super(context, name, null, version);
    }
}
