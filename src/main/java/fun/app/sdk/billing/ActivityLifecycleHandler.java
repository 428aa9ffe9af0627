/*
 * Lifecycle callbacks used only to retry the billing connection. On each resume they check the
 * GooglePay singleton. If a client exists but isConnection is false, they call init with the
 * resumed activity. The other callbacks are required by the interface and do nothing.
 */
package fun.app.sdk.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once by Helper.init. When an activity comes to the front while billing has not
 * connected yet (its setup did not answer OK), billing is pointed at that activity and tries
 * to connect again.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        GooglePay pay = GooglePay.getInstance();
        // A null billingClient skips the retry; otherwise init runs again on every resume until
        // isConnection becomes true.
        if (pay.billingClient != null && !pay.isConnection) {
            pay.init(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    }
}
