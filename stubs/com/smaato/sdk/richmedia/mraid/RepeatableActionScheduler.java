// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.richmedia.mraid;

import java.lang.ref.WeakReference;

public class RepeatableActionScheduler {
    public WeakReference<Runnable> actionRef;
}
