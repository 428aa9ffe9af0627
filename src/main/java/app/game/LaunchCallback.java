package app.game;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

/**
 * Leaves the splash screen for the game once the user agreement is settled. agreed tells the game
 * whether the SDKs may be initialised. Runs its work on the UI thread whatever thread runs it.
 */
public final class LaunchCallback implements Runnable {
    public final SplashActivity activity;
    public final boolean agreed;
    public final ProgressDialog dialog;

    public LaunchCallback(SplashActivity activity, boolean agreed, ProgressDialog dialog) {
        this.activity = activity;
        this.agreed = agreed;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(this);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra("isNeedInitSdk", agreed);
        activity.startActivity(intent);
        activity.finish();
    }
}
