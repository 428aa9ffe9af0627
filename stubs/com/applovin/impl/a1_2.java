// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl;

import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public class a1_2 {
    public static void c(a1_2 target, com.applovin.impl.sdk.ad.b ad, CustomTabsSession session) {
    }

    public static void a(a1_2 target, List list, CustomTabsSession session) {
    }
}
