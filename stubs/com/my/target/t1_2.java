// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import java.util.Map;

public class t1_2 {
    public void a(Map values) {
    }
}
