/*
 * The handler it carries is a rewarded one, tied to the secondary full-screen holder of the same
 * load. Both fields are fixed at construction.
 */
package app.ads.secondary;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * A secondary SCAR rewarded load: the handler that hears the reward (TaggedWrapper, kinds other than 12).
 */
public final class InterstitialRecord {
    public final ScarRewardedAdHandler callback;
    public final InterstitialAdHolder holder;

    public InterstitialRecord(ScarRewardedAdHandler callback, InterstitialAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
