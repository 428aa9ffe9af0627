/*
 * Keeps a finished HTTP response as its status code and an in-memory body, and Body.string decodes
 * that body with the charset chosen when the response was built.
 */
package transport;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A finished HTTP response: status code and the whole body, already read from the connection.
 */
public final class Response2 {
    public final int code;
    public final Body body;

    public Response2(int code, byte[] bytes, Charset charset) {
        this.code = code;
        // A null charset falls back to UTF-8, so string() always has a charset to decode with.
        this.body = new Body(bytes, charset == null ? StandardCharsets.UTF_8 : charset);
    }

    /** Response body held in memory. */
    public static final class Body {
        private final byte[] bytes;
        private final Charset charset;

        Body(byte[] bytes, Charset charset) {
            this.bytes = bytes;
            this.charset = charset;
        }

        public String string() {
            return new String(bytes, charset);
        }
    }
}
