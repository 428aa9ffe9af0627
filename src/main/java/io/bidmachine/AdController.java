/*
 * Turns an auction outcome into calls on the shared AdResponseCallback. A success is stored and
 * then either released or forwarded with its winning network ad unit. A failure resets the network
 * ad unit manager before the error is passed on.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public final class AdController implements AuctionCallback<AuctionResult> {

    final AdResponseCallback callback;

    public AdController(AdResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull AuctionResult auctionResult) {
        boolean cantSend = callback.cantSend();
        auctionResult.setStatus(cantSend ? AdStatus.Idle : AdStatus.Busy);
        // The result is stored before the branch, so it is stored with status Idle even when it is
        // released because the callback can't send.
        AuctionResultStore.get().store(auctionResult);

        if (cantSend) {
            auctionResult.release();
        } else {
            callback.networkAdUnitManager.notifyNetworkAuctionResult(auctionResult.getWinnerNetworkAdUnit());
            callback.sendSuccess(auctionResult);
        }
    }

    @Override
    public void onFail(@NonNull BMError error) {
        callback.networkAdUnitManager.notifyNetworkAuctionResult(null);
        callback.networkAdUnitManager.notifyNetworkClearAuction();
        callback.sendFail(error);
    }

}
