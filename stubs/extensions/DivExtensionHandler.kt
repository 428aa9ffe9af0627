// Stand-in for DivKit's DivExtensionHandler (renamed into package "extensions"): only the members TaggedWrapper.kt calls.
package extensions

import android.view.View
import divbinding.DivHostView
import divmodel.DivData
import expr.ExpressionResolver

interface DivExtensionHandler {
    fun matches(data: DivData): Boolean

    fun beforeBindView(view: DivHostView, resolver: ExpressionResolver, element: View, data: DivData) {}

    fun bindView(view: DivHostView, resolver: ExpressionResolver, element: View, data: DivData)

    fun unbindView(view: DivHostView, resolver: ExpressionResolver, element: View, data: DivData)

    fun preprocess(data: DivData, resolver: ExpressionResolver) {}
}
