// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper;

public final class A_2 {
    public static int a(VersionWrapper first, VersionWrapper second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
