// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.tracking;

import io.bidmachine.utils.BMError;

public final class EventTrackerImpl {
    public static Object createErrorValue(int code, BMError error) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
