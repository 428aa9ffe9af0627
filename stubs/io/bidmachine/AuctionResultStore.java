// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

public final class AuctionResultStore {
    private static final AuctionResultStore INSTANCE = new AuctionResultStore();

    public static AuctionResultStore get() {
        return INSTANCE;
    }

    public void store(AuctionResult result) {
    }
}
