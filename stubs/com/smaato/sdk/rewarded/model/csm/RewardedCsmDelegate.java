// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.model.csm;

public class RewardedCsmDelegate {
    public interface CsmRewardedListener {
        void onAdClosed();

        void onAdError();

        void onAdImpressed();

        void onAdReward();

        void onAdStarted();
    }
}
