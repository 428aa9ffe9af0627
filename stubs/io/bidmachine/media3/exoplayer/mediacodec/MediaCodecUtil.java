// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.Format;

public final class MediaCodecUtil {
    public static int b(Format format, MediaCodecInfo info) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }

    public static int d(w_2 scoreProvider, Object first, Object second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
