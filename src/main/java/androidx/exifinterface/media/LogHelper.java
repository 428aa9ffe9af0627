/*
 * Two static helpers build a message from a text prefix and a number. One logs that message at
 * debug level, and the other returns the StringBuilder so the caller can append more.
 */
package androidx.exifinterface.media;

import android.util.Log;

/**
 * Log and message helpers (app code that only shares this package name).
 */
public final class LogHelper {
    private LogHelper() {
    }

    /** Logs prefix + value at debug level under tag. */
    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Prefix followed by the number, e.g. (-1, "byteCount < 0: ") gives "byteCount < 0: -1". */
    public static StringBuilder prefixed(long value, String prefix) {
        return new StringBuilder(prefix).append(value);
    }
}
