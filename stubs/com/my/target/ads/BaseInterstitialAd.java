// Stand-in for the myTarget SDK (com.my.target, obfuscated; not served by any registry): only the members this project calls.
package com.my.target.ads;

import com.my.target.m;
import com.my.target.s4;

public class BaseInterstitialAd {
    public void a(s4 section, m data) {
    }
}
