/*
 * A lazily created singleton owns the one AdSession. Its constructor fills the session with
 * listener objects and reads server settings for an extra ad type and for the banner edge.
 * getInstance then creates AdCallbackHandler, which needs the finished session.
 */
package app.ads;

import app.game.model.GameDataFacade;

import java.util.ArrayList;

/**
 * Holds the one AdSession of the app with its listeners wired to it. Getting the manager also
 * starts the ad layer (AdCallbackHandler).
 */
public final class AdManager {

    private static AdManager instance;

    public final AdSession session = new AdSession();

    private AdManager() {
        session.bannerListener = new BannerAdListener(session, 0);
        session.interstitialListener = new BannerAdListener(session, 1);
        session.loadingCallback = new LoadingCallback(session, 0);
        session.fullScreenCallback = new AdIdsCallback();
        session.nativeAdHolder = new com.smaato.sdk.core.remoteconfig.publisher.DownloadStore(session, 0);
        session.adTypes = new ArrayList<String>();
        // The type "756" is added only when the server enables the custom ad app; otherwise the
        // list stays empty.
        if (GameDataFacade.getInstance().customAdApp()) {
            session.adTypes.add("756");
        }
        // dc_banner_pos 0 (also the value before login) puts the banner at the bottom.
        session.bottomAligned = GameDataFacade.getInstance().getBannerPosition() == 0;
    }

    public static AdManager getInstance() {
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdManager();
                // This runs after instance is set, so AdCallbackHandler.start can fetch the
                // session through getInstance without starting a second construction.
                AdCallbackHandler.getInstance();
            }
            return instance;
        }
    }
}
