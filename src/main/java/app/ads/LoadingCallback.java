/*
 * Passes load completion and progress to either an AdSession (kind 0) or a LoadingDialog (any
 * other kind). For a session, only the no-argument complete does work: it posts
 * DispatchRunnable(3) to the game activity's UI thread. For a dialog, progress values update the
 * dialog on its activity's UI thread. A completed download is unzipped into the game's folder, and
 * a failed one is reported with a toast.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.async.UnzipTask;
import bwdwz.fxu.kq.CompletionHandler;
import app.game.BaseGameActivity;
import app.game.GameActivity2;
import app.jsbridge.GameManager;
import app.jsbridge.ProgressUpdateTask;
import app.options.LoadingDialog;
import app.options.UnzipCompletionHandler;
import app.task.DispatchRunnable;

public final class LoadingCallback implements CompletionHandler {
    // 0: target is an AdSession, otherwise a LoadingDialog
    public final int kind;
    public final Object target;

    public LoadingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void complete() {

        switch (this.kind){
            case 0:
                // Nothing is posted once the activity reference is absent or has been cleared.
                if (((AdSession) this.target).activityRef != null && ((AdSession) this.target).activityRef.get() != null) {
                    ((GameActivity2) ((AdSession) this.target).activityRef.get()).runOnUiThread(new DispatchRunnable(this, 3));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void setProgressData(Object data) {
        switch (this.kind){
            case 0:
                break;
            default:
                // Progress arrives as any object whose string form is a number, so "42.7" becomes
                // 42 by truncation and a non-numeric value throws NumberFormatException.
                int progress = (int)Float.parseFloat(String.valueOf(data));
                LoadingDialog dialog = (LoadingDialog) this.target;
                ((Activity) dialog.activityRef.get()).runOnUiThread(new ProgressUpdateTask(dialog,progress,2));

        }
    }




    @Override
    public final void complete(Object result) {

        switch (this.kind){
            case 0:
                break;
            default:
                LoadingDialog dialog = (LoadingDialog) this.target;
                // A non-null result names the downloaded archive. It is resolved under the cache
                // scheme and unzipped into files/games/<gameId>/.
                if (result != null) {
                    // When the held object is not an Activity, the method falls through without
                    // unzipping or reporting.
                    if (dialog.activityRef.get() instanceof Activity) {
                        if (dialog.activityRef.get() != null && !((Activity) dialog.activityRef.get()).isFinishing()) {

                            String archiveName = String.valueOf(result);
                            // The activity must be a BaseGameActivity, because its game util goes
                            // to the handler that UnzipTask reports to.
                            UnzipCompletionHandler completionHandler = new UnzipCompletionHandler(dialog, ((BaseGameActivity)dialog.activityRef.get()).getGameUtil(), dialog.gameId, 0);
                            UnzipTask unzipService = new UnzipTask(completionHandler);
                            GameManager manager = new GameManager((Context) dialog.activityRef.get(), dialog.gameId);
                            String archivePath = manager.resolvePath("wx://cache/" +archiveName);
                            // For gameId g1 and a files dir of /data/x/files, this gives
                            // /data/x/files/games/g1/.
                            String unzipPath = ((Activity) dialog.activityRef.get()).getFilesDir().getPath() + "/games/" + dialog.gameId + "/";
                            // Prepares the game directory before the unzip task is started with
                            // the archive and target paths.
                            manager.ensureGameDir(dialog.gameId);
                            unzipService.execute(archivePath,unzipPath);
                        }
                        // Returns whether or not the activity was still alive, so a finishing
                        // activity gets neither an unzip nor a toast.
                        return;
                    }
                } else {
                    // A null result means the load failed. The toast is skipped while the activity
                    // is finishing or gone.
                    Log.e("LoadingDialog", "loadFail : ");
                    if (dialog.activityRef.get() instanceof Activity && !((Activity) dialog.activityRef.get()).isFinishing()) {
                        // loading failed message
                        String tip = ((Activity) dialog.activityRef.get()).getResources().getString(2131886247);
                        Toast.makeText(((Activity) dialog.activityRef.get()).getApplicationContext(), tip, Toast.LENGTH_LONG).show();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("url", dialog.downloadUrl);
                }
        }

    }

}
