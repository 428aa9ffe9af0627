// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad.common;

import android.content.Context;

import com.ogury.ad.internal.v_2;
import com.ogury.ad.internal.z7;

public class a_2 {
    public static Object a(a_2 target, Context context, z7 value) {
        return null;
    }

    public static Object a(a_2 target, v_2 value, Throwable error) {
        return null;
    }
}
