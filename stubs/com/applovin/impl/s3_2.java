// Stand-in for AppLovin SDK internals (com.applovin, obfuscated; not part of this build): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.applovin.impl;

public class s3_2 {
    public static void d(s3_2 target, String name, Runnable task) {
    }
}
