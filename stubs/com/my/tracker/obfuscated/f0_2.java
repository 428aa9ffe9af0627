// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

public class f0_2 {
    public interface c {
        void a(Object first, Object second);
    }
}
