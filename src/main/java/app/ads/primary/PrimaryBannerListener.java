/*
 * Pairs the banner handler with the primary banner load state, so events for that load can reach
 * both. It only holds the two references.
 */
package app.ads.primary;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Banner events of a primary SCAR banner load, for its handler.
 */
public final class PrimaryBannerListener {
    public final ScarBannerAdHandler callback;
    public final ActionCallback holder;

    public PrimaryBannerListener(ScarBannerAdHandler callback, ActionCallback holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
