// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl.sdk;

public class d {
    public static void b(d target, com.applovin.impl.sdk.c.a_2 value) {
    }
}
