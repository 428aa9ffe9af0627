// Stand-in for the myTracker SDK (com.my.tracker, obfuscated; not served by any registry): only the members this project calls.
package com.my.tracker.obfuscated;

import java.util.List;

public class o0_2 {
    public void b(List list) {
    }
}
