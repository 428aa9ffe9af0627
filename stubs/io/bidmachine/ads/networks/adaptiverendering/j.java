// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class j {
    public static int i(Rendering.Phase first, Rendering.Phase second) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
