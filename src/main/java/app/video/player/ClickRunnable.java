/*
 * Runnable whose action is chosen by an integer kind fixed at construction, so one class can be
 * posted for several banner and ad operations. run dispatches to AdHelper or BannerManager. An
 * unlisted kind throws IllegalArgumentException when the task runs, not when it is created.
 */
package app.video.player;

import fun.jalnezo.qzuk.clche.AdHelper;
import fun.jalnezo.qzuk.clche.BannerManager;

/**
 * Banner actions posted to the main thread. Kind 9 shows all banners, 10 clears the banner,
 * 11 hides all banners; 3 (after a purchase) and 13 (after login data) run when ads have just
 * been cleared, and remove every ad.
 */
public final class ClickRunnable implements Runnable {
    public final int kind;

    public ClickRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                AdHelper.showAllBanners();
                break;
            case 10:
                BannerManager.getInstace().closeBannerAd();
                break;
            case 11:
                AdHelper.hideAllBanners();
                break;
            case 3:
            case 13:
                AdHelper.destroyAllAds();
                break;
            default:
                throw new IllegalArgumentException("ClickRunnable kind " + kind);
        }
    }
}
