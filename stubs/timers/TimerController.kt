// Stand-in for DivKit's timer controller (renamed into package "timers"): the timers of a div data.
package timers

class TimerController {
    @JvmField
    var timers: List<Any?> = emptyList()

    /** Re-reads the timers; the stand-in runs no timers. */
    fun refresh() {}
}
