/*
 * Drives a pop-up view held in viewRef: animateVisibility scales it in or out, and onClick either
 * closes it or first reports a click through AdStateHolder and then closes it. Closing always
 * starts the scale-out, then 300 ms later posts a DispatchRunnable of kind 1 on the activity's
 * webView. The activity, model and view are held only weakly, so each get() may return null once
 * they are collected.
 */
package app.ads.overlay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import app.ads.AdEventListener;

import app.game.model.GameInfo2;

import app.task.DispatchRunnable;

import java.lang.ref.WeakReference;

import app.state.AdStateHolder;

public final class AdCloseButtonController implements View.OnClickListener {
    public WeakReference activityRef;
    public WeakReference hostRef;
    public WeakReference modelRef;
    public WeakReference viewRef;
    public AdEventListener adListener;

    /**
     * The 300 ms delay is longer than the 200 ms scale-out, so the follow-up comes after the
     * animation has had time to finish.
     */
    public final void dismissAfterDelay() {
        animateVisibility(false);
        ((Activity) this.activityRef.get()).findViewById(R.id.webView).postDelayed(new DispatchRunnable(this, 1), 300L);
    }

    public final void animateVisibility(boolean show) {
        // Target scale: 1 grows the view to full size, 0 shrinks it to nothing.
        float scaleXy = 0.0F;
        if (show) {
            scaleXy = 1.0F;
        }
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(viewRef.get(), "scaleX", scaleXy);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(viewRef.get(), "scaleY", scaleXy);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorScaleX, animatorScaleY);
        // Both scale animations share this 200 ms duration; the set is then handed to a
        // DispatchRunnable of kind 2 posted to the view.
        animatorSet.setDuration(200L);
        ((View) viewRef.get()).post(new DispatchRunnable(animatorSet, 2));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The close label dismisses without recording a click; a click on any other view counts as
        // an ad click.
        if (view.getId() == R.id.tvAdClose) {
            // Removing the listener first stops a repeat tap from dismissing twice.
            view.setOnClickListener(null);
            dismissAfterDelay();
            return;
        }
        view.setOnClickListener(null);
        GameInfo2 game = (GameInfo2) this.modelRef.get();
        // Passes the weakly held activity and game with code 2 before the dismiss begins.
        AdStateHolder.handleAdClick((Activity) this.activityRef.get(), game, 2);
        dismissAfterDelay();
    }
}
