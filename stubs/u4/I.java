// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RequestBody.
package u4;

public interface I {
    long contentLength() throws java.io.IOException;
}
