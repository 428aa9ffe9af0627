// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class NativeModuleInterface {
    public static Object f(NativeModuleInterface module, DiConstructor di) { return null; }
}
