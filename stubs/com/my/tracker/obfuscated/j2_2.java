// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

public class j2_2 {
    public static void i(j2_2 target, long first, long second) {
    }
}
