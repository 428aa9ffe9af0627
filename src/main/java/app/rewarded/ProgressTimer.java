/*
 * Countdown that drives a rewarded ad's progress bar, ticking every 10 ms and setting progress
 * from the time elapsed against totalDuration; on finish it cancels the delegate's
 * progressBarTimer.
 */
package app.rewarded;

import android.os.Build;
import android.os.CountDownTimer;

import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

public final class ProgressTimer extends CountDownTimer {

    public final RewardedAdDelegate delegate;
    public final long totalDuration;

    public ProgressTimer(RewardedAdDelegate delegate, long millisInFuture, long totalDuration) {
        super(millisInFuture, 10L);
        this.delegate = delegate;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void onFinish() {
        this.delegate.progressBarTimer.cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed time divided by 50 and truncated, so 5000 ms total with 2500 ms left gives 50.
        int progress = (int) ((this.totalDuration - millisUntilFinished) / 50.0f);
        // The animated setter exists from API 24 on; older platforms take the plain one.
        if (delegate.progressBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            delegate.progressBar.setProgress(progress, true);
        } else if (delegate.progressBar != null) {
            delegate.progressBar.setProgress(progress);
        }
    }
}
