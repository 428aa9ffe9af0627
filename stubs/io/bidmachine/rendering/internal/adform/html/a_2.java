// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidPlacementType;

public class a_2 {
    public static void o(a_2 target, MraidPlacementType placementType, String first, String second) {
    }
}
