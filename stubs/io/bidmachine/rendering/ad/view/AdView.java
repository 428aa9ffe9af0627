// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class AdView {
    public static void p(AdView view, PrivacySheetParams params, AdViewListener listener) {
    }
}
