// Stand-in for the HyBid SDK (net.pubnative.lite.sdk; not served by any registry): only the members this project calls.
package net.pubnative.lite.sdk;

public class HyBid {
    public static void b(String appToken, InitialisationListener listener) {
    }

    public interface InitialisationListener {
    }
}
