// Stand-in for DivKit's tooltip controller pieces (renamed into package "app.ui"): only what
// TaskRunnable.kt and TooltipDismissListener.kt use.
package app.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.core.VisibilityTracker
import com.yandex.div.core.util.SafePopupWindow
import divbinding.DivHostView

/** Shows and hides tooltips and keeps the ones shown, by id. */
open class TooltipController(@JvmField val visibilityTracker: VisibilityTracker, @JvmField val viewReleaser: Any?) {
    @JvmField
    val shownTooltips: MutableMap<String, TooltipData> = LinkedHashMap()

    /** Hides the tooltip with this id: it is no longer shown. */
    open fun hideTooltip(divView: DivHostView, id: String) {
        // Ignores divView and dismisses no popup window, as DivKit's controller does; it only
        // drops the entry.
        shownTooltips.remove(id)
    }
}

class TooltipPopupWindow(contentView: View?, width: Int, height: Int) : SafePopupWindow(contentView, width, height)

/** A shown tooltip: the back-press callback that closes it. */
class TooltipData(@JvmField val onBackPressedCallback: OnBackPressedCallback?)
