// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.trackselection;

import java.util.List;

public final class b {
    public static int compareSelections(List first, List second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
