package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import divutil.DivUtils
import app.widget.TooltipLayout

/**
 * Container for a tooltip view; it holds at most one child, the tooltip itself.
 */
class TooltipContainer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TooltipLayout(context, attrs, defStyleAttr) {

    /**
     * The tooltip is always the first child, or null before one is added.
     */
    // View already has a (hidden) getTooltipView(), so this overrides that method.
    override fun getTooltipView(): View? {
            if (childCount == 0) return null
            return getChildAt(0)
        }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Prevent adding more than one direct child view (the tooltip UI itself)
        if (childCount == 1) return
        super.addView(child, index, params)
    }

    /**
     * The decoration is drawn before the child itself, and only while the child is VISIBLE.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val childView = child
        
        if (childView != null && childView.visibility == View.VISIBLE) {
            DivUtils.drawDecoration(childView, canvas)
        }
        
        return super.drawChild(canvas, child, drawingTime)
    }
}
