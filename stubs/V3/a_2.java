// Stand-in for Kotlin's kotlin.time.Duration helpers (renamed stdlib internals used by
// app.time.ValueTimeMark). Durations are nanoseconds; Long.MAX_VALUE / MIN_VALUE are the infinities.
package V3;

public final class a_2 {
    private a_2() {
    }

    /** The negated duration. */
    public static long k(long duration) {
        if (duration == Long.MIN_VALUE) return Long.MAX_VALUE;
        if (duration == Long.MAX_VALUE) return Long.MIN_VALUE;
        return -duration;
    }

    /** Compares two durations. */
    public static int c(long first, long second) {
        return Long.compare(first, second);
    }
}
