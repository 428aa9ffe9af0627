// Stand-in for the Chartboost SDK (com.chartboost.sdk, obfuscated; not served by any registry): only the members this project calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

public class u2_2 {
    public static void a(u2_2 target, String first, String second, StartCallback callback) {
    }
}
