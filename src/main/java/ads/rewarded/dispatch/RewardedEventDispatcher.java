/*
 * Adapts a rewarded-ad EventListener to a Consumer: the constructor fixes the listener and an
 * event code, and each accept casts the incoming object to RewardedInterstitialAd and calls the
 * one listener method the code picks. Codes 0 to 6 map to distinct callbacks, and every other
 * code, such as 7 or 42, reaches onAdStarted. The listener is not null-checked, so a null one
 * fails only when accept runs.
 */
package ads.rewarded.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

// Forwards the accepted ad to the listener callback selected by the event type.
public final class RewardedEventDispatcher implements Consumer {
    public final int eventType;
    public final EventListener listener;

    public RewardedEventDispatcher(EventListener listener, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void accept(Object ad) {
        switch (this.eventType) {
            case 0:
                this.listener.onAdClosed((RewardedInterstitialAd) ad);
                return;
            case 1:
                this.listener.onAdLoaded((RewardedInterstitialAd) ad);
                return;
            case 2:
                this.listener.onCompanionAdImpressed((RewardedInterstitialAd) ad);
                return;
            case 3:
                this.listener.onAdClicked((RewardedInterstitialAd) ad);
                return;
            case 4:
                this.listener.onAdTTLExpired((RewardedInterstitialAd) ad);
                return;
            case 5:
                this.listener.onAdReward((RewardedInterstitialAd) ad);
                return;
            case 6:
                this.listener.onCompanionAdClicked((RewardedInterstitialAd) ad);
                return;
            default:
                this.listener.onAdStarted((RewardedInterstitialAd) ad);
                return;
        }
    }
}
