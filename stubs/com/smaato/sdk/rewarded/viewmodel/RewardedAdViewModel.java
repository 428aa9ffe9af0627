// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {
    public String getAdSpaceId() { return null; }

    public String getCreativeId() { return null; }

    public String getSessionId() { return null; }

    public boolean isAvailableForPresentation() { return false; }

    public void onAdError() {}

    public void onAdImpressed() {}

    public void onAdRewarded() {}

    public void onAdStarted() {}
}
