// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static void F(Tracks tracks, Player.Listener listener) {
    }

    public static void L(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
    }
}
