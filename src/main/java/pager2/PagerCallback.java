/*
 * Declares page callbacks: the swipe, offset, scroll-state and selection hooks default to doing
 * nothing, so implementers override only those they need, while the five page queries and
 * scrollToPage must be implemented.
 */
package pager2;

import android.graphics.RectF;

import state.AdStateHolder;

public interface PagerCallback {
    default void onSwipeProgress(float progress) {
    }

    default void onOffsetChanged(float offset) {
    }

    default void onScrollStateChanged(int state) {
    }

    AdStateHolder getPageInfo(int page);

    RectF getPageBounds(float x, float y, float scale, boolean clamp);

    int getPageType(int page);

    float getPageOffset(int page);

    int getPageIndex(int page);

    void scrollToPage(float offset, int direction);

    default void onPageSelected(int page) {
    }
}
