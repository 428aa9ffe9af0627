// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b {
    public static Object z(e target, v4_2 entry) {
        return null;
    }
}
