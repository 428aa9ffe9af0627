/*
 * A single touch listener that serves three owners, chosen by kind. Kind 0 plays press and release
 * animations on the touched view and keeps them on an OptionsDialog. Kind 1 lets a SlideBanner's
 * view follow the finger vertically inside its parent and calls slideIn on release. Any other kind
 * plays the same animations through a BaseGameActivity after cancelling its current one. Every
 * branch returns false, so the event is not consumed here.
 */
package app.options;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.banner.SlideBanner;
import app.game.BaseGameActivity;

public final class DrawerTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public DrawerTouchListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                int action = event.getAction();
                // For kind 0 owner must be an OptionsDialog, or the cast throws.
                OptionsDialog dialog = (OptionsDialog) owner;

                if (action == MotionEvent.ACTION_DOWN) {
                    Context context = v.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, 2130772017);
                    // The loaded animation replaces whatever the dialog held before, and the
                    // stored object is the one started.
                    dialog.animation = animation;
                    v.startAnimation(dialog.animation);
                }

                // ACTION_UP loads a different animation resource from ACTION_DOWN, and stores and
                // starts it the same way.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Context context = v.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, 2130772019);
                    dialog.animation = animation;
                    v.startAnimation(dialog.animation);
                }

                return false;
            }
            case 1: {
                // ACTION_UP and ACTION_MOVE are separate events, so each event runs at most one of
                // these two branches.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SlideBanner banner = (SlideBanner) owner;
                    banner.slideIn();
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Follow the finger vertically, clamped inside the parent
                    View parent = (View) v.getParent();
                    int parentHeight = parent.getHeight();
                    int viewHeight = v.getHeight();
                    float rawY = event.getRawY();
                    // Integer division happens before the float conversion, so an odd height such
                    // as 1001 gives 500, not 500.5.
                    float adjustedHeight = parentHeight / 2;
                    // Worked example: parent 1000, view 100, rawY 300 gives 300 - 500 + 100 =
                    // -100, which is clamped up to topLimit 50; rawY 800 gives 400, which stays as
                    // is.
                    float adjustedY = rawY - adjustedHeight + (float) viewHeight;
                    int newY = (int) adjustedY;
                    int topLimit = viewHeight / 2;
                    if (newY < topLimit) {
                        newY = topLimit;
                    }
                    // With parent 1000 and view 100 this is 850. It is applied after the top
                    // clamp, so in a short parent (parent 100, view 80: top 40, bottom -20) the
                    // bottom limit wins.
                    int bottomLimit = parentHeight - viewHeight - topLimit;
                    if (newY > bottomLimit) {
                        newY = bottomLimit;
                    }
                    v.setY(newY);
                    Log.d("DrawerMatrixApp", "onTouch: " + newY);
                }

                return false;
            }
            default: {
                int action = event.getAction();
                BaseGameActivity activity = (BaseGameActivity) owner;

                if (action == MotionEvent.ACTION_DOWN) {
                    // The running animation is cancelled first. The new one is then stored through
                    // the static setter and read back through the static getter before it starts.
                    activity.cancelAnimation();
                    Context context = v.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, 2130772017);
                    BaseGameActivity.setAnimation(activity, animation);
                    Animation anim = BaseGameActivity.getAnimation(activity);
                    v.startAnimation(anim);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.cancelAnimation();
                    Context context = v.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, 2130772019);
                    BaseGameActivity.setAnimation(activity, animation);
                    Animation anim = BaseGameActivity.getAnimation(activity);
                    v.startAnimation(anim);
                }

                return false;
            }
        }
    }
}
