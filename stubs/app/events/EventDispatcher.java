// Stand-in for an ad SDK internal that DispatchTask reaches under a made-up package (library unknown): only the members called.
package app.events;

import app.threading.ThreadTask;

public interface EventDispatcher {
    void handleEvent(BusEvent event);

    void handleTask(ThreadTask task);
}
