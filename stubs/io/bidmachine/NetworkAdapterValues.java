// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

public final class NetworkAdapterValues {
    public static Object fromAdapter(NetworkAdapter adapter) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
