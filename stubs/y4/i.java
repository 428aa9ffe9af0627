// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RealCall: the call an exchange reports to.
package y4;

import java.io.IOException;

public class i {
    /** The client (used for route-failure bookkeeping). */
    public Object b_3;
    /** Whether the call was canceled. */
    public boolean q;

    /** An exchange finished a request or response part; returns the failure to report (e). */
    public IOException j(app.banner.SlideBanner exchange, boolean requestDone, boolean responseDone, IOException e) {
        // Returns e as given; OkHttp also tracks exchange completion here.
        return e;
    }
}
