// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package app.task;

import com.smaato.sdk.core.util.fi.Consumer;

// Merged SDK lambda (TapGestureListener passes the tap event with kind 20 for the player
// presenter). The SDK work it stands for is not rebuilt, so accept does nothing.
public final class DispatchConsumer implements Consumer {
    public final Object argument;
    public final int kind;

    public DispatchConsumer(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {}
}
