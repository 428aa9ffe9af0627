// Stand-in for DivKit's two-way variable binder callbacks (renamed into package "support"): only the members PayCallbackHandler overrides.
package support

import listeners.ValueListener

interface VariableCallbacks {
    fun onValueChanged(value: Any?)

    fun setChangeListener(listener: ValueListener)
}
