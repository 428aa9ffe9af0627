/*
 * When LoadingDialog's fade-out starts, it advances the dialog's frame index, shows the next image
 * and starts a fade-in on the same view. LoopAnimationListener then calls startFrameAnimation when
 * that fade-in ends, so the cycle repeats.
 */
package app.options;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ImageCycleListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final LoadingDialog loader;

    public ImageCycleListener(LoadingDialog loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LoadingDialog dialog = loader;

        // frameIndex runs -1, 0, 1, 0, 1 and so on: at 1 it is reset to -1 so the increment lands
        // on 0, which keeps it inside the two-entry imageResIds.
        if (dialog.frameIndex >= 1) {
            dialog.frameIndex = -1;
        }

        dialog.frameIndex++;
        int newResId = dialog.imageResIds[dialog.frameIndex];

        ImageView image = imageView;
        image.setImageResource(newResId);

        // Fades from transparent to opaque over 800 ms, and setFillAfter keeps the opaque end
        // state.
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setFillAfter(true);
        anim.setDuration(800);
        image.startAnimation(anim);

        LoopAnimationListener callback = new LoopAnimationListener(this);
        anim.setAnimationListener(callback);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
