/*
 * Cleans up after a tooltip popup is dismissed. It removes the tooltip's id from the controller's
 * shown tooltips, passes the tooltip content to VisibilityTracker.trackVisibility with a null
 * view, and stops tracking the container. It then releases the popup's content views through the
 * controller's releaser and disables the stored back-press callback, if there is one.
 */
package app.ui

import divbinding.BindingContext as DivContext
import divbinding.DivHostView as DivView
import app.core.VisibilityTracker
import app.model.ElementModel
import app.model.TooltipModel
import divutil.DivUtils
import android.view.View
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import com.yandex.div.core.util.SafePopupWindow

class TooltipDismissListener(
    val controller: TooltipController,
    val tooltip: TooltipModel,
    val context: DivContext,
    val tooltipContainer: TooltipContainer,
    val divView: DivView,
    val anchor: View,
    tooltipPopup: TooltipPopupWindow,
    val tooltipData: TooltipData
) : PopupWindow.OnDismissListener {

    /**
     * Only the popup's content view is used, when releasing views on dismiss.
     */
    val popup: SafePopupWindow = tooltipPopup

    override fun onDismiss() {
        val dismissedTooltip = tooltip
        val bindingContext = context
        val container = tooltipContainer
        val popupWindow = popup
        val data = tooltipData

        controller.shownTooltips.remove(dismissedTooltip.id)
        
        val expressionResolver = bindingContext.expressionResolver
        val tracker = controller.visibilityTracker
        
        VisibilityTracker.trackVisibility(tracker, bindingContext.divView, expressionResolver, null, dismissedTooltip.content)
        
        // The container is untracked only if the tracker's map still has an entry for it.
        val element = tracker.trackedViews.createMap().get(container) as ElementModel?
        if (element != null) {
            tracker.untrack(bindingContext, container, element)
        }
        
        DivUtils.releaseViews(popupWindow.getContentView(), controller.viewReleaser)
        
        // Disabling leaves the callback registered but stops it from receiving back presses.
        val onBackCallback: OnBackPressedCallback? = data.onBackPressedCallback
        if (onBackCallback != null) {
            onBackCallback.isEnabled = false
        }
    }
}
