// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl;

public class d5 {
    public static void e(d5 target, r4_2 first, q4_2.a_2 second) {
    }
}
