// Stand-in for DivKit's slider binder (renamed into package "app.binding"): its error holder.
package app.binding

class SliderBinder(@JvmField val errorHolder: ErrorHolder?)

/** Errors reported for a div view; notifyChanged tells observers the list changed. */
class ErrorHolder {
    @JvmField
    val errors: MutableList<Throwable> = ArrayList()

    @JvmField
    var changeCount = 0

    fun notifyChanged() {
        changeCount++
    }
}
