// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.gam;

public final class GAMLoader {
    public static int d(InternalGAMAd first, InternalGAMAd second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }

    public static int b(GAMUnitData first, GAMUnitData second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
