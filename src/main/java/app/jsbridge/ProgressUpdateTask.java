package app.jsbridge;

import app.options.LoadingDialog;

/**
 * Shows a download percentage on the loading overlay (kind 2: bar and text).
 */
public final class ProgressUpdateTask implements Runnable {
    public final LoadingDialog dialog;
    public final int progress;
    public final int kind;

    public ProgressUpdateTask(LoadingDialog dialog, int progress, int kind) {
        this.dialog = dialog;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A dismissed dialog is left alone, so a late update does not touch its views.
        if (dialog.dismissed) {
            return;
        }
        if (dialog.progressBar != null) {
            dialog.progressBar.setProgress(progress);
        }
        // Other kinds update only the bar. For example, progress 42 with kind 2 shows the text
        // 42%.
        if (kind == 2 && dialog.progressText != null) {
            dialog.progressText.setText(progress + "%");
        }
    }
}
