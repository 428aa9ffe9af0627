// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.internal;

import android.view.View;

public class x2_2 {
    public static Object a(x2_2 target, View view, e value) {
        return null;
    }
}
