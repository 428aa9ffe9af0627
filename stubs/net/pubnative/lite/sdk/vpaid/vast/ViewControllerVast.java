// Stand-in for the HyBid SDK (net.pubnative.lite.sdk; not served by any registry): only the members this project calls.
package net.pubnative.lite.sdk.vpaid.vast;

import net.pubnative.lite.sdk.InterstitialActionBehaviour;

public class ViewControllerVast {
    public static void b(ViewControllerVast controller, InterstitialActionBehaviour behaviour) {
    }
}
