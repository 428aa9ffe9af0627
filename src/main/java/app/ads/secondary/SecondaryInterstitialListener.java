/*
 * Links an interstitial handler to the secondary full-screen load holder it belongs to. Both
 * references are set once, at construction.
 */
package app.ads.secondary;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Interstitial events of a secondary SCAR load, for its handler.
 */
public final class SecondaryInterstitialListener {
    public final ScarInterstitialAdHandler callback;
    public final InterstitialAdHolder holder;

    public SecondaryInterstitialListener(ScarInterstitialAdHandler callback, InterstitialAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
