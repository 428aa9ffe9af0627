// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, unlike the MAX SDK, which keeps it.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    /**
     * The body is empty here, while the MAX SDK releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        MaxNativeAdListener l = listener;
        if (l != null) {
            MaxErrorImpl.postToMain(() -> l.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.noNetwork()));
        }
    }
}
