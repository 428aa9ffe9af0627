/*
 * Immutable value holding a shadow's x and y offsets, radius and color int, with equality over all
 * four fields.
 */
package app.render.shadow;

import app.stream.LogUtil;

public final class ShadowData {
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final int color;

    public ShadowData(float offsetX, float offsetY, float radius, int color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.color = color;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShadowData)) {
            return false;
        } else {
            ShadowData that = (ShadowData)other;
            // Float.compare, not ==, makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which
            // matches how Float.hashCode treats those values.
            if (Float.compare(this.offsetX, that.offsetX) != 0) {
                return false;
            } else if (Float.compare(this.offsetY, that.offsetY) != 0) {
                return false;
            } else if (Float.compare(this.radius, that.radius) != 0) {
                return false;
            } else {
                return this.color == that.color;
            }
        }
    }

    public int hashCode() {
        // Starts from Float.hashCode(offsetX) times 31, then folds offsetY and radius in through
        // e.c with the same factor, and finally adds the color's hash.
        int result = Float.hashCode(this.offsetX) * 31;
        result = com.mbridge.msdk.video.bt.component.e.c(this.offsetY, result, 31);
        result = com.mbridge.msdk.video.bt.component.e.c(this.radius, result, 31);
        return Integer.hashCode(this.color) + result;
    }

    public String toString() {
        // Builds text of the form ShadowData(offsetX=…, offsetY=…, radius=…, color=…), with the
        // color and the closing parenthesis passed to appendAndClose.
        return LogUtil.appendAndClose(new StringBuilder("ShadowData(offsetX=").append(this.offsetX).append(", offsetY=").append(this.offsetY)
                .append(", radius=").append(this.radius).append(", color="), this.color, ')');
    }
}
