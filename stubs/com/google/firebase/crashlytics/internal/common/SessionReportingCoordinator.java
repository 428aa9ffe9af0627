// Stand-in for Firebase SDK internals (com.google.firebase): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task task) {
        return null;
    }
}
