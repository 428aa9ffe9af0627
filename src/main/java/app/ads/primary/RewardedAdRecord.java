/*
 * Keeps the rewarded handler together with the primary full-screen holder of the same load. Both
 * are set once, at construction.
 */
package app.ads.primary;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * A primary SCAR rewarded load: the handler that hears the reward (TaggedWrapper kind 12).
 */
public final class RewardedAdRecord {
    public final ScarRewardedAdHandler callback;
    public final RewardedAdHolder holder;

    public RewardedAdRecord(ScarRewardedAdHandler callback, RewardedAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
