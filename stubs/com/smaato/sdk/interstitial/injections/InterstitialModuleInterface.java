// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class InterstitialModuleInterface {
    public static Object a(InterstitialModuleInterface module, DiConstructor di) { return null; }
}
