/*
 * Keeps one rewarded ad object for the whole app and reuses it for every show. The object is built
 * lazily from the activity held at that moment; activities are held weakly, so it can only be
 * built while one is alive. showAd records the given activity and then hands the show to that
 * object. preloadAd loads only when the ad is not ready yet, and onAdComplate starts the next load
 * after a show.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;

import bwdwz.fxu.kq.CompletionHandler;

import app.ads.AdEventListener;

import java.lang.ref.WeakReference;

/**
 * Keeps one rewarded ad (unit AdHelper.adData.appId) loaded ahead of use and loads the next one
 * when a shown ad closes.
 */
public class RewardVideoAdManager {

    /**
     * Created lazily under the class lock in getInstance, so concurrent first calls share one
     * manager.
     */
    private static RewardVideoAdManager instance;

    private WeakReference<Activity> activityRef;
    private RewardVideoAd rewardVideoAd;

    public static synchronized RewardVideoAdManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private RewardVideoAd ad() {
        // Built only once: later setActivity calls do not rebuild it, so it keeps the activity it
        // was first built with.
        if (rewardVideoAd == null && activityRef != null && activityRef.get() != null) {
            rewardVideoAd = new RewardVideoAd(activityRef.get(), AdHelper.adData.appId);
        }
        return rewardVideoAd;
    }

    public void preloadAd() {
        RewardVideoAd ad = ad();
        // Skips the load when no live activity has been set yet, and when an ad is already
        // waiting, so repeated preloads never queue a second load.
        if (ad != null && !ad.isReady()) {
            ad.load();
        }
    }

    public void showAd(Activity activity, CompletionHandler<String> completionHandler, String sceneName) {
        showAd(activity, completionHandler, sceneName, null);
    }

    public void showAd(Activity activity, CompletionHandler<String> completionHandler, String sceneName, AdEventListener listener) {
        // Recording the activity first lets ad() build the ad object on the very first show.
        setActivity(activity);
        ad().show(activity, completionHandler, sceneName, listener);
    }

    /**
     * Called when a shown ad has closed: that ad is used up, so the next one starts loading.
     */
    public void onAdComplate() {
        // Does nothing when no ad object has been built yet, because no activity was ever set.
        if (rewardVideoAd != null) {
            rewardVideoAd.isLoaded = false;
            rewardVideoAd.load();
        }
    }
}
