// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
    public RewardedInterstitialAd() {}

    public abstract String getAdSpaceId();

    public abstract String getCreativeId();

    public abstract String getSessionId();

    public abstract boolean isAvailableForPresentation();

    protected abstract void showAdInternal();
}
