// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import android.content.Context;

public class l {
    public void a(t first, m second) {
    }

    public void b(g6 banner, Context context) {
    }

    // Listener taking the pair that a(t, m) receives.
    public interface b {
        void a(t first, m second);
    }
}
