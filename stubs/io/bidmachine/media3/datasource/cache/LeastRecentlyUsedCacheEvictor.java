// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.datasource.cache;

public final class LeastRecentlyUsedCacheEvictor {
    public static int a(CacheSpan first, CacheSpan second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
