// Stand-in for a renamed static holder merged from several libraries (not served under this name):
// OkHttp's header name/value checks (Headers.Builder) and FileDownloader's debug log.
package support;

import android.util.Log;

public class Base {

    /** OkHttp rule: a header name is non-empty printable ASCII without spaces. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** OkHttp rule: a header value holds tabs and printable ASCII only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    public static void logDebug(Object caller, String message) {
        // FileDownloadLog writes debug lines only when its NEED_LOG switch is on; this stub always
        // logs them.
        Log.d(caller == null ? "FileDownloader" : caller.getClass().getSimpleName(), message);
    }
}
