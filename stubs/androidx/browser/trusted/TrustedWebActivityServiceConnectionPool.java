// Stand-in for AndroidX Browser (androidx.browser): only the compiler-made static that TaskDispatcher calls.
package androidx.browser.trusted;

import android.net.Uri;

public class TrustedWebActivityServiceConnectionPool {
    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri uri) {
    }
}
