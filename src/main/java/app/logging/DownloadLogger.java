package app.logging;

import android.util.Log;

import java.util.Locale;

public final class DownloadLogger {
    private DownloadLogger() {
    }

    /**
     * Compares two nullable values; null sorts before any value.
     */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Logs a warning tagged with the caller's class name; the message is formatted with args.
     */
    public static void warn(Object caller, String message, Object... args) {
        String tag = caller == null ? "DownloadLogger" : caller.getClass().getSimpleName();
        Log.w(tag, args.length == 0 ? message : String.format(Locale.ENGLISH, message, args));
    }
}
