/*
 * Listens for the end of a SlideBanner's slide animation. At the end it moves the anchor to its
 * target X, resets the banner's finished flag and, when the banner is not open, calls
 * AdCallbackHandler to show ads.
 */
package app.banner;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.ads.AdCallbackHandler;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final SlideBanner view;
    /**
     * This is the X position in pixels that is applied to the anchor once the animation ends.
     */
    public final int targetX;

    public PanelAnimationListener(SlideBanner view, int targetX) {
        this.view = view;
        this.targetX = targetX;
    }

    /**
     * A view Animation changes only how the anchor is drawn, not its real position, so the
     * animation is cleared first and setX then puts the anchor's actual position at the target.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        ((RelativeLayout) view.anchor).clearAnimation();
        ((RelativeLayout) view.anchor).setX((float) targetX);
        view.finished = false;
        if (!view.open) {
            AdCallbackHandler.getInstance().showAds();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
