// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// EventListener: the no-op listener.
package u4;

public class b {
    public static final b d_3 = new b();
}
