// Stand-in for the IronSource / LevelPlay SDK (com.ironsource; not served by any registry): only the members this project calls.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject adData, NativeAdSmashListener listener, String advId) {
    }
}
