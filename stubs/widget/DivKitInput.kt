// Stand-in for DivKit's input view and its text watcher (renamed into package "widget"): the
// watcher hands every text change to the view's change listeners.
package widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class VariableEditText(context: Context) : EditText(context) {
    @JvmField
    var textWatcher: TextWatcher? = null

    @JvmField
    val changeListeners: MutableList<(Any?) -> Unit> = ArrayList()
}

class TextChangeWatcher(@JvmField val editText: VariableEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        for (listener in editText.changeListeners) {
            listener(s)
        }
    }
}
