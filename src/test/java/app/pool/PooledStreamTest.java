/*
 * Checks PooledStream.close against one Entry shared by two readers. Every close call reaches the
 * wrapped source closer, but each stream lowers the entry's refCount only once. The pool's entries
 * map loses the entry only when the count reaches zero and the entry has been marked released.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** OkHttp's DiskLruCache snapshot source: the last reader of a removed entry drops it. */
public class PooledStreamTest {

    @Test
    public void lastCloseOfAReleasedEntryRemovesItOnce() throws Exception {
        ConnectionPool pool = new ConnectionPool();
        Entry entry = new Entry("k");
        pool.entries.put("k", entry);
        AtomicInteger sourceCloses = new AtomicInteger();
        entry.refCount = 2;
        PooledStream first = new PooledStream(sourceCloses::incrementAndGet, pool, entry);
        PooledStream second = new PooledStream(sourceCloses::incrementAndGet, pool, entry);
        entry.released = true;

        first.close();
        // The repeated close still reaches the source closer, so the count ends at 3 for three
        // calls. It must not lower refCount a second time, which would give away the other
        // reader's share.
        first.close();
        assertEquals(1, entry.refCount);
        assertTrue(pool.entries.containsKey("k"));
        second.close();
        assertEquals(0, entry.refCount);
        assertTrue(pool.entries.isEmpty());
        assertEquals(3, sourceCloses.get());

        // An entry still in use by the pool stays when its last reader closes.
        Entry live = new Entry("live");
        pool.entries.put("live", live);
        live.refCount = 1;
        // Here released stays false. Closing the only reader must therefore leave the map entry in
        // place.
        new PooledStream(() -> { }, pool, live).close();
        assertTrue(pool.entries.containsKey("live"));
    }
}
