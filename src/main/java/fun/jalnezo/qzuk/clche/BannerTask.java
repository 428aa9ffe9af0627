/*
 * Both branches call BannerManager's static helpers with the captured manager, so the task can be
 * posted now and run later on the UI thread.
 */
package fun.jalnezo.qzuk.clche;

/**
 * BannerManager work for the UI thread: kind 0 shows the banner, any other kind clears it.
 */
public class BannerTask implements Runnable {
    private final BannerManager manager;
    private final int kind;

    public BannerTask(BannerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            BannerManager.runShowBanner(manager);
        } else {
            BannerManager.runClear(manager);
        }
    }
}
