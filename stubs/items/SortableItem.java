// Stand-in for DivKit's div item (renamed into package "items") that ConfigOrderComparator orders: a type only.
package items;

public interface SortableItem {
}
