// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// StreamResetException: an HTTP/2 stream reset with its error code.
package B4;

import java.io.IOException;

public class G extends IOException {
    public final int b;

    public G(int errorCode) {
        super("stream was reset: " + errorCode);
        this.b = errorCode;
    }
}
