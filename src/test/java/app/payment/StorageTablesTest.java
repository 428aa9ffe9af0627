/*
 * Checks that PayCallbackHandler.createTables builds exactly four tables, cards, raw_json,
 * template_references and templates, on the database held by a DatabaseConnection. It also checks
 * that a second call neither fails nor clears rows already stored in cards. The helper's onCreate
 * and onUpgrade do nothing, so any table found afterwards can only come from createTables.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseConnection;
import app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DivKit div-storage: createTables makes the four storage tables and can run again. */
@RunWith(RobolectricTestRunner.class)
public class StorageTablesTest {

    @Test
    public void createTablesMakesTheStorageTablesOnce() {
        // Because onCreate and onUpgrade are empty, opening the database creates no tables of its
        // own. The table list below therefore reflects only what createTables made.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "div-storage.db", 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        DatabaseConnection connection = new DatabaseConnection(helper);
        // The field is filled by hand so the connection holds an open database before createTables
        // runs. Every later query in the test goes through this same field.
        connection.writableDatabase = helper.getWritableDatabase();
        PayCallbackHandler.createTables(connection);
        // The row inserted between the two calls makes the second call observable. If that call
        // dropped and recreated cards, the final count would be 0 instead of 1.
        connection.writableDatabase.execSQL("INSERT INTO cards(layout_id, group_id) VALUES (?, ?)", new Object[] {"l1", "g"});
        PayCallbackHandler.createTables(connection);

        List<String> tables = new ArrayList<>();
        try (Cursor c = connection.writableDatabase.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%' ORDER BY name", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertEquals(List.of("cards", "raw_json", "template_references", "templates"), tables);
        try (Cursor c = connection.writableDatabase.rawQuery("SELECT COUNT(*) FROM cards", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        helper.close();
    }
}
