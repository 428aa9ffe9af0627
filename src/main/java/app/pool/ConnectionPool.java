package app.pool;

import java.util.LinkedHashMap;

/**
 * Entries by key. Callers lock on the pool while they change an entry's reference count.
 */
public final class ConnectionPool {
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    /** Removes the entry from the pool. */
    public synchronized void release(Entry entry) {
        entries.remove(entry.key);
    }
}
