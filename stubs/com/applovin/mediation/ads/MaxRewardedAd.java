// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** One instance per ad unit id. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxRewardedAdListener l = listener;
        if (l != null) {
            MaxErrorImpl.postToMain(() -> l.onAdLoadFailed(adUnitId, MaxErrorImpl.noNetwork()));
        }
    }

    public boolean isReady() {
        // This is fixed false here, while the MAX SDK gives true once a load has succeeded.
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity) {
        Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId);
    }
}
