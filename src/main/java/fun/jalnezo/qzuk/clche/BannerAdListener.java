/*
 * Forwards MAX banner callbacks for one BannerManager by writing its fields and calling its status
 * listener, which may be null and is checked on every event. A successful load marks a new load
 * and sets bannerStatus to 0. Display and click events also go to AnalyticsHaiwi, and display
 * reports carry the manager's scene name. A load failure logs, reports an error and asks the
 * manager to reopen later; a display failure only reports the error.
 */
package fun.jalnezo.qzuk.clche;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

/**
 * MAX events of BannerManager's banner, passed on to its status listener. A failed load is
 * reported as an error and the banner is tried again 20 s later.
 */
public class BannerAdListener implements MaxAdViewAdListener {
    private final BannerManager manager;

    public BannerAdListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // isNewLoaded and bannerStatus are set before the listener runs, so the listener already
        // sees the banner as loaded.
        manager.isNewLoaded = true;
        manager.bannerStatus = 0;
        if (manager.statusListener != null) {
            manager.statusListener.onAdLoaded();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AnalyticsHaiwi.getInstance().onAdShow("banner");
        AnalyticsHaiwi.getInstance().AdShow("banner", manager.sceneName);
        if (manager.statusListener != null) {
            manager.statusListener.onAdShow();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (manager.statusListener != null) {
            manager.statusListener.onAdClose();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AnalyticsHaiwi.getInstance().AdClick("banner");
        // Each click is recorded twice: once by format name and once with the MaxAd itself.
        AnalyticsHaiwi.getInstance().AdClick(ad);
        if (manager.statusListener != null) {
            manager.statusListener.onAdClick();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(manager.TAG, "banner onAdLoadFailed: " + error.getMessage());
        manager.reportError();
        // Only load failures schedule a reopen here; a display failure calls reportError alone and
        // sets up no retry.
        manager.onCloseReOpen();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.reportError();
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
