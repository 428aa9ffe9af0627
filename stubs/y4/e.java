// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// ExchangeFinder: told about a failure of the exchange.
package y4;

import java.io.IOException;

public class e {
    /**
     * Empty; OkHttp counts this failure.
     */
    public void c(IOException failure) {
    }
}
