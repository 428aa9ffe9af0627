// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer;

public interface X_2 {
    Y_2 create(Z_2 mediaPeriodId, long startPositionUs);
}
