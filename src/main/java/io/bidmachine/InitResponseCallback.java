/*
 * Handles the outcome of one remote init request for a session. A success persists the response
 * under the session id and reports it. A failure falls back to the loader's stored result, which
 * is sent to onLoadFromRemoteFailed.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.utils.BMError;

public final class InitResponseCallback implements InitCallback<InitResponse, BMError> {

    @NonNull
    private final String sessionId;

    final InitLoader loader;

    public InitResponseCallback(InitLoader loader, String sessionId) {
        this.loader = loader;
        this.sessionId = sessionId;
    }

    @Override
    public void onSuccess(@Nullable InitResponse initResponse) {
        loader.destroyRequest();
        // A null response ends the request with no listener call.
        if (initResponse == null) {
            return;
        }
        InitResponseStorage.storeInitResponse(loader.context, initResponse, sessionId);
        loader.listener.onLoadFromRemoteSuccess(new SessionInitResult(initResponse, sessionId));
    }

    @Override
    public void onFail(@Nullable BMError bmError) {
        loader.loadStored(loader.listener::onLoadFromRemoteFailed);
    }

}
