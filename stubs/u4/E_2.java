// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// Request: its body.
package u4;

public class E_2 {
    public I d;
}
