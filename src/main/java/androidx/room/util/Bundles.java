/*
 * Builds a new Bundle that holds exactly one string entry, stored under the given key.
 */
package androidx.room.util;

import android.os.Bundle;

/**
 * One-entry Bundle builder (an app helper that only shares this package name).
 */
public final class Bundles {
    private Bundles() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
