// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.datasource.cache;

public class LeastRecentlyUsedCacheEvictor {
    public static int a(CacheSpan first, CacheSpan second) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }
}
