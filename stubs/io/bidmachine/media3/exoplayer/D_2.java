// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;

public class D_2 {
    public static void d(DeviceInfo info, Player.Listener listener) {
    }

    public static void c(CueGroup cues, Player.Listener listener) {
    }

    public static void h(D_2 player, Player.Listener listener) {
    }

    public static void f(Metadata metadata, Player.Listener listener) {
    }

    public static void e(VideoSize size, Player.Listener listener) {
    }
}
