/*
 * Holds an init response together with the session id it belongs to, as delivered to
 * InitLoadListener. Both references are fixed at construction and returned unchanged by the
 * getters.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.InitResponse;

public final class SessionInitResult {
    @NonNull
    private final InitResponse response;

    @NonNull
    private final String sessionId;

    public SessionInitResult(@NonNull InitResponse response, @NonNull String sessionId) {
        this.response = response;
        this.sessionId = sessionId;
    }

    @NonNull
    public InitResponse getResponse() {
        return response;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }
}
