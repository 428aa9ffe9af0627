// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

public class ya {
    public static int a(v8 first, v8 second) {
        return 0;
    }

    public static int b(v8 first, v8 second) {
        return 0;
    }

    public static int a(n8 first, n8 second) {
        return 0;
    }
}
