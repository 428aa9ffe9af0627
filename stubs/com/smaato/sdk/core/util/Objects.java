// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

// The null helpers behave as their names say, because the callers rely on it.
public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> void onNotNull(T value, Consumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
