// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// Okio: buffer(source). This stand-in adds no buffer and returns the source itself.
package D4;

public final class d {
    private d() {
    }

    public static I4.B_2 M(I4.B_2 source) {
        return source;
    }
}
