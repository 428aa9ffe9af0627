/*
 * Single static helper that appends two strings to the caller's builder, mutating it, and returns
 * the builder's entire contents.
 */
package app.text;

/**
 * Finishes a StringBuilder-made description: appends the value and the closing text and returns
 * the whole string.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAll(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
