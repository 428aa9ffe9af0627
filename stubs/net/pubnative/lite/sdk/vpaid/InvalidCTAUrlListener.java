// Stand-in for the HyBid SDK (net.pubnative.lite.sdk; not served by any registry): only the members this project calls.
package net.pubnative.lite.sdk.vpaid;

public interface InvalidCTAUrlListener {
    void invalidCTAUrl();
}
