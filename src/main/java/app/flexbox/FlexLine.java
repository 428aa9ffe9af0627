/*
 * A mutable record of a first index, a main size and an item count, with more public fields for
 * line index, flex grow, margins, padding and an item range; equality, hashing and the text form
 * use only the first three.
 */
package app.flexbox;

import com.mbridge.msdk.video.bt.component.e;

public final class FlexLine {
    public final int firstIndex;
    public int mainSize;
    public int itemCount;
    public int lineIndex;
    public float flexGrow;
    public int marginStart;
    public int marginEnd;
    public int paddingStart;
    public int paddingEnd;
    public int startItem;
    public int endItem;

    public FlexLine(int firstIndex, int mainSize, int itemCount) {
        this.firstIndex = firstIndex;
        this.mainSize = mainSize;
        this.itemCount = itemCount;
        // lineIndex starts at -1 rather than Java's default 0, which every other unset field
        // keeps.
        this.lineIndex = -1;
    }

    // Bit 2 of defaultsMask resets mainSize to 0
    public FlexLine(int mainSize, int defaultsMask) {
        // For example, defaultsMask 3 gives mainSize 0, while defaultsMask 1 keeps the given
        // mainSize; firstIndex and itemCount are always 0 here.
        this(0, (defaultsMask & 2) != 0 ? 0 : mainSize, 0);
    }

    public final int getItemCount() {
        // Counts items from startItem on, so itemCount 5 with startItem 2 gives 3; with startItem
        // left at 0 it equals itemCount.
        return itemCount - startItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlexLine)) {
            return false;
        }
        FlexLine other = (FlexLine) o;
        // lineIndex, flexGrow, margins, padding and the item range play no part in equality.
        if (firstIndex != other.firstIndex) {
            return false;
        }
        if (mainSize != other.mainSize) {
            return false;
        }
        return itemCount == other.itemCount;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(firstIndex);
        result = result * 31;
        // The firstIndex hash times 31 and mainSize are passed through e.d, and the itemCount hash
        // is then added.
        int combined = e.d(mainSize, result, 31);
        return Integer.hashCode(itemCount) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WrapLine(firstIndex=");
        sb.append(firstIndex);
        sb.append(", mainSize=");
        sb.append(mainSize);
        sb.append(", itemCount=");
        sb.append(itemCount);
        sb.append(')');
        return sb.toString();
    }
}
