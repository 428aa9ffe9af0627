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
        // A game id under a new String object makes the holder open the store of this test's files.
        LocalStorageHelp.getInstance(context, new String("game1"), "u7");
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
        assertTrue(new File(context.getFilesDir(), "store/game1/jsb.sqlite").isFile());

        storage.removeItem("b");
        assertNull(storage.getItem("b"));
        assertEquals(2, storage.getLength());

        storage.clear();
        assertEquals(0, storage.getLength());
    }

    @Test
    public void replaceMovesAKeyToTheEndAndOutOfRangeGivesNull() {
        LocalStorageHelp storage = LocalStorageHelp.getInstance(context, "game1", "u7");
        storage.setItem("a", "1");
        storage.setItem("b", "2");
        storage.setItem("a", "9");

        assertEquals("9", storage.getItem("a"));
        assertEquals(2, storage.getLength());
        assertEquals("b", storage.getKey(0));
        assertEquals("a", storage.getKey(1));
        assertNull(storage.getKey(2));
        assertNull(storage.getKey(-1));
        assertNull(storage.getItem("missing"));
    }
}
