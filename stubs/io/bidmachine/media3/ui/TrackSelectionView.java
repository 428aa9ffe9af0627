// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.ui;

import java.util.Comparator;

public class TrackSelectionView {
    public static int a(Comparator comparator, Z_2 first, Z_2 second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
