// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.internal;

public class j2_2 {
    public static Object a(j2_2 target) {
        return null;
    }
}
