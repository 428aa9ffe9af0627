// Stand-in for the AppLovin MAX SDK (com.applovin; not part of this build): only the members this project calls.
// No ad is ever served: every load reports a failure through the listener the caller registered.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** Initialization ends (on the main thread) with the listener call; ad loads still fail. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        // The configuration, SDK key included, is ignored here, unlike the MAX SDK, which
        // initializes with that key.
        MaxErrorImpl.postToMain(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The debugger is part of the SDK's own UI, which this build lacks. */
    public void showMediationDebugger() {
        Log.w("AppLovinSdk", "Mediation debugger is not available");
    }
}
