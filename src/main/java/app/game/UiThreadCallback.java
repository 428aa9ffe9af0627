package app.game;

import android.app.ProgressDialog;

import app.task.DispatchRunnable;

/**
 * After the user declined the agreement: on the UI thread, DispatchRunnable kind 12 closes the
 * progress dialog and either quits or continues the launch, as the privacy config says.
 */
public final class UiThreadCallback implements Runnable {
    public final SplashActivity activity;
    public final ProgressDialog dialog;

    public UiThreadCallback(SplashActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new DispatchRunnable(this, 12));
    }
}
