// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.internal;

import java.util.List;

public class d4_2 {
    public static Object a(d4_2 target, List list, Throwable error) {
        return null;
    }
}
