/*
 * Immutable value pairing a visible item index with a scroll offset, one of the ScrollState
 * variants. Two instances are equal exactly when both ints match, so it can serve as a map key or
 * be compared to detect a change in position.
 */
package app.bridge;

import app.stream.LogUtil;

public final class GalleryState implements ScrollState {

    public final int visibleItemIndex;
    public final int scrollOffset;

    public GalleryState(int visibleItemIndex, int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryState)) {
            return false;
        }
        GalleryState galleryState = (GalleryState) obj;
        int otherIndex = galleryState.visibleItemIndex;
        if (this.visibleItemIndex != otherIndex) {
            return false;
        }
        int otherOffset = galleryState.scrollOffset;
        return this.scrollOffset == otherOffset;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * index + offset, so (1, 0) and (0, 31) both hash to 31; equal states
        // always share a hash.
        return Integer.hashCode(this.scrollOffset) + (Integer.hashCode(this.visibleItemIndex) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryState(visibleItemIndex=");
        sb.append(this.visibleItemIndex);
        sb.append(", scrollOffset=");
        return LogUtil.appendClosing(sb, this.scrollOffset, ')');
    }
}
