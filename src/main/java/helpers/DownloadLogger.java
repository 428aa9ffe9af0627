/*
 * Stateless helpers shared across the app. encode and decode are inverses over UTF-8 text, and
 * decode also accepts the standard alphabet and padding. compare orders nulls first. daysBetween
 * counts local calendar days, using the device's default time zone at each instant.
 */
package helpers;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers: the backend request codec (encode/decode), a null-safe comparison and a
 * calendar-day difference.
 * The codec is URL-safe Base64 of the UTF-8 text without padding, so an encoded request can be
 * put straight after "?" in a URL; the game-server stand-in uses the same encoding.
 */
public final class DownloadLogger {
    private DownloadLogger() {
    }

    public static String encode(String text) {
        // Example: "hi" encodes to "aGk"; the standard padded form would be "aGk=".
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Accepts URL-safe or standard Base64, with or without padding and surrounding blanks. */
    public static String decode(String text) {
        // A null text throws here. Mapping + and / to - and _ lets standard-alphabet input decode
        // with the URL-safe decoder.
        String s = text.trim().replace('+', '-').replace('/', '_');
        // Example: "aGk=" becomes "aGk", which decodes back to "hi".
        while (s.endsWith("=")) {
            s = s.substring(0, s.length() - 1);
        }
        return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8);
    }

    /** Same as Kotlin's compareValues: null sorts before any value. */
    public static <T extends Comparable<? super T>> int compare(T a, T b) {
        // The same reference, or two nulls, is equal without calling compareTo.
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

    /** The same order under the name other callers use. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        // Raw types let callers pass any Comparable. Two values of unrelated types fail inside
        // compareTo with a ClassCastException.
        return compare(a, b);
    }

    /**
     * Logs a warning tagged with the caller's class name; the message is formatted with args.
     */
    public static void warn(Object caller, String message, Object... args) {
        String tag = caller == null ? "DownloadLogger" : caller.getClass().getSimpleName();
        // With no args the message is logged verbatim, so a literal % in it is never read as a
        // format specifier.
        Log.w(tag, args.length == 0 ? message : String.format(Locale.ENGLISH, message, args));
    }

    /** Local calendar day of a minus that of b: negative when a falls on an earlier day. */
    public static int daysBetween(long a, long b) {
        // Example: 23:00 on one local day and 01:00 the next are two hours apart, yet
        // daysBetween(earlier, later) returns -1.
        return (int) (localDay(a) - localDay(b));
    }

    private static long localDay(long millis) {
        // The zone offset is taken at that instant, so daylight-saving shifts are counted.
        // floorDiv keeps instants before the epoch on the correct day.
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L);
    }
}
