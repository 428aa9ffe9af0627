// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;

// Merged SDK lambda; the tree uses only kind 25, which runs the Runnable it is given
// (ClickUrlHandler and RunnableDispatcher hand it their error Runnable). Other kinds do nothing.
public final class RunnableConsumer implements Consumer {
    public final int kind;

    public RunnableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 25) {
            ((Runnable) value).run();
        }
    }
}
