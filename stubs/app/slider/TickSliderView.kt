// Stand-in for DivKit's slider view (renamed into package "app.slider"): its range and tick drawables.
package app.slider

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

open class TickSliderView(context: Context) : View(context) {
    /**
     * Nothing here sets these, so the tick getters always give null and the range stays 0 to 100;
     * DivKit's slider has setters for them.
     */
    private var activeTickMark: Drawable? = null
    private var inactiveTickMark: Drawable? = null
    private var minValue = 0f
    private var maxValue = 100f

    fun getActiveTickMarkDrawable(): Drawable? = activeTickMark

    fun getInactiveTickMarkDrawable(): Drawable? = inactiveTickMark

    fun getMinValue(): Float = minValue

    fun getMaxValue(): Float = maxValue
}
