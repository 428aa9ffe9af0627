/*
 * Static helper for sorting a copy of a collection.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a new list with the elements in the comparator's order; the input stays as it is.
     * The sort is stable.
     */
    public static List sortedWith(Collection items, Comparator comparator) {
        // The copy is made first, so sorting never reorders items; a null comparator sorts by
        // natural order.
        ArrayList copy = new ArrayList(items);
        copy.sort(comparator);
        return copy;
    }
}
