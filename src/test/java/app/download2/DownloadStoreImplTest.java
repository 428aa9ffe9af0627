/*
 * Follows one download id through DownloadStoreImpl: updates held in memory, the delayed hand-over
 * to the database store exposed as dbStore, write-through updates and final states. It then covers
 * a failure that forces the hand-over, a row walk with DbCursorIterator, and remove and clear. The
 * store's handler has its own looper, which tearDown quits.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.smaato.sdk.core.remoteconfig.publisher.DownloadStore;

import connection.PendingModel;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FileDownloader's remit database: updates land in memory at once and reach filedownloader.db
 * once the id has been handed over (scheduleSave) or when a final state forces the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStoreImplTest {
    private DownloadStoreImpl store;

    private static FileDownloadModel model(int id, String url) {
        FileDownloadModel model = new FileDownloadModel();
        model.setId(id);
        model.setUrl(url);
        // false makes this a file path rather than a directory.
        model.setPath("/data/games/" + id + ".zip", false);
        model.setStatus((byte) 1);
        model.setTotal(1000);
        return model;
    }

    /**
     * The current offset starts at the start offset. The two segments used, 0 to 499 and 500 to
     * 999, cover the 1000-byte total.
     */
    private static PendingModel segment(int id, int index, long start, long end) {
        PendingModel segment = new PendingModel();
        segment.setId(id);
        segment.setIndex(index);
        segment.setStartOffset(start);
        segment.setCurrentOffset(start);
        segment.setEndOffset(end);
        return segment;
    }

    @After
    public void tearDown() {
        // Null if the test failed before the store was built.
        if (store != null) {
            store.handler.getLooper().quit();
        }
    }

    @Test
    public void memoryStateIsHandedOverToSqliteAndFinalStatesAreWritten() throws Exception {
        // The library's setup call (FileDownloader.setup) holds the context; the store opens
        // filedownloader.db with the application context MyApplication keeps.
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
        store = new DownloadStoreImpl();
        // Starts from empty memory and tables so that earlier rows cannot satisfy the null checks.
        store.clear();
        DownloadStore db = store.dbStore;

        store.updateModel(model(7, "http://127.0.0.1/a.zip"));
        store.insertTask(segment(7, 0, 0, 499));
        store.insertTask(segment(7, 1, 500, 999));
        // The arguments are id, segment index and offset, so segment 1 moves to 650 while it
        // exists only in memory.
        store.updateStatus(7, 1, 650);
        // Not handed over yet: memory only.
        assertEquals("http://127.0.0.1/a.zip", store.findModel(7).getUrl());
        assertEquals(2, store.findSegments(7).size());
        assertNull(db.findModel(7));

        store.scheduleSave(7);
        // Polls for up to five seconds, and the 20 ms sleeps give the store's own looper time to
        // write.
        long deadline = System.currentTimeMillis() + 5000;
        while (db.findModel(7) == null && System.currentTimeMillis() < deadline) {
            // The hand-over is a delayed message: let the (paused) clock pass the delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(store.dbRetryDelay + 10));
            Thread.sleep(20);
        }
        // A short extra wait after the model row appears, before its segments are read.
        Thread.sleep(50);
        assertNotNull("handed over to the database", db.findModel(7));
        ArrayList<PendingModel> segments = db.findSegments(7);
        assertEquals(2, segments.size());
        // The in-memory offset of 650 survived the hand-over.
        assertEquals(650L, segments.get(1).toContentValues().getAsLong("currentOffset").longValue());

        // Handed over: updates now go straight to the database.
        store.updateStatus(7, 0, 120);
        assertEquals(120L, db.findSegments(7).get(0).toContentValues().getAsLong("currentOffset").longValue());
        store.updateFileName(7, "etag-1", "a.zip", 1000);
        store.updateTotal(7, 300);
        FileDownloadModel row = db.findModel(7);
        // After updateFileName and updateTotal, the row shows status 3, soFar 300 and the ETag.
        assertEquals(3, row.getStatus());
        assertEquals(300, row.getSoFar());
        assertEquals("etag-1", row.getETag());
        store.updateConnections(7, 2);
        assertEquals(2, db.findModel(7).getConnectionCount());
        // completeTask writes the final status -2 with soFar 640 and forgets the handed-over id.
        store.completeTask(7, 640);
        row = db.findModel(7);
        assertEquals(-2, row.getStatus());
        assertEquals(640, row.getSoFar());
        assertFalse(store.handedOverIds.contains(7));

        // A failure of an id never handed over syncs it first, then writes the error.
        store.updateModel(model(9, "http://127.0.0.1/b.zip"));
        // Id 9 was only ever in memory, yet its row also gets its URL, along with status -1, soFar
        // 42 and the exception's toString as the message.
        store.failTask(9, 42, new IOException("reset"));
        row = db.findModel(9);
        assertEquals(-1, row.getStatus());
        assertEquals(42, row.getSoFar());
        assertEquals("java.io.IOException: reset", row.getErrMsg());
        assertEquals("http://127.0.0.1/b.zip", row.getUrl());

        // The maintainer walks every stored row.
        Map<Integer, String> urls = new HashMap<>();
        DbCursorIterator rows = new DbCursorIterator(db);
        while (rows.hasNext()) {
            FileDownloadModel next = (FileDownloadModel) rows.next();
            urls.put(next.getId(), next.getUrl());
            if (next.getId() == 9) {
                // A removal during the walk is recorded in removedIds, and both rows were still
                // read.
                rows.remove();
            }
        }
        rows.cursor.close();
        assertEquals(2, urls.size());
        assertEquals("http://127.0.0.1/a.zip", urls.get(7));
        assertEquals(List.of(9), rows.removedIds);

        // remove reports true and drops id 9 from both the database and memory. clear then empties
        // the model and segment rows of id 7.
        assertTrue(store.remove(9));
        assertNull(db.findModel(9));
        assertNull(store.findModel(9));
        store.clear();
        assertNull(db.findModel(7));
        assertTrue(db.findSegments(7).isEmpty());
    }
}
