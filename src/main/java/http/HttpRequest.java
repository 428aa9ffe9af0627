/*
 * Immutable holder of the absolute URL that HttpTask.fetch opens.
 */
package http;

/**
 * One backend request: the full URL (the encoded parameters are already in its query string).
 */
public final class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }
}
