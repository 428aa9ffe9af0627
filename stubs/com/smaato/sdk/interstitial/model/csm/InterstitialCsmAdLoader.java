// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {
    public static void a(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {}
}
