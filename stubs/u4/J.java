// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// Response.Builder: the exchange that produced it.
package u4;

public class J {
    public Object m;
}
