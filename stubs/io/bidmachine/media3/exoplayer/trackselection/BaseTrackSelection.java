// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.Format;

public abstract class BaseTrackSelection {
    public static int a(Format first, Format second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
