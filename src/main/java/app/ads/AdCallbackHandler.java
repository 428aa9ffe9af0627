/*
 * A lazily created singleton starts the ad SDK through AdHelper and registers itself on the shared
 * AdSession as its banner, interstitial and event callback. One flag makes sure the banner frame
 * is built only once; later calls just show what AdHelper already holds. A server-chosen type
 * routes each interstitial request to one of three outlets. Full-screen events set
 * session.fullScreenShown and hide or restore the banner, so a banner and a full-screen ad are
 * never up together.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.game.MyApplication;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.game.model.GameInfo2;
import app.ui.TaskRunnable;
import fun.jalnezo.qzuk.clche.AdHelper;

/**
 * The app's own front to AdHelper. Its first use starts the MAX layer; the SDK-ready handler is
 * the session's LoadingCallback. It also listens to the full-screen ads it shows (splash,
 * interstitials): banners step aside while one is on screen. No ads are shown once they are
 * cleared (VIP or free-ad unlock).
 */
public final class AdCallbackHandler implements AdEventListener {

    private static AdCallbackHandler instance;

    private final AdController controller = new AdController(this);
    private boolean bannerStarted;

    private AdCallbackHandler() {
    }

    /**
     * instance is assigned before start runs. AdManager then calls back in under the same
     * reentrant lock, gets this handler and does not build a second one.
     */
    public static AdCallbackHandler getInstance() {
        // One lock with AdManager, which starts this handler from its own getInstance.
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdCallbackHandler();
                instance.start();
            }
            return instance;
        }
    }

    private void start() {
        AdSession session = AdManager.getInstance().session;
        session.bannerAd = this;
        session.interstitialAd = this;
        session.callback = this;
        Context context = MyApplication.appContext;
        // Without an application context the SDK is not initialised, but the session's callbacks
        // are still wired.
        if (context != null) {
            AdHelper.init((Application) context.getApplicationContext(), session.loadingCallback,
                    AppPrefs.getInstance().getIsOnlineVersionCache());
        }
    }

    private static AdSession session() {
        return AdManager.getInstance().session;
    }

    /** Shows the banner (the first time it is attached to the session's activity). */
    public void showAds() {
        if (GameDataFacade.getInstance().isClearAds()) {
            return;
        }
        AdSession session = session();
        Activity activity = session.activityRef == null ? null : (Activity) session.activityRef.get();
        // The frame is set up only on the first call that has a live activity. Later calls, and
        // calls made before any activity is known, only ask AdHelper to show what it has.
        if (!bannerStarted && activity != null) {
            bannerStarted = true;
            AdHelper.setBannerListener(session.bannerListener);
            activity.runOnUiThread(new AdLayoutUpdater(session, 1));
        } else {
            AdHelper.showAll();
        }
    }

    public void hideAds() {
        AdHelper.hideAll();
    }

    /** Removes the banner; a later showAds builds a new one unless ads are cleared. */
    public void clearAds() {
        // Resetting the flag lets the next showAds attach the frame and start a banner again.
        bannerStarted = false;
        AdHelper.clear();
    }

    /**
     * Picks by the server weights (GameDataFacade.customAdType): 0 the in-house promotion of a
     * game, 1 the full-screen native ad, otherwise (or with no game to promote) a MAX interstitial.
     */
    public void showInterstitialAd(Activity activity) {
        if (activity == null || GameDataFacade.getInstance().isClearAds()) {
            return;
        }
        switch (GameDataFacade.getInstance().customAdType()) {
            case 0:
                GameInfo2 game = GameDataFacade.getInstance().getInterstitialAdNavigateData();
                // The overlay shows only with a cover image; without one it would never close.
                if (game != null && !TextUtils.isEmpty(game.getBanner_cover_url())) {
                    activity.runOnUiThread(new TaskRunnable(activity, 3, game, controller));
                    return;
                }
                // With no game to promote, or a game without a cover image, case 0 breaks out and
                // a MAX interstitial is requested below.
                break;
            case 1:
                session().showNativeAd(activity);
                return;
            default:
                break;
        }
        AdHelper.showInterstitialAd(activity, "game", this);
    }

    @Override
    public void onAdShow() {
        // This flag is what keeps SplashAdCallback from opening a splash ad over this one. Banners
        // stay hidden until the ad closes or fails.
        session().fullScreenShown = true;
        hideAds();
    }

    @Override
    public void onAdClose() {
        session().fullScreenShown = false;
        showAds();
    }

    @Override
    public void onAdError() {
        // An error ends the full-screen state the same way a close does, so banners come back.
        session().fullScreenShown = false;
        showAds();
    }

    @Override
    public void onAdLoaded() {
        Log.d("Adlogic", "full-screen ad loaded");
    }

    @Override
    public void onAdClick() {
        session().lastClickTime = System.currentTimeMillis();
        AppPrefs.getInstance().updateAdClickCount(1);
    }
}
