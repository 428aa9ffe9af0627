// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.internal;

import android.app.Activity;

public class s6 {
    public static Object a(s6 target, Activity activity, z7.e value) {
        return null;
    }

    public static Object a(s6 target) {
        return null;
    }
}
