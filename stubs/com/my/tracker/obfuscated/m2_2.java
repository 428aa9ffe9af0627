// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

public class m2_2 {
    public void b(r2_2 first, b3_2 second) {
    }
}
