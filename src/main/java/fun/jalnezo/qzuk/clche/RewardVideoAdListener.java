/*
 * Relays rewarded-ad callbacks from the AppLovin MAX SDK into the shared RewardVideoAd object,
 * analytics and an optional status listener. A load marks the ad ready and shows it at once if a
 * show was already requested. onUserRewarded records success as resultCode 1, and onAdHidden later
 * passes that code to sendVideoReward and tells RewardVideoAdManager the ad finished. Load or
 * display failures set resultCode to -1, report it straight away and call onAdError. The listener
 * reads and writes RewardVideoAd fields directly, so those fields are its shared state.
 */
package fun.jalnezo.qzuk.clche;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import fun.jalnezo.qzuk.clche.util.AnalyticsHaiwi;

public final class RewardVideoAdListener implements MaxRewardedAdListener {
    public final RewardVideoAd rewardVideoAd;

    public RewardVideoAdListener(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        Log.w("AppLovinSdk-VIDEO", "onAdLoaded: ");
        rewardVideoAd.isLoaded = true;
        // When mIsNeedShow is set, the loading indicator is closed and the ad is shown as soon as
        // it loads, with no further call needed from the caller.
        if (rewardVideoAd.mIsNeedShow) {
            rewardVideoAd.closeLoading();
            rewardVideoAd._showAd();
        }
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
        AdHelper.addAdTag();

        AnalyticsHaiwi.getInstance().onAdShow("video");
        AnalyticsHaiwi.getInstance().onAdShow(ad, "video");
        AnalyticsHaiwi.getInstance().AdShow("video", rewardVideoAd.sceneName);
        if (rewardVideoAd.mAdStatusListener != null) {
            rewardVideoAd.mAdStatusListener.onAdShow();
        }
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
        // Sends whatever resultCode holds when the ad closes, which is 1 if onUserRewarded ran
        // before the ad was hidden.
        rewardVideoAd.sendVideoReward(rewardVideoAd.resultCode);
        RewardVideoAdManager.getInstance().onAdComplate();
        if (rewardVideoAd.mAdStatusListener != null) {
            rewardVideoAd.mAdStatusListener.onAdClose();
        }
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
        // isLoaded is cleared on the first click, so click analytics and onAdClick fire at most
        // once per loaded ad.
        if (rewardVideoAd.isLoaded) {
            rewardVideoAd.isLoaded = false;

            AnalyticsHaiwi.getInstance().AdClick("video");
            AnalyticsHaiwi.getInstance().AdClick(ad);
            if (rewardVideoAd.mAdStatusListener != null) {
                String.format("%s#%.20f#%s", ad.getNetworkName(), (float) ad.getRevenue(), "VIDEOAD");
                rewardVideoAd.mAdStatusListener.onAdClick();
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        rewardVideoAd.resultCode = -1;
        rewardVideoAd.sendVideoReward(rewardVideoAd.resultCode);
        if (rewardVideoAd.mAdStatusListener != null) {
            rewardVideoAd.mAdStatusListener.onAdError();
        }
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        rewardVideoAd.resultCode = -1;
        rewardVideoAd.sendVideoReward(rewardVideoAd.resultCode);

        if (rewardVideoAd.mAdStatusListener != null) {
            rewardVideoAd.mAdStatusListener.onAdError();
        }
    }

    @Override
    public final void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // The code is only recorded here; the reward is delivered when onAdHidden passes it to
        // sendVideoReward.
        rewardVideoAd.resultCode = 1;
        Log.w("AppLovinSdk-VIDEO", "onUserRewarded: ");
    }
}
