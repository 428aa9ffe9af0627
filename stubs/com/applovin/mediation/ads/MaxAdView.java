// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner slot: stays empty, each load reports failure to the listener. */
public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, unlike the MAX SDK, which keeps it and reports each paid
     * impression through it.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        MaxAdViewAdListener l = listener;
        if (l != null) {
            MaxErrorImpl.postToMain(() -> l.onAdLoadFailed(adUnitId, MaxErrorImpl.noNetwork()));
        }
    }

    /** Reloads would come each refresh period; with nothing ever loaded there is nothing to refresh. */
    public void startAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}
