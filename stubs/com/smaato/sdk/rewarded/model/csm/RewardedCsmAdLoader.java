// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;

public class RewardedCsmAdLoader {
    public static void c(RewardedCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {}
}
