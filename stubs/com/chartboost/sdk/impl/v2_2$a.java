// Stand-in for the Chartboost SDK (com.chartboost.sdk, obfuscated; not served by any registry): only the members this project calls.
// The caller names this class with a literal '$' (ads/dispatch/DispatchComparator.java), so it is top level.
package com.chartboost.sdk.impl;

import L3.p_2;

public class v2_2$a {
    public static int a(p_2 comparator, Object first, Object second) {
        return 0;
    }
}
