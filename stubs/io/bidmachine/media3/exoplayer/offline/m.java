// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.offline;

public final class m {
    public static int a(Download first, Download second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
