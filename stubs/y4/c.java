// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RequestBodySink: the request body sink of an exchange.
package y4;

public class c {
    public final app.banner.SlideBanner exchange;
    public final Object delegate;
    public final long contentLength;

    public c(app.banner.SlideBanner exchange, Object delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }
}
