// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public final class E_2 {
    public static int f(Waterfall.Configuration.AdUnit first, Waterfall.Configuration.AdUnit second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
