// Stand-in for DivKit's two-way variable updater (renamed into package "listeners"): receives the field's new value.
package listeners

fun interface ValueListener {
    fun update(value: Any?)
}
