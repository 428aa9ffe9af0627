/*
 * Handles the raw HTTP result of a request. parseResponse reads the body as a string, then
 * onResponse logs it with the request tag and passes it to the callback, while onError logs the
 * exception and forwards it. Mode 0 forwards the body text unchanged. Any other mode, the one
 * ApiClient.post uses, first runs it through DownloadLogger.decode. With a null callback both
 * paths only log.
 */
package app.net.callbacks;

import android.util.Log;

import java.io.IOException;

import helpers.DownloadLogger;

import response.ResponseCallback;

import transport.Response2;

import callback.ConfigSource;

public final class CollectInfoCallback extends ResponseCallback {
    public final int mode;
    public final String requestTag;
    public final ConfigSource callback;

    public CollectInfoCallback(String requestTag, ConfigSource callback, int mode) {
        this.mode = mode;
        this.requestTag = requestTag;
        this.callback = callback;
    }


    @Override
    public void onError(Exception exception) {
        switch (mode) {
            case 0:
                Log.e("HttpUtils", requestTag + "  onError: ", exception);
                if (this.callback != null) {
                    this.callback.onError(exception);
                    return;
                }
                return;
            default:
                Log.e("HttpUtils", requestTag + "  onError: ", exception);
                if (this.callback != null) {
                    this.callback.onError(exception);
                    return;
                }

        }

    }


    @Override
    public Object parseResponse(Response2 response) throws IOException {
        switch (mode) {
            case 0:
                return response.body.string();
            default:
                return response.body.string();
        }
    }


    @Override
    public void onResponse(Object o) {
        switch (mode) {
            case 0:
                // o.toString() runs before any null check, so a null parsed value throws
                // NullPointerException here.
                Log.d("HttpUtils", "sendCollectInfo onResponse: " + o.toString());
                if (this.callback != null) {
                    this.callback.onResponse(o);
                    return;
                }
                return;
            default:
                Log.d("HttpUtils", "sendCollectInfo onResponse: " + o.toString());
                // The decoded value, not the raw body, is what the callback receives in this mode.
                o = DownloadLogger.decode(o.toString());
                if (this.callback != null) {
                    this.callback.onResponse(o);
                    return;
                }
        }

    }
}
