// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdClicked(RewardedInterstitialAd ad);

    void onAdClosed(RewardedInterstitialAd ad);

    void onAdLoaded(RewardedInterstitialAd ad);

    void onAdReward(RewardedInterstitialAd ad);

    void onAdStarted(RewardedInterstitialAd ad);

    void onAdTTLExpired(RewardedInterstitialAd ad);

    void onCompanionAdClicked(RewardedInterstitialAd ad);

    void onCompanionAdImpressed(RewardedInterstitialAd ad);
}
