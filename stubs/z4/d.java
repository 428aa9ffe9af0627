// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// ExchangeCodec: writes the request and reads the response of one exchange.
package z4;

public abstract class d {
    public y4.Connection connection;

    /** Sink for a request body of the given length. */
    public abstract Object f(u4.E_2 request, long contentLength) throws java.io.IOException;

    /** Content length the response reports. */
    public abstract long a(u4.K_2 response) throws java.io.IOException;

    /** Source of the response body. */
    public abstract I4.B_2 e(u4.K_2 response) throws java.io.IOException;

    /** Response headers, or null when a 100-continue is still awaited. */
    public abstract u4.J g(boolean expectContinue) throws java.io.IOException;
}
