// Stand-in for the Vungle SDK (com.vungle.ads, obfuscated; not served by any registry): only the members this project calls.
package com.vungle.ads.internal;

import y3.f;

public class VungleInternal {
    public static Object b(f value) {
        return null;
    }
}
