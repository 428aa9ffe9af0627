/*
 * Runs on the UI thread for a LoadingDialog in one of two modes. Kind 0 launches the loaded game
 * through GameManager, adds it to history and schedules the overlay's dismissal two seconds later
 * through CacheTickTask. Any other kind hides the loading layout and empties the dialog's
 * container.
 */
package app.options;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.jsbridge.GameManager;
import app.tasks.CacheTickTask;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class LoadingRunnable implements Runnable {
    public final LoadingDialog loader;
    public final int kind;

    public LoadingRunnable(LoadingDialog dialog, int kind) {
        this.kind = kind;
        this.loader = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LoadingDialog dialog = loader;
                Context context = (Context) dialog.activityRef.get();
                String path = dialog.gameId;

                // The gameId stored by startDownload is both the path given to GameManager and the
                // history entry.
                GameManager manager = new GameManager(context, path);
                manager.addToHistory(path);
                manager.launchGame();

                // Hide the loading overlay two seconds later
                Timer timer = new Timer();
                // CacheTickTask with kind 1 calls loader.dismiss, which posts this class again
                // with kind 1 to remove the views.
                TimerTask task = new CacheTickTask(this, 1);
                timer.schedule(task, 2000L);
                break;
            }
            default:
                LoadingDialog dialog = loader;
                WeakReference activityRef = dialog.activityRef;
                Object ref = activityRef.get();

                // If the activity is gone, hiding the layout is skipped, but the container is
                // still emptied.
                if (ref != null) {
                    ref = activityRef.get();
                    Activity activity = (Activity) ref;
                    View loadingLayout = activity.findViewById(2131362570);
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.INVISIBLE);
                    }
                }

                ViewGroup container = dialog.container;
                if (container != null) {
                    container.removeAllViews();
                }
                break;
        }
    }
}
