// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RealResponseBody: content type, length and source.
package u4;

public class M {
    public final String contentType;
    public final long contentLength;
    public final I4.B_2 source;

    public M(String contentType, long contentLength, I4.B_2 source, int kind) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }
}
