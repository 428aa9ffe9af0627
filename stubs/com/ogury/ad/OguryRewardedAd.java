// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad;

import com.ogury.ad.internal.g8;

public class OguryRewardedAd {
    public static Object a(OguryRewardedAdListener listener, OguryRewardedAd ad, g8 value) {
        return null;
    }
}
