// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiBrowserLayer {
    private DiBrowserLayer() {}

    public static Object a(DiConstructor di) { return null; }

    public static Object f(DiConstructor di) { return null; }

    public static Object g(DiConstructor di) { return null; }
}
