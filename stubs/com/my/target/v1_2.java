// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target;

import java.io.File;

public class v1_2 {
    public static int a(File first, File second) {
        return 0;
    }
}
