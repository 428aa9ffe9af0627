// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import android.content.Context;

public class ib {
    public void a(Context context, h0 data) {
    }

    public void f(String value) {
    }
}
