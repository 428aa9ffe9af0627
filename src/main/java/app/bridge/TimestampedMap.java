/*
 * Pairs a timestamp with a map of entries; the one-argument constructor starts with a new, empty
 * ArrayMap.
 */
package app.bridge;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class TimestampedMap {

    public final Map entries;
    public final long timestamp;

    public TimestampedMap(long timestamp) {
        this(timestamp, new ArrayMap());
    }

    public TimestampedMap(long timestamp, ArrayMap entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }
}
