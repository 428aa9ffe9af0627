/*
 * Builds a loading overlay inside a given container, shows a progress bar and text, and wires a
 * click router and a touch listener. It runs three animations: a loaded animation resource, an
 * icon that bounces without end, and an alternating image crossfade kept going by
 * ImageCycleListener and LoopAnimationListener. startDownload records the URL and game id and
 * hands loading to ImageLoader with a LoadingCallback. dismiss sets a flag and has LoadingRunnable
 * hide and clear the overlay on the UI thread.
 */
package app.options;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.LoadingCallback;
import app.ads.overlay.TouchTimestampListener;
import app.data.ImageLoader;
import app.widget.listeners.ViewClickRouter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Loading overlay with animations; loads a resource and launches it when ready.
 */
public final class LoadingDialog {
    /**
     * A weak reference, so this object does not by itself keep the activity reachable; each method
     * reads it again when it needs the activity.
     */
    public final WeakReference activityRef;
    public final ViewGroup container;
    public final View rootView;
    public String gameId;
    public final int[] imageResIds;
    /**
     * The index into imageResIds of the image now shown; it is -1 before the first swap, then
     * alternates between 0 and 1.
     */
    public int frameIndex;
    /**
     * Set by dismiss; once it is set, UnzipCompletionHandler neither records nor launches the
     * unpacked result.
     */
    public boolean dismissed;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * After a successful unzip, UnzipCompletionHandler also adds this value to the quiet-download
     * list.
     */
    public String downloadUrl;

    public LoadingDialog(Activity activity, ViewGroup container) {
        this.activityRef = new WeakReference(activity);
        this.progressBar = null;
        this.progressText = null;
        this.imageResIds = new int[]{
                2131231254,
                2131231255
        };
        this.frameIndex = -1;
        this.dismissed = false;

        // Inflating with container as root attaches the layout to it and returns the container, so
        // rootView is the container itself.
        View inflatedView = View.inflate(activity, 2131558661, container);
        inflatedView.setVisibility(View.VISIBLE);
        this.rootView = inflatedView;
        this.container = container;

        // Views are looked up on the whole activity, not within rootView, so this works only once
        // container is part of the activity's view hierarchy.
        Activity act = (Activity) this.activityRef.get();

        ImageView iconImageView = (ImageView) act.findViewById(2131362566);
        this.progressBar = (ProgressBar) act.findViewById(2131362905);
        this.progressText = (TextView) act.findViewById(2131362569);

        this.progressBar.setVisibility(View.VISIBLE);
        act.findViewById(2131362540).setVisibility(View.VISIBLE);
        progressText.setText(2131886347);

        // Add listeners if views exist
        View cancelOrHomeView = (View) act.findViewById(2131362035);
        View dialogAreaView = (View) act.findViewById(2131362544);

        // The cancel view and the touch area are optional, and a missing id just leaves them
        // without listeners; the progress views above must exist.
        if (cancelOrHomeView != null) {
            View.OnClickListener cancelListener = new ViewClickRouter(this, 1);
            cancelOrHomeView.setOnClickListener(cancelListener);
        }
        if (dialogAreaView != null) {
            View.OnTouchListener touchListener = new TouchTimestampListener(1);
            dialogAreaView.setOnTouchListener(touchListener);
        }

        Animation rotateAnim = AnimationUtils.loadAnimation(act, 2130772016);
        Interpolator interp = new LinearInterpolator();
        rotateAnim.setInterpolator(interp);
        rotateAnim.setFillAfter(false);
        rotateAnim.setStartOffset(0L);

        ImageView imageView2 = (ImageView) act.findViewById(2131362567);
        if (imageView2 != null) {
            imageView2.startAnimation(rotateAnim);
        }

        // Starts the first fade-out; from then on the crossfade restarts itself through the two
        // listeners.
        startFrameAnimation();

        ImageView iconImageView2 = (ImageView) act.findViewById(2131362566);
        // Moves the icon 50 px up over 1000 ms and back again, repeating without end.
        Animation translateAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, -50.0F);
        translateAnim.setDuration(1000L);
        translateAnim.setRepeatMode(Animation.REVERSE);
        translateAnim.setRepeatCount(Animation.INFINITE);
        translateAnim.setInterpolator(new LinearInterpolator());
        iconImageView2.setAnimation(translateAnim);
    }

    /**
     * Fades the crossfade image from opaque to transparent over 800 ms, and ImageCycleListener
     * swaps the next image in as this begins. It is called once by the constructor and again at
     * the end of each fade-in.
     */
    public final void startFrameAnimation() {
        Activity act = (Activity) activityRef.get();
        ImageView imageView = (ImageView) act.findViewById(2131362568);

        AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setDuration(800L);
        imageView.startAnimation(fadeOutAnim);
        fadeOutAnim.setAnimationListener(new ImageCycleListener(this, imageView));
    }

    /**
     * These are stored before the load starts, because the completion path reads downloadUrl and
     * gameId from this object.
     */
    public final void startDownload(String downloadUrl, String dir, String gameId) {
        this.gameId = gameId;
        this.downloadUrl = downloadUrl;

        LoadingCallback downloadCallback = new LoadingCallback(this, 1);
        ImageLoader.load(dir, downloadUrl, downloadCallback, Boolean.TRUE);
    }

    public final void dismiss() {
        // The flag is set before any UI work is posted, so an unzip that finishes in between
        // already sees the overlay as dismissed and does not launch.
        this.dismissed = true;
        Reference activityRef = this.activityRef;

        try {
            Object activityObj = activityRef.get();
            // Nothing is posted when the activity is gone or finishing, yet the flag stays set;
            // any exception is only printed.
            if (activityObj != null
                    && !((Activity) activityRef.get()).isFinishing()) {
                LoadingRunnable dismissRunnable = new LoadingRunnable(this, 1);
                ((Activity) activityRef.get()).runOnUiThread(dismissRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
