/*
 * Listener for MAX interstitial events and paid-revenue callbacks. The Context constructor leaves
 * interstitialAd null. Every ad-event method reads its fields, so revenue callbacks are the only
 * ones that do not touch it. A load marks the ad loaded and runs a requested show. A hide marks
 * the ad complete and unloaded. A load failure cancels a pending show. Every event ends by
 * notifying the ad's status listener, fetched through InterstitialAd.getStatusListener and checked
 * for null each time.
 */
package fun.jalnezo.qzuk.clche;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import app.ads.AdEventListener;
import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

/**
 * Two roles. Built with a Context it is the shared revenue listener (AdHelper.maxAdRevenueListener)
 * that reports every paid impression. Built with an InterstitialAd it follows that ad: a load
 * that was asked to show is shown at once, and the events go on to the ad's status listener.
 */
public class InterstitialAdListener implements MaxAdRevenueListener, MaxAdListener {

    private final InterstitialAd interstitialAd;

    /** The context is not needed: AnalyticsHaiwi keeps its own. */
    public InterstitialAdListener(Context context) {
        this.interstitialAd = null;
    }

    public InterstitialAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The report is named by the ad format's label, so one shared listener serves every ad
        // format.
        AnalyticsHaiwi.getInstance().onAdShow(ad, ad.getFormat().getLabel());
    }

    private AdEventListener listener() {
        return InterstitialAd.getStatusListener(interstitialAd);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("ADLOGIC", "InterstitialAd onAdLoaded");
        interstitialAd.isLoaded = true;
        if (interstitialAd.mIsNeedShow) {
            // The request is cleared before _showAd so that a later load callback does not show
            // the ad a second time.
            interstitialAd.mIsNeedShow = false;
            interstitialAd._showAd();
        }
        if (listener() != null) {
            listener().onAdLoaded();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdHelper.addAdTag();
        AnalyticsHaiwi.getInstance().onAdShow("interstitial");
        AnalyticsHaiwi.getInstance().AdShow("interstitial", InterstitialAd.getSceneName(interstitialAd));
        if (listener() != null) {
            listener().onAdShow();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Completion and the unloaded state are set before onAdClose, so the listener already sees
        // the ad as finished and no longer loaded.
        interstitialAd.mIsAdComplate = true;
        interstitialAd.isLoaded = false;
        if (listener() != null) {
            listener().onAdClose();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AnalyticsHaiwi.getInstance().AdClick("interstitial");
        AnalyticsHaiwi.getInstance().AdClick(ad);
        if (listener() != null) {
            listener().onAdClick();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("ADLOGIC", "InterstitialAd onAdLoadFailed: " + error.getMessage());
        // Clearing mIsNeedShow drops a pending show request, so a later successful load stays
        // unshown until a show is asked for again.
        interstitialAd.mIsNeedShow = false;
        if (listener() != null) {
            listener().onAdError();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure leaves isLoaded and mIsNeedShow as they were; only the listener is
        // told.
        Log.e("ADLOGIC", "InterstitialAd onAdDisplayFailed: " + error.getMessage());
        if (listener() != null) {
            listener().onAdError();
        }
    }
}
