// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4_2 {
    public interface b {
    }

    public static void a(g4_2 target, Executor executor, b callback) {
    }
}
