// Stand-in for the Ogury SDK (com.ogury.ad, obfuscated; not served by any registry): only the members this project calls.
package com.ogury.ad;

import com.ogury.ad.internal.d9;
import com.ogury.ad.internal.u7;

public class OguryBidTokenProvider {
    public static Object a(OguryBidTokenListener listener, d9 value) {
        return null;
    }

    public static Object a(OguryBidTokenListener listener, String value) {
        return null;
    }

    public static Object a(u7 value) {
        return null;
    }
}
