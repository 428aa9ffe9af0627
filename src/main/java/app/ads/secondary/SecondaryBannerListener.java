/*
 * Pairs a banner handler with the secondary banner load state it serves. It only holds these two
 * references.
 */
package app.ads.secondary;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Banner events of a secondary SCAR banner load, for its handler.
 */
public final class SecondaryBannerListener {
    public final ScarBannerAdHandler callback;
    public final ClickCallback holder;

    public SecondaryBannerListener(ScarBannerAdHandler callback, ClickCallback holder) {
        this.callback = callback;
        this.holder = holder;
    }
}
