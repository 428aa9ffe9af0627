// Stand-in for Google datatransport (com.google.android.datatransport, internals named as R8 left them): only the members this project calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
