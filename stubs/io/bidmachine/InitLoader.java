// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

import android.content.Context;

public class InitLoader {
    Context context;
    InitLoadListener listener;

    public void destroyRequest() {
    }

    public void loadStored(Executable<SessionInitResult> callback) {
    }

    public void loadRemote() {
    }
}
