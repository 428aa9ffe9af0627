// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.interstitial.viewmodel;

// Type of RewardedAdDelegate.interstitialAdBaseViewModel (named after that field).
public class InterstitialAdBaseViewModel {
    public void onAdClosed() {}
}
