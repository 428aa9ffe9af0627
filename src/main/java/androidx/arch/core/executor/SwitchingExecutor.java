/*
 * Adapts one Executor type to several dispatch targets, picked once by the integer mode given at
 * construction; execute reads that mode on each call and hands the runnable to the matching
 * target.
 */
package androidx.arch.core.executor;

import com.applovin.sdk.AppLovinSdkUtils;

import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    // Selects which target the runnable is handed to.
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Any mode other than 0 to 3, negatives included, reaches the default branch, so an
        // unexpected value still dispatches instead of throwing.
        switch(this.mode) {
            case 0:
                ArchTaskExecutor.a(command);
                return;
            case 1:
                ArchTaskExecutor.b(command);
                return;
            case 2:
                // Mode 2 runs the command on the calling thread, so execute returns only after it
                // finishes, and any exception it throws reaches the caller.
                command.run();
                return;
            case 3:
                AppLovinSdkUtils.runOnUiThread(command);
                return;
            default:
                CompositingVideoSinkProvider.a(command);
                return;
        }
    }
}
