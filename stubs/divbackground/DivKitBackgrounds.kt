// Stand-in for DivKit's evaluated background items and their image-load callbacks (renamed into
// package "divbackground"): only what DownloadStore.kt uses. Items are data classes, since the
// binder rebuilds a background only when the item list differs by equality.
package divbackground

import android.graphics.Rect
import android.net.Uri
import android.view.View
import app.image.ImageCallback
import app.image.ImageResult
import divbinding.BindingContext
import divbinding.DivHostView
import divmodel.BlurFilterModel
import divmodel.HorizontalAlignment
import divmodel.ImageScale
import divmodel.RelativeRadiusType
import divmodel.RtlMirrorFilterModel
import divmodel.VerticalAlignment
import drawables.NinePatchBackgroundDrawable
import drawables.ScalingDrawable
import radius.BackgroundRadius
import support.Base

abstract class BackgroundItem

data class ImageBackground(
    @JvmField val alpha: Double,
    @JvmField val alignmentHorizontal: HorizontalAlignment,
    @JvmField val alignmentVertical: VerticalAlignment,
    @JvmField val imageUrl: Uri,
    @JvmField val preloadRequired: Boolean,
    @JvmField val scale: ImageScale,
    @JvmField val filters: List<Any>?,
    @JvmField val opaqueWithoutFilters: Boolean
) : BackgroundItem()

data class NinePatchBackground(@JvmField val imageUrl: Uri, @JvmField val insets: Rect) : BackgroundItem()

data class SolidBackground(@JvmField val color: Int) : BackgroundItem()

data class LinearGradientBackground(@JvmField val angle: Int, @JvmField val colormap: Any?) : BackgroundItem()

data class RadialGradientBackground(
    @JvmField val centerX: Base,
    @JvmField val centerY: Base,
    @JvmField val colors: Any,
    @JvmField val radius: BackgroundRadius
) : BackgroundItem()

data class FixedRadius(@JvmField val value: Int) : BackgroundRadius()
data class RelativeRadius(@JvmField val type: RelativeRadiusType) : BackgroundRadius()

data class FixedCenter(@JvmField val value: Int) : Base()
data class RelativeCenter(@JvmField val value: Float) : Base()

data class BlurFilter(@JvmField val radius: Int, @JvmField val model: BlurFilterModel)
data class RtlMirrorFilter(@JvmField val model: RtlMirrorFilterModel)

/** A load event reported to a load observer. */
class LoadEvent

/** Puts a loaded image into the background's drawable. */
class ImageBackgroundCallback(
    @JvmField val view: View,
    @JvmField val context: BindingContext,
    @JvmField val item: ImageBackground,
    @JvmField val drawable: ScalingDrawable,
    @JvmField val divView: DivHostView
) : ImageCallback() {
    override fun onImageLoaded(result: ImageResult) {
        drawable.bitmap = result.bitmap
        drawable.invalidateSelf()
    }
}

/** Puts a loaded nine-patch image and its insets into the background's drawable. */
class NinePatchImageCallback(
    @JvmField val divView: DivHostView,
    @JvmField val drawable: NinePatchBackgroundDrawable,
    @JvmField val item: NinePatchBackground,
    @JvmField val flags: Int
) : ImageCallback() {
    override fun onImageLoaded(result: ImageResult) {
        drawable.bitmap = result.bitmap
        drawable.insets = item.insets
        drawable.invalidateSelf()
    }
}
