/*
 * Picasso callback for one image load: a failure dismisses the controller's view, while success
 * makes it visible, scales it in and tells the controller's ad listener that the ad was shown.
 */
package app.ads.overlay;

import android.view.View;

import app.ads.AdEventListener;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {
    public final AdCloseButtonController controller;
    public final View view;

    public ImageLoadCallback(AdCloseButtonController adCloseButtonController, View view) {
        this.controller = adCloseButtonController;
        this.view = view;
    }

    @Override // com.squareup.picasso.Callback
    public final void onError(Exception exc) {
        this.controller.dismissAfterDelay();
    }

    @Override // com.squareup.picasso.Callback
    public final void onSuccess() {
        // The view must be visible before it scales in.
        this.view.setVisibility(View.VISIBLE);
        this.controller.animateVisibility(true);
        // adListener is a public mutable field and may be unset, hence the null check.
        AdEventListener adEventListener = this.controller.adListener;
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
    }
}
