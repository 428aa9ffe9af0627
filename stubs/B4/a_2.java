// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// ConnectionShutdownException.
package B4;

import java.io.IOException;

public class a_2 extends IOException {
}
