/*
 * Starts a remote init load on the loader each time a START session event arrives; all other
 * events are ignored.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class SessionEventListener implements SessionListener {

    final InitLoader loader;

    public SessionEventListener(InitLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSessionEvent(@NonNull SessionEvent2 sessionEvent) {
        if (sessionEvent != SessionEvent2.START) {
            return;
        }
        loader.loadRemote();
    }
}
