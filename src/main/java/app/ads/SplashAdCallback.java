/*
 * Reaches the session through two casts: the DispatchRunnable's target is a LoadingCallback, and
 * that callback's target is the AdSession.
 */
package app.ads;

import app.task.DispatchRunnable;
import fun.jalnezo.qzuk.clche.AdHelper;

/**
 * Runs when the ad SDK is ready and the game activity is known (DispatchRunnable kind 3, from
 * the session's LoadingCallback): the session is ready, and the splash (app-open) ad that
 * GameActivity could not show before the SDK was ready is shown now, unless a full-screen ad is
 * already up.
 */
public final class SplashAdCallback implements Runnable {
    public final DispatchRunnable task;

    public SplashAdCallback(DispatchRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdSession session = (AdSession) ((LoadingCallback) task.target).target;
        session.ready = true;
        // session.callback stays null until AdCallbackHandler.start wires it, and fullScreenShown
        // is set by that handler's onAdShow.
        if (!session.fullScreenShown && session.callback != null) {
            AdHelper.showSplashAd(session.callback);
        }
    }
}
