// Stand-in for AndroidX Collection (androidx.collection): a plain java.util map under the name the callers use.
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap() {
    }
}
