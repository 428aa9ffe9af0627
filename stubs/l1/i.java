// Stand-in for Kotlin's kotlin.time long-saturation helpers (renamed stdlib internals used by
// app.time.ValueTimeMark). Durations are nanoseconds; Long.MAX_VALUE / MIN_VALUE are the infinities.
package l1;

import V3.c;

public final class i {
    private i() {
    }

    /** The infinite duration with the sign of the reading. */
    public static long h0(long reading) {
        return reading < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
    }

    /** first - second, saturated to the infinities on overflow. */
    public static long s0(long first, long second, c unit) {
        // unit is never read, unlike Kotlin's own helper, which scales by it.
        long diff = first - second;
        if (((first ^ second) & (first ^ diff)) < 0) {
            return first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return diff;
    }
}
