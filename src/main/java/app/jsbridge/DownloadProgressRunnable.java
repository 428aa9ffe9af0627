/*
 * Pushes a download progress value into the Cocos JS engine by evaluating a call to
 * _PF.updateDownload.
 */
package app.jsbridge;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class DownloadProgressRunnable implements Runnable {
    public final double progress;

    public DownloadProgressRunnable(double progress) {
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Locale.US keeps a dot as the decimal separator, so 0.456 becomes '0.46' on any device
        // locale.
        Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "_PF.updateDownload('%.2f')", this.progress));
    }
}
