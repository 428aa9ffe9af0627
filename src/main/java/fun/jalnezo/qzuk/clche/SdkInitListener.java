/*
 * Listener passed to the AppLovin SDK's initialization. When the SDK reports it has started, it
 * builds the app-open manager from the context given at construction and hands it to AdHelper.
 * Only after that does it complete the init handler.
 */
package fun.jalnezo.qzuk.clche;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Runs once the MAX SDK has started: the app-open manager can only be built now, then the
 * handler given to AdHelper.init is told that ads may be requested.
 */
public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * Held strongly for the listener's lifetime; it is only used to build the app-open manager.
     */
    private final Context context;

    public SdkInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d(AdHelper.TAG, "onSdkInitialized");
        AdHelper.setAppOpenManager(new ExampleAppOpenManager(context));
        // Null when no handler was registered; the app-open manager is still installed in that
        // case.
        if (AdHelper.initHandler != null) {
            AdHelper.initHandler.complete();
        }
    }
}
