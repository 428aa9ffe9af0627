// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package app.task;

import com.smaato.sdk.core.util.fi.Consumer;

// Merged SDK lambda used by DispatchRunnable kind 0 (Smaato RepeatableActionScheduler) with the
// scheduled action. The SDK work it stands for is not rebuilt, so accept does nothing.
public final class DispatchAction implements Consumer {
    public final Object target;
    public final int kind;

    public DispatchAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {}
}
