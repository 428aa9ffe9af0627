/*
 * Forwards the rewarded listener callbacks to the delegate's view models: close goes to the
 * interstitial base view model, while error, impression, reward and start go to the rewarded view
 * model. It keeps no state apart from the delegate and adds no logic of its own.
 */
package app.rewarded;

import com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

public final class RewardedAdListenerAdapter implements RewardedCsmDelegate.CsmRewardedListener {

    public final RewardedAdDelegate adDelegate;

    public RewardedAdListenerAdapter(RewardedAdDelegate rewardedAdDelegate) {
        this.adDelegate = rewardedAdDelegate;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdClosed() {
        // Closing is the only callback sent to interstitialAdBaseViewModel rather than
        // rewardedAdViewModel.
        this.adDelegate.interstitialAdBaseViewModel.onAdClosed();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdError() {
        this.adDelegate.rewardedAdViewModel.onAdError();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdImpressed() {
        this.adDelegate.rewardedAdViewModel.onAdImpressed();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdReward() {
        // The reward callback maps to onAdRewarded, the one forwarded method whose name differs.
        this.adDelegate.rewardedAdViewModel.onAdRewarded();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdStarted() {
        this.adDelegate.rewardedAdViewModel.onAdStarted();
    }
}
