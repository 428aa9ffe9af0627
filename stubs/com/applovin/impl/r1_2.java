// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl;

public class r1_2 {
    public static void o(r1_2 target, b first, g4_2 second) {
    }
}
