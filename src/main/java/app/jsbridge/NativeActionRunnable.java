/*
 * Performs one native action for the JS side, chosen by kind, mostly on the activity held in
 * CCJsApi.activityRef. Kind 0 initializes the JS scene-change handler, 1 closes the Cocos game and
 * 2 shows an interstitial ad. Kind 3 posts a TitleLayerHost to the UI thread, 4 requests the Play
 * in-app review flow, and 5 adds a small image to the activity tracked by AdHelper. Other kinds do
 * nothing.
 */
package app.jsbridge;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import fun.jalnezo.qzuk.clche.AdHelper;

import app.ads.AdCallbackHandler;
import app.game.BaseGameActivity;
import app.game.GameActivity2;
import app.game.core.R;
import tasks.CompleteListener;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class NativeActionRunnable implements Runnable {
    public final int kind;

    public NativeActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity;
        BaseGameActivity baseGameActivity;
        TitleLayerHost titleLayerHost;
        switch (this.kind) {
            case 0:
                Cocos2dxJavascriptJavaBridge.evalString("window.sceneChangeHandlerInit();");
                return;
            case 1:
                ((Cocos2dxActivity) CCJsApi.activityRef.get()).CloseGame(true);
                return;
            case 2:
                Log.i("js", "call showInterstitial OK");
                // The pending flag is cleared before the ad is requested, not after it is shown.
                GameActivity2.adShowPending = false;
                AdCallbackHandler.getInstance().showInterstitialAd(CCJsApi.activityRef.get());
                return;
            case 3:
                baseGameActivity = (BaseGameActivity) CCJsApi.activityRef.get();
                titleLayerHost = new TitleLayerHost(baseGameActivity, 0);
                // TitleLayerHost is built with 0 and runs on the UI thread of the same activity.
                baseGameActivity.runOnUiThread(titleLayerHost);
                return;
            case 4:
                activity = CCJsApi.activityRef.get();
                try {
                    ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                    // The review flow continues in CompleteListener(14, ...) with the manager and
                    // activity. Any exception while creating or requesting it is swallowed, so
                    // this kind then has no effect.
                    reviewManager.requestReviewFlow().addOnCompleteListener(new CompleteListener(14, reviewManager, activity));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 5:
                ViewGroup viewGroup = (ViewGroup) AdHelper.currentActivityWeakReference.get().findViewById(android.R.id.content);
                ImageView imageView = new ImageView(AdHelper.currentActivityWeakReference.get());
                imageView.setImageResource(R.drawable.csj);
                // LayoutParams takes raw pixels, so the image is 100 by 30 pixels on every
                // density; it is appended as the last child of the content view.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(100, 30));
                viewGroup.addView(imageView);
                return;
            default:
                return;
        }
    }
}
