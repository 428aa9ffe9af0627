// Stand-in for DivKit's custom div view (renamed into package "divviews"): binds its own elevation.
package divviews

import android.view.View
import divbinding.BindingContext
import divmodel.DivStateInfo

interface CustomDivView {
    fun bindElevation(context: BindingContext, state: DivStateInfo?, view: View)
}
