// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.ads.networks.gam.versions.VersionWrapper;

public final class VersionManager {
    public static int a(VersionWrapper first, VersionWrapper second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
