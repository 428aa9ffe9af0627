/*
 * Passes the ad event listener from AdCallbackHandler to the in-house overlay task, so the overlay
 * can report its close.
 */
package app.ads;

/**
 * Carries the listener of the in-house interstitial overlay (TaskRunnable kind 3) to the
 * overlay's close controller.
 */
public final class AdController {
    public final AdEventListener callbackHandler;

    public AdController(AdEventListener callbackHandler) {
        this.callbackHandler = callbackHandler;
    }
}
