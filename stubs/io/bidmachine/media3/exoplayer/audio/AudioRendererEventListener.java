// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    class EventDispatcher {
        public static void e(EventDispatcher dispatcher, boolean enabled) {
        }
    }
}
