// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// ResponseBodySource: the response body source of an exchange.
package y4;

public class d implements I4.B_2 {
    public final app.banner.SlideBanner exchange;
    public final I4.B_2 delegate;
    public final long contentLength;

    public d(app.banner.SlideBanner exchange, I4.B_2 delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }
}
