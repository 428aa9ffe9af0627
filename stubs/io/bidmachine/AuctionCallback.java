// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AuctionCallback<T> {
    void onSuccess(T result);

    void onFail(BMError error);
}
