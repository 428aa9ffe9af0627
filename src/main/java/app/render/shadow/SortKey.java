package app.render.shadow;

/**
 * The key ConfigOrderComparator sorts by: the index of the ordered property.
 */
public final class SortKey {
    public final int index;

    public SortKey(int index) {
        this.index = index;
    }
}
