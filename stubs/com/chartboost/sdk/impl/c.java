// Stand-in for the Chartboost SDK (com.chartboost.sdk, obfuscated; not served by any registry): only the members this project calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

public class c {
    public static void a(Ad ad, c target, String first, String second) {
    }
}
