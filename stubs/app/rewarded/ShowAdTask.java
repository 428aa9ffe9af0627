// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package app.rewarded;

// Merged SDK lambda: kind 1 comes from RewardedInterstitialAdAdapter.showAdInternal, kind 24 from
// IconElementPresenter. The SDK work it stands for is not rebuilt, so run does nothing.
public final class ShowAdTask implements Runnable {
    public final Object target;
    public final int kind;

    public ShowAdTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
