/*
 * Callbacks for one ad's lifecycle: shown, closed, failed, loaded and clicked.
 */
package app.ads;

/**
 * Events of one ad as the ad layer (fun.jalnezo.qzuk.clche) reports them to the app.
 */
public interface AdEventListener {
    void onAdShow();

    void onAdClose();

    void onAdError();

    void onAdLoaded();

    void onAdClick();
}
