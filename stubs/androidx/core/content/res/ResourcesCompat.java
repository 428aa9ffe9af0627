// Stand-in for androidx.core's ResourcesCompat (the real androidx.core is not used, see README): the font
// callback with the compiler-made static `a` (the body of its posted "font retrieved" lambda) that the
// SDK fragments call.
package androidx.core.content.res;

import android.graphics.Typeface;

public class ResourcesCompat {
    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);

        public static void a(FontCallback callback, Typeface typeface) {
            callback.onFontRetrieved(typeface);
        }
    }
}
