/*
 * Starts ad response requests under one loader id, which is a random UUID unless one is supplied.
 * Each load wraps the listener and parameters in a new AdResponseCallback and attaches it to the
 * builder as both the result callback and the cancel callback. It then registers the built request
 * in RequestStore under that id.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.Logger;
import io.bidmachine.utils.Tag;

import java.util.UUID;

public final class AdResponseLoader {

    private final Tag tag;
    private final String id;

    private AdResponseListener listener;
    private AdResponseCallback callback;

    {
        tag = new Tag("AdResponseLoader");
    }

    public AdResponseLoader() {
        this(UUID.randomUUID().toString());
    }

    public AdResponseLoader(@NonNull String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void load(@NonNull AdRequestParameters parameters,
              @NonNull NetworkAdUnitManager networkAdUnitManager,
              @NonNull ApiRequest.Builder<?, Response> builder,
              @NonNull AdResponseListener listener) {
        Logger.d(tag, "load");

        // A repeated load clears the previous callback before replacing it, so the loader holds
        // only the newest callback.
        if (callback != null) {
            callback.clear();
        }

        this.listener = listener;
        callback = new AdResponseCallback(id, builder.getUrl(), parameters, networkAdUnitManager, listener);
        builder.setCallback(callback);
        builder.setCancelCallback(callback);
        RequestStore.get().add(id, builder.request());
    }

    /**
     * Drops the listener and clears the current callback; calling it again, or before any load,
     * does nothing more.
     */
    public void cancel() {
        Logger.d(tag, "cancel");
        listener = null;
        if (callback != null) {
            callback.clear();
            callback = null;
        }
    }

}
