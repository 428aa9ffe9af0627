// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// Response: its headers.
package u4;

import java.util.LinkedHashMap;
import java.util.Map;

public class K_2 {
    public final Map<String, String> headers = new LinkedHashMap<>();

    /** Header value by name, or null. */
    public static String n(String name, K_2 response) {
        // Case-sensitive here, unlike OkHttp's case-insensitive header lookup.
        return response.headers.get(name);
    }
}
