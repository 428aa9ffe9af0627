/*
 * The caller sets request and then calls execute. A worker thread fetches the body, and the
 * callback's parseResponse turns it into a value on that same thread. Only the final onResponse or
 * onError is posted to the main looper. Any failure along the way ends in onError: connection
 * errors, a non-2xx status, a bad charset name or a parse exception.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import response.ResponseCallback;
import transport.Response2;

/**
 * Runs {@link #request} on a background thread with HttpURLConnection. The body is read and
 * parsed there (ResponseCallback.parseResponse); the parsed value or the failure is then handed
 * to the callback on the main thread. A value the callback cannot decode (a proxy's HTML page, a
 * non-JSON body) makes onResponse throw; that goes to the callback's onError too.
 */
public final class HttpTask {
    /**
     * Applies separately to connecting and to each read, so a slowly trickling body can take
     * longer than 15 s in total.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * The cached pool adds a thread for each concurrent request. Daemon threads do not keep the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HttpTask");
        t.setDaemon(true);
        return t;
    });

    public HttpRequest request;

    public void execute(ResponseCallback callback) {
        // Captured at call time, so reassigning request after execute does not change this fetch.
        final HttpRequest req = this.request;
        EXECUTOR.execute(() -> {
            Object result;
            try {
                result = callback.parseResponse(fetch(req));
            } catch (Exception e) {
                // Fetch and parse failures skip onResponse entirely; onError runs on the main
                // thread.
                deliver(() -> callback.onError(e));
                return;
            }
            deliver(() -> {
                try {
                    // Only RuntimeException is rerouted to onError; an Error thrown by the
                    // callback still propagates on the main thread.
                    callback.onResponse(result);
                } catch (RuntimeException e) {
                    callback.onError(e);
                }
            });
        });
    }

    private static Response2 fetch(HttpRequest req) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(req.url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            int code = conn.getResponseCode();
            // A non-2xx status becomes an IOException, so parseResponse never sees error bodies.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + req.url);
            }
            Charset charset = null;
            String type = conn.getContentType();
            // Example: for "text/html; charset=UTF-8", the text after "charset=" is cut at ";" to
            // give "UTF-8". With no charset in the header, Response2 gets null. An unknown name
            // makes forName throw, which execute routes to onError.
            int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
            if (at >= 0) {
                charset = Charset.forName(type.substring(at + 8).split(";")[0].trim());
            }
            // The whole body is buffered in memory before it is parsed.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return new Response2(code, out.toByteArray(), charset);
            }
        } finally {
            // Runs after the stream is closed, whether the read succeeded or threw.
            conn.disconnect();
        }
    }

    private static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
