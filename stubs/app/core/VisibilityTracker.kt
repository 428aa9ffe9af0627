// Stand-in for DivKit's DivVisibilityActionTracker (renamed into package "app.core"): only what
// TooltipDismissListener.kt calls. The stand-in runs no visibility actions.
package app.core

import android.view.View
import app.model.ElementModel
import divbinding.BindingContext
import divbinding.DivHostView
import expr.ExpressionResolver

class VisibilityTracker {
    /** Views being tracked, with the element each shows. */
    @JvmField
    val trackedViews = TrackedViews()

    fun untrack(context: BindingContext, view: View, element: ElementModel) {
        trackedViews.views.remove(view)
    }

    class TrackedViews {
        @JvmField
        val views = LinkedHashMap<View, ElementModel>()

        fun createMap(): Map<View, ElementModel> = LinkedHashMap(views)
    }

    companion object {
        @JvmStatic
        fun trackVisibility(tracker: VisibilityTracker, divView: DivHostView, resolver: ExpressionResolver, view: View?, content: Any?) {}
    }
}
