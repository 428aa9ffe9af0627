/*
 * An immutable pairing of a time value with a raw, untyped list of entries, so that groups can be
 * compared by time first.
 */
package app.bridge;

import java.util.List;

/**
 * A timestamped list of (name, value) entries; MultiComparator orders these by time, then entries.
 */
public final class EntryList {
    public final long timestamp;
    public final List entries;

    public EntryList(long timestamp, List entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }
}
