// Stand-in for Firebase SDK internals (com.google.firebase): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
    }
}
