// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

public final class RequestStore {
    private static final RequestStore INSTANCE = new RequestStore();

    public static RequestStore get() {
        return INSTANCE;
    }

    public void add(String id, ApiRequest<?, ?> request) {
    }
}
