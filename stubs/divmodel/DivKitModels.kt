// Stand-in for DivKit's div data model (renamed into package "divmodel"): only the types and fields
// the library-fragment files read. Expression fields hold a constant value.
package divmodel

import expr.ExpressionResolver
import java.io.Closeable

/** An expression of a div model; this stand-in holds a constant. */
open class DivExpression<T>(@JvmField val value: T) {
    open fun evaluate(resolver: ExpressionResolver): T = value

    /** Watches for changes; a constant never changes, so the handle has nothing to stop. */
    open fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable = Closeable { }
}

enum class HorizontalAlignment { LEFT, CENTER, RIGHT, START, END }
enum class VerticalAlignment { TOP, CENTER, BOTTOM, BASELINE }
enum class ImageScale { FILL, NO_SCALE, FIT, STRETCH }
enum class RelativeRadiusType { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
enum class SizeUnit { DP, SP, PX }

class FixedSize(@JvmField val value: DivExpression<Any?>, @JvmField val unit: DivExpression<Any?>)

abstract class CenterSpec
class FixedCenterSpec(@JvmField val value: FixedSize) : CenterSpec()
class RelativeCenterValue(@JvmField val value: DivExpression<Any?>)
class RelativeCenterSpec(@JvmField val value: RelativeCenterValue) : CenterSpec()

abstract class RadiusModel
class FixedRadiusModel(@JvmField val value: FixedSize) : RadiusModel()
class RelativeRadiusValue(@JvmField val value: DivExpression<Any?>)
class RelativeRadiusModel(@JvmField val value: RelativeRadiusValue) : RadiusModel()

abstract class FilterModel
class BlurFilterValue(@JvmField val radius: DivExpression<Any?>)
class BlurFilterModel(@JvmField val value: BlurFilterValue) : FilterModel()
class RtlMirrorFilterModel : FilterModel()

abstract class BackgroundModel

class LinearGradient(@JvmField val angle: DivExpression<Any?>, @JvmField val colors: DivExpression<Any?>?)
class LinearGradientModel(@JvmField val value: LinearGradient) : BackgroundModel()

class RadialGradient(
    @JvmField val centerX: CenterSpec,
    @JvmField val centerY: CenterSpec,
    @JvmField val colors: DivExpression<Any?>?,
    @JvmField val radius: RadiusModel
)
class RadialGradientModel(@JvmField val value: RadialGradient) : BackgroundModel()

class ImageSpec(
    @JvmField val alpha: DivExpression<Any?>,
    @JvmField val alignmentHorizontal: DivExpression<Any?>,
    @JvmField val alignmentVertical: DivExpression<Any?>,
    @JvmField val imageUrl: DivExpression<Any?>,
    @JvmField val preloadRequired: DivExpression<Any?>,
    @JvmField val scale: DivExpression<Any?>,
    @JvmField val filters: List<FilterModel>?
)
class ImageModel(@JvmField val value: ImageSpec) : BackgroundModel()

class Solid(@JvmField val color: DivExpression<Any?>)
class SolidModel(@JvmField val value: Solid) : BackgroundModel()

class Insets(
    @JvmField val left: DivExpression<Any?>,
    @JvmField val top: DivExpression<Any?>,
    @JvmField val right: DivExpression<Any?>,
    @JvmField val bottom: DivExpression<Any?>
)
class NinePatch(@JvmField val imageUrl: DivExpression<Any?>, @JvmField val insets: Insets)
class NinePatchModel(@JvmField val value: NinePatch) : BackgroundModel()

/** Div data: its timers and the extensions it declares. */
open class DataModel(@JvmField val timers: List<Any?>?)
open class DivData(@JvmField val extensions: List<Any?>?)

/** The state a view shows: elevation flag and custom shadow. */
class DivStateInfo(@JvmField val elevationFlag: DivExpression<Boolean>, @JvmField val customShadow: Any?)

/** A div element (the owner of actions). */
open class DivElement

/** An action of a div, enabled by an expression. */
class DivAction(@JvmField val enabled: DivExpression<Boolean>) {
    fun isEnabled(): DivExpression<Boolean> = enabled
}
