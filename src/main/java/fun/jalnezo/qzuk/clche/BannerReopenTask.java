/*
 * Delayed retry that shows the banner again only when all its conditions still hold at run time:
 * kind 0, bannerStatus 1, a banner ad present and a live activity. It sets bannerStatus back to 0
 * before calling runShowBanner.
 */
package fun.jalnezo.qzuk.clche;

/**
 * Posted by BannerManager.onCloseReOpen: 20 s after the banner went away it is shown again,
 * unless it loaded in the meantime or was cleared (mBannerAd dropped). Kind 0 is the only kind.
 */
public class BannerReopenTask implements Runnable {
    private final BannerManager manager;
    private final int kind;

    public BannerReopenTask(BannerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && manager.bannerStatus == 1 && manager.mBannerAd != null && manager.activityWeakReference != null
                && manager.activityWeakReference.get() != null) {
            manager.bannerStatus = 0;
            BannerManager.runShowBanner(manager);
        }
    }
}
