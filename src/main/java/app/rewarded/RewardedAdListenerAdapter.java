package app.rewarded;

import com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

/**
 * Forwards CSM rewarded callbacks to the delegate. Close goes to interstitialAdBaseViewModel, and
 * every other event goes to rewardedAdViewModel.
 */
public final class RewardedAdListenerAdapter implements RewardedCsmDelegate.CsmRewardedListener {

    public final RewardedAdDelegate adDelegate;

    public RewardedAdListenerAdapter(RewardedAdDelegate rewardedAdDelegate) {
        this.adDelegate = rewardedAdDelegate;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdClosed() {
        RewardedAdDelegate rewardedAdDelegate = this.adDelegate;
        rewardedAdDelegate.interstitialAdBaseViewModel.onAdClosed();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdError() {
        RewardedAdDelegate rewardedAdDelegate = this.adDelegate;
        rewardedAdDelegate.rewardedAdViewModel.onAdError();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdImpressed() {
        RewardedAdDelegate rewardedAdDelegate = this.adDelegate;
        rewardedAdDelegate.rewardedAdViewModel.onAdImpressed();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdReward() {
        // The reward callback is reported as onAdRewarded.
        RewardedAdDelegate rewardedAdDelegate = this.adDelegate;
        rewardedAdDelegate.rewardedAdViewModel.onAdRewarded();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdStarted() {
        RewardedAdDelegate rewardedAdDelegate = this.adDelegate;
        rewardedAdDelegate.rewardedAdViewModel.onAdStarted();
    }
}
