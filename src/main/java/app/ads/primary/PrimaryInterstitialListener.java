/*
 * Links an interstitial handler to the primary full-screen load holder it belongs to. Both
 * references are fixed at construction.
 */
package app.ads.primary;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Interstitial events of a primary SCAR load, for its handler.
 */
public final class PrimaryInterstitialListener {
    public final ScarInterstitialAdHandler callback;
    public final RewardedAdHolder holder;

    public PrimaryInterstitialListener(ScarInterstitialAdHandler callback, RewardedAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
