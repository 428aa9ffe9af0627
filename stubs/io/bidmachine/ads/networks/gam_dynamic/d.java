// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.gam_dynamic;

public final class d {
    public static int e(InternalAd first, InternalAd second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
