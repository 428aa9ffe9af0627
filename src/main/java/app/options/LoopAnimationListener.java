/*
 * Closes the crossfade loop: when the fade-in started by ImageCycleListener ends, it calls
 * startFrameAnimation on the same LoadingDialog, which begins the next fade-out.
 */
package app.options;

import android.view.animation.Animation;

public final class LoopAnimationListener implements Animation.AnimationListener {
    public final ImageCycleListener host;

    public LoopAnimationListener(ImageCycleListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LoadingDialog dialog = host.loader;
        dialog.startFrameAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
