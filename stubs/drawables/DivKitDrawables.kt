// Stand-in for DivKit's background drawables (renamed into package "drawables"): only the
// constructors and properties the library-fragment files use. They draw nothing.
package drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import shapes.RadiusSpec

/** Base of the stand-in drawables. */
abstract class PlainDrawable : Drawable() {
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    override fun getAlpha(): Int = drawAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** An image background: scale and alignment codes, and the bitmap once it is loaded. */
class ScalingDrawable : PlainDrawable() {
    @JvmField var scale: Int = 1
    @JvmField var alignmentHorizontal: Int = 1
    @JvmField var alignmentVertical: Int = 1
    @JvmField var bitmap: Bitmap? = null
}

/** A nine-patch background: its bitmap and insets once loaded. */
class NinePatchBackgroundDrawable : PlainDrawable() {
    @JvmField var bitmap: Bitmap? = null
    @JvmField var insets: Rect = Rect()
}

class LinearGradientDrawable(@JvmField val angle: Float, @JvmField val colormap: Any?) : PlainDrawable()

class RadialGradientDrawable(
    @JvmField val radius: RadiusSpec,
    @JvmField val centerX: GradientCenter,
    @JvmField val centerY: GradientCenter,
    @JvmField val colors: IntArray
) : PlainDrawable()

class FixedRadiusSpec(@JvmField val value: Int) : RadiusSpec()
class RelativeRadiusSpec(@JvmField val type: Int) : RadiusSpec()

/** A gradient centre: fixed in pixels or relative to the size. */
abstract class GradientCenter
class FixedGradientCenter(@JvmField val value: Int) : GradientCenter()
class RelativeGradientCenter(@JvmField val value: Float) : GradientCenter()
