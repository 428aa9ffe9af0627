/*
 * Presents a RewardedAdViewModel as a RewardedInterstitialAd by forwarding every query to that
 * view model and posting the show action to the UI thread.
 */
package ads.rewarded.dispatch;

import app.rewarded.ShowAdTask;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

public final class RewardedInterstitialAdAdapter extends RewardedInterstitialAd {
    public final RewardedAdViewModel viewModel;

    public RewardedInterstitialAdAdapter(RewardedAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String getAdSpaceId() {
        String adSpaceId = viewModel.getAdSpaceId();
        // A null ad space id becomes an empty string, so callers never get null; session id is
        // treated the same way.
        return adSpaceId == null ? "" : adSpaceId;
    }

    @Override
    public String getCreativeId() {
        // Unlike the other ids, the creative id is returned as is, so it may be null.
        return viewModel.getCreativeId();
    }

    @Override
    public String getSessionId() {
        String sessionId = viewModel.getSessionId();
        return sessionId == null ? "" : sessionId;
    }

    @Override
    public boolean isAvailableForPresentation() {
        return viewModel.isAvailableForPresentation();
    }

    @Override
    public void showAdInternal() {
        // Showing is not run on the calling thread; a ShowAdTask built from this adapter with the
        // value 1 is run through Threads.runOnUi.
        Threads.runOnUi(new ShowAdTask(this, 1));
    }
}
