/*
 * Immutable value holding one nanosecond reading. Two marks are equal exactly when their readings
 * match, and both the hash and the string form depend on that reading alone.
 */
package app.time;

/**
 * A point in time read from a TimeSource, in nanoseconds from the source's origin.
 */
public final class TimeMark {
    public final long reading;

    public TimeMark(long reading) {
        this.reading = reading;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeMark && ((TimeMark) other).reading == reading;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(reading);
    }

    @Override
    public String toString() {
        return "TimeMark(reading=" + reading + ")";
    }
}
