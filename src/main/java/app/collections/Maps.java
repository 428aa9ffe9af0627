/*
 * Holder of one shared empty map, so callers need not allocate their own.
 */
package app.collections;

import java.util.Collections;
import java.util.Map;

public final class Maps {
    /** The shared empty, read-only map. */
    public static final Map EMPTY = Collections.emptyMap();

    private Maps() {
    }
}
