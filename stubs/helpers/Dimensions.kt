// Stand-in for DivKit's size-unit conversions (renamed into package "helpers"): only what DownloadStore.kt calls.
package helpers

import android.util.DisplayMetrics
import divmodel.FixedSize
import divmodel.SizeUnit
import expr.ExpressionResolver

object Dimensions {
    /** The size in pixels: dp and sp are scaled by the display metrics, px is kept. */
    @JvmStatic
    fun toPx(value: Long, unit: SizeUnit, metrics: DisplayMetrics): Int = when (unit) {
        SizeUnit.DP -> Math.round(value * metrics.density)
        SizeUnit.SP -> Math.round(value * metrics.scaledDensity)
        SizeUnit.PX -> value.toInt()
    }

    @JvmStatic
    fun fixedSizeToPx(size: FixedSize, metrics: DisplayMetrics, resolver: ExpressionResolver): Int =
        toPx((size.value.evaluate(resolver) as Number).toLong(), size.unit.evaluate(resolver) as SizeUnit, metrics)
}
