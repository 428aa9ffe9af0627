package app.bridge;

/**
 * The saved scroll state of a scrolling div view (gallery or pager).
 */
public interface ScrollState {
}
