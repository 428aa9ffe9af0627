// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RouteDatabase helper: records a failed connection attempt.
package y4;

import java.io.IOException;

public final class k {
    private k() {
    }

    /**
     * Empty; OkHttp records the failed route.
     */
    public static void d(Object client, Object route, IOException failure) {
    }
}
