// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

import com.google.android.gms.tasks.Task;

public class j0_2 {
    public static class b {
        public static void b(c target, Task task) {
        }
    }

    public static class c {
    }
}
