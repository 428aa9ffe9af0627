/*
 * Listener for a Play review-info task. A successful task's ReviewInfo is passed, with the stored
 * activity, to launchReviewFlow. A failure is only logged, together with the task's exception.
 * kind is stored but not read here.
 */
package tasks;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request (kind 14): with a review info the review flow is
 * launched over the activity; a failed request is only logged.
 */
public final class CompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final ReviewManager manager;
    /**
     * Held strongly until the task completes, because the review flow is launched over it.
     */
    public final Activity activity;

    public CompleteListener(int kind, ReviewManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The Task returned by launchReviewFlow is not observed, so nothing here learns when
            // or whether the flow ends.
            manager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.w("CompleteListener", "requestReviewFlow failed", task.getException());
        }
    }
}
