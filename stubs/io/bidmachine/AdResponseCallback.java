// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.utils.BMError;

public class AdResponseCallback implements ApiRequest.Callback<Response>, ApiRequest.CancelCallback {
    final NetworkAdUnitManager networkAdUnitManager;

    public AdResponseCallback(String id, String url, AdRequestParameters parameters,
            NetworkAdUnitManager networkAdUnitManager, AdResponseListener listener) {
        this.networkAdUnitManager = networkAdUnitManager;
    }

    public boolean cantSend() {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }

    public void sendSuccess(AuctionResult result) {
    }

    public void sendFail(BMError error) {
    }

    public void clear() {
    }
}
