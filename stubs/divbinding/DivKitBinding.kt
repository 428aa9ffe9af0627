// Stand-in for DivKit's Div2View and BindingContext (renamed into package "divbinding"): only the
// members the library-fragment files call.
package divbinding

import android.view.View
import app.image.CancelHandle
import expr.ExpressionResolver

/** The div view that owns bound views: it keeps image loads and variables. */
open class DivHostView {
    /** Image loads started for its views; each is cancelled with the view. */
    @JvmField
    val loadReferences = ArrayList<Pair<CancelHandle, View>>()

    /** Variables set from input fields, by name. */
    @JvmField
    val variables = HashMap<String, String>()

    open fun addLoadReference(reference: CancelHandle, view: View) {
        loadReferences.add(reference to view)
    }

    open fun setVariable(name: String, value: String) {
        variables[name] = value
    }
}

/** The div view and expression resolver a binding runs with. */
open class BindingContext(
    @JvmField val divView: DivHostView,
    @JvmField val expressionResolver: ExpressionResolver
)
