/*
 * Each instance creates its own Handler bound to the main looper.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
