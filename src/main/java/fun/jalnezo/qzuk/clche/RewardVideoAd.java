/*
 * Wraps one MaxRewardedAd, obtained for a unit id and an activity, whose listener is created for
 * this wrapper. load prepares the ad ahead of time. show records the caller's activity, handler,
 * scene and status listener. It then shows the ad at once if ready; otherwise it sets mIsNeedShow,
 * puts up a non-cancelable progress dialog and starts a load. sendVideoReward closes the dialog,
 * drops any pending show and passes the code to the stored handler.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.app.ProgressDialog;

import bwdwz.fxu.kq.CompletionHandler;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.AdEventListener;

import java.lang.ref.WeakReference;

/**
 * One MAX rewarded ad, driven by RewardVideoAdListener. A show asked for before the ad has
 * loaded waits behind a loading dialog (mIsNeedShow). The result goes to the caller's handler
 * once per show: "1" when the user earned the reward, "0" when the ad closed without it, "-1"
 * when it failed to load or display.
 */
public class RewardVideoAd {

    /**
     * Set by the listener; isReady also requires the MAX ad itself to report ready, so this flag
     * alone never allows a show.
     */
    boolean isLoaded = false;
    boolean mIsNeedShow = false;
    String sceneName = "preload";
    AdEventListener mAdStatusListener;
    /**
     * Reset to 0 on every load and show, so a new attempt starts without an earlier result.
     */
    int resultCode = 0;

    private final MaxRewardedAd rewardedAd;
    private WeakReference<Activity> activityRef;
    private CompletionHandler<String> resultHandler;
    private ProgressDialog loadingDialog;

    RewardVideoAd(Activity activity, String unitId) {
        activityRef = new WeakReference<>(activity);
        rewardedAd = MaxRewardedAd.getInstance(unitId, activity);
        rewardedAd.setListener(new RewardVideoAdListener(this));
    }

    void load() {
        resultCode = 0;
        rewardedAd.loadAd();
    }

    boolean isReady() {
        return isLoaded && rewardedAd.isReady();
    }

    void show(Activity activity, CompletionHandler<String> handler, String scene, AdEventListener listener) {
        // The activity is replaced on each show, so _showAd uses the screen of the latest request
        // rather than the one given to the constructor.
        activityRef = new WeakReference<>(activity);
        resultHandler = handler;
        sceneName = scene;
        mAdStatusListener = listener;
        resultCode = 0;
        if (isReady()) {
            _showAd();
        } else {
            mIsNeedShow = true;
            showLoading(activity);
            rewardedAd.loadAd();
        }
    }

    private void showLoading(Activity activity) {
        // Any earlier dialog is closed first, so repeated show calls do not stack dialogs.
        closeLoading();
        // A finishing activity gets no dialog, but the load below still starts.
        if (!activity.isFinishing()) {
            loadingDialog = new ProgressDialog(activity);
            // The user cannot dismiss it; only closeLoading removes it, and sendVideoReward calls
            // closeLoading.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public void closeLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public void _showAd() {
        mIsNeedShow = false;
        Activity activity = activityRef.get();
        // If the activity has been collected, the show is dropped silently, with mIsNeedShow
        // already cleared.
        if (activity != null) {
            rewardedAd.showAd(activity);
        }
    }

    /**
     * Answers the waiting caller once; a preload has no caller, so its failure goes nowhere.
     */
    public void sendVideoReward(int code) {
        closeLoading();
        mIsNeedShow = false;
        CompletionHandler<String> handler = resultHandler;
        // The handler is cleared before it is called, so the caller is answered at most once; for
        // example, a failure reported after a reward finds no handler.
        resultHandler = null;
        if (handler != null) {
            handler.complete(String.valueOf(code));
        }
    }
}
