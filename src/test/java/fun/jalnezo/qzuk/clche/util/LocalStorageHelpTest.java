/*
 * Checks LocalStorageHelp as a key/value store kept in a SQLite file per game under the app's
 * files directory, with one table per user. getInstance with a game and a user switches the shared
 * holder to that pair, and keys are listed in the order in which they were last set.
 */
package fun.jalnezo.qzuk.clche.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageHelpTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric keeps the holder between tests: a new process has none.
        LocalStorageHelp.getInstance(context, "other", "u7");
    }

    @Test
    public void keepsGameItemsInASqliteFile() {
        LocalStorageHelp storage = LocalStorageHelp.getInstance(context, "game1", "u7");
        storage.setItem("a", "1");
        storage.setItem("b", "2");
        storage.setItem("c", "3");

        assertEquals("2", storage.getItem("b"));
        assertEquals(3, storage.getLength());
        assertEquals("a", storage.getKey(0));
        assertEquals("c", storage.getKey(2));
        // The database file sits at store/<game>/jsb.sqlite under the files directory.
        assertTrue(new File(context.getFilesDir(), "store/game1/jsb.sqlite").isFile());

        storage.removeItem("b");
        assertNull(storage.getItem("b"));
        assertEquals(2, storage.getLength());

        storage.clear();
        assertEquals(0, storage.getLength());

        // A second user of the game gets a table of their own in the same file.
        storage.setItem("a", "1");
        // Switching to user u8 opens a separate table, so u8 sees only its own "a" and a length of
        // 1.
        LocalStorageHelp second = LocalStorageHelp.getInstance(context, "game1", "u8");
        second.setItem("a", "2");
        assertEquals("2", second.getItem("a"));
        assertEquals(1, second.getLength());
        assertEquals("1", LocalStorageHelp.getInstance(context, "game1", "u7").getItem("a"));
    }

    @Test
    public void replaceMovesAKeyToTheEndAndOutOfRangeGivesNull() {
        LocalStorageHelp storage = LocalStorageHelp.getInstance(context, "game1", "u7");
        storage.setItem("a", "1");
        storage.setItem("b", "2");
        // Setting an existing key replaces its value and moves the key to the last index: the
        // order was a, b and becomes b, a.
        storage.setItem("a", "9");

        assertEquals("9", storage.getItem("a"));
        assertEquals(2, storage.getLength());
        assertEquals("b", storage.getKey(0));
        assertEquals("a", storage.getKey(1));
        // getKey answers null for any index outside 0..length-1, on either side.
        assertNull(storage.getKey(2));
        assertNull(storage.getKey(-1));
        assertNull(storage.getItem("missing"));
    }
}
