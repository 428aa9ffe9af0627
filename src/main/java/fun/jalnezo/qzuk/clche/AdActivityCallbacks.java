/*
 * Lifecycle callbacks that keep AdHelper's current activity in a shared static weak reference.
 * Both creation and resume overwrite it, so the most recently resumed activity wins. Destruction
 * clears the reference only while it still points at the destroyed activity.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps AdHelper.currentActivityWeakReference on the activity in front, so ads are placed on
 * the screen the user sees. The reference is dropped when that activity is destroyed.
 */
public class AdActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private static void setCurrent(Activity activity) {
        // A weak reference lets the activity be collected even when this reference is never
        // cleared.
        AdHelper.currentActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> current = AdHelper.currentActivityWeakReference;
        // The identity check stops a late destroy of an older activity from clearing a newer one;
        // for example, A destroyed after B resumed leaves B in place.
        if (current != null && current.get() == activity) {
            AdHelper.currentActivityWeakReference = null;
        }
    }
}
