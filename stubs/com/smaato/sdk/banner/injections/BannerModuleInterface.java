// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.banner.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class BannerModuleInterface {
    public static Object a(DiConstructor di) { return null; }

    public static Object c(BannerModuleInterface module, DiConstructor di) { return null; }

    public static Object d(DiConstructor di) { return null; }

    public static Object e(DiConstructor di) { return null; }

    public static Object f(DiConstructor di) { return null; }
}
