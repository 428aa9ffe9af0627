// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;

public class H_2 {
    public static void k(TrackSelectionParameters parameters, Player.Listener listener) {
    }

    public static void m(AudioAttributes attributes, Player.Listener listener) {
    }
}
