/*
 * Immutable ScrollState variant holding only the current page index; equality and hash both follow
 * that single int, and toString prints it as PagerState(currentPageIndex=n).
 */
package app.bridge;

import app.stream.LogUtil;

public final class PagerState implements ScrollState {

    public final int currentPageIndex;

    public PagerState(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagerState)) {
            return false;
        }
        int otherIndex = ((PagerState) obj).currentPageIndex;
        return this.currentPageIndex == otherIndex;
    }

    @Override
    public final int hashCode() {
        // Equal to the index itself, so page 3 hashes to 3.
        return Integer.hashCode(this.currentPageIndex);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PagerState(currentPageIndex=");
        return LogUtil.appendClosing(sb, this.currentPageIndex, ')');
    }
}
