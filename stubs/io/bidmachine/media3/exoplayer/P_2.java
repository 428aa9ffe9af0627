// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer;

public class P_2 {
    public static Y_2 b(P_2 holder, Z_2 mediaPeriodId, long startPositionUs) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
