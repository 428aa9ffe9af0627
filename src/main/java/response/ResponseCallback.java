/*
 * Base class for HttpTask callbacks. It adds a worker-thread parse step to ConfigSource's
 * onResponse and onError. The value parseResponse returns, null included, reaches onResponse
 * unchanged on the main thread.
 */
package response;

import java.io.IOException;

import callback.ConfigSource;
import transport.Response2;

/**
 * Callback of an HttpTask: parseResponse runs on the worker thread and turns the response into
 * the value that onResponse then receives; failures (connection, non-2xx status, parse errors)
 * go to onError.
 */
public abstract class ResponseCallback implements ConfigSource {
    /**
     * Any exception thrown here, checked or runtime, is delivered to onError instead of
     * onResponse.
     */
    public abstract Object parseResponse(Response2 response) throws IOException;
}
