// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class ValueFactory {
    public static Object trackEventValue(TrackEventType type) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }

    public static Object errorValue(int code, BMError error) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
