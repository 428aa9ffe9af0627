/*
 * Static helpers that concatenate strings or finish a StringBuilder, plus one debug-log call. All
 * of them are plain concatenation with no separator added, so callers must include any '?', '/' or
 * '.' themselves. A null argument prints as "null", per Java string concatenation.
 */
package app.stream;

import android.util.Log;

/**
 * String building and debug logging shared across the app.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Query or path joined to its base, e.g. ("?", "a=1") gives "?a=1". */
    public static String buildUrl(String base, String rest) {
        return base + rest;
    }

    /** Name plus suffix, e.g. ("airport_yy", ".zip") gives "airport_yy.zip". */
    public static String buildPackageName(String name, String suffix) {
        return name + suffix;
    }

    /**
     * Logs prefix followed by value at debug level under tag; the tag is the last parameter here,
     * unlike Log.d where it comes first.
     */
    public static void log(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Appends the number and the closing character and returns the whole text. */
    public static String appendClosing(StringBuilder sb, int value, char closing) {
        return sb.append(value).append(closing).toString();
    }

    /**
     * Performs the same appends as appendClosing; the caller's builder keeps the appended number
     * and character afterwards.
     */
    public static String appendAndClose(StringBuilder sb, int value, char closing) {
        return sb.append(value).append(closing).toString();
    }
}
