// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.iab.mraid;

public class MraidWebView {
    public static void handleVisibilityChanged(MraidWebView view, boolean visible) {
    }
}
