// Stand-in for Kotlin's kotlin.time.MonotonicTimeSource (renamed stdlib internal used by app.time.ValueTimeMark).
package V3;

public final class d {
    private static final long START = System.nanoTime();

    private d() {
    }

    /** Nanoseconds read from the monotonic clock since this class was loaded. */
    public static long b() {
        return System.nanoTime() - START;
    }
}
