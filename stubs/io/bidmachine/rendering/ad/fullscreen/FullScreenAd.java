// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class FullScreenAd {
    public static void m(FullScreenAd ad, PrivacySheetParams params, FullScreenAdListener listener) {
    }
}
