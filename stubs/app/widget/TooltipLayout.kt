// Stand-in for DivKit's tooltip layout (renamed into package "app.widget"): a frame that shows one
// tooltip view (found through View.getTooltipView(), which TooltipContainer overrides).
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class TooltipLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
