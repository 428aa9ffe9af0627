// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h_2;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl target, a_2.a_3 first, h_2 second) {
    }
}
