// Stand-in for DivKit pieces that R8 moved into this package next to DownloadStore.kt: the
// TypeHelper interface it implements and the centre conversion of radial gradients.
package com.smaato.sdk.core.remoteconfig.publisher

import divbackground.FixedCenter
import divbackground.RelativeCenter
import drawables.FixedGradientCenter
import drawables.GradientCenter
import drawables.RelativeGradientCenter
import support.Base

/** A value type's default and validator (DivKit TypeHelper). */
interface TypeValidator {
    fun getUri(): Any

    fun accepts(value: Any): Boolean
}

/** The drawable centre for an evaluated gradient centre. */
fun Base.toDrawableCenter(): GradientCenter = when (this) {
    is FixedCenter -> FixedGradientCenter(value)
    is RelativeCenter -> RelativeGradientCenter(value)
    else -> throw NoWhenBranchMatchedException()
}
