// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.dash;

import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;

public final class BaseUrlExclusionList {
    public static int a(BaseUrl first, BaseUrl second) {
        throw new UnsupportedOperationException("BidMachine media3 stand-in: not in this build");
    }
}
