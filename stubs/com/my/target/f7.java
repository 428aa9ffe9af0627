// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import android.widget.ProgressBar;

public class f7 {
    public void a(ProgressBar progressBar) {
    }
}
