// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;

/**
 * Every factory here ignores its DiConstructor and returns null, and the private constructor
 * prevents instances.
 */
public final class DiPlayerLayer {
    private DiPlayerLayer() {}

    public static Object A(DiConstructor di) { return null; }

    public static Object a(DiConstructor di) { return null; }

    public static Object g(DiConstructor di) { return null; }

    public static Object h(DiConstructor di) { return null; }

    public static Object l(DiConstructor di) { return null; }

    public static Object m(DiConstructor di) { return null; }

    public static Object n(DiConstructor di) { return null; }

    public static Object o(DiConstructor di) { return null; }

    public static Object p(DiConstructor di) { return null; }

    public static Object q(DiConstructor di) { return null; }

    public static Object r(DiConstructor di) { return null; }

    public static Object s(DiConstructor di) { return null; }

    public static Object u(DiConstructor di) { return null; }

    public static Object v(DiConstructor di) { return null; }

    public static Object x(DiConstructor di) { return null; }

    public static Object y(DiConstructor di) { return null; }

    public static Object z(DiConstructor di) { return null; }
}
