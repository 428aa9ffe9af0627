// Stand-in for DivKit's tabs (renamed into package "tabs"): only what DownloadStore.kt uses.
package tabs

/** A tab, by its position. */
class Tab(@JvmField val position: Int)

interface TabListener {
    fun onPageSelected(tab: Tab)
}

interface TabSelectionListener {
    fun onPageChanged(tab: Tab)
}

/** The tab titles strip: its items and the listener told about selections. */
class TabTitlesLayout {
    @JvmField
    var listener: Any? = null

    @JvmField
    var items: List<Any?>? = null
}

/** Runs a tab's action. */
interface TabActionHandler {
    fun handle(action: Any)
}

/** Moves the tab pages. */
interface TabPager {
    fun setCurrentItem(index: Int)
}

class TabsController(@JvmField val actionHandler: TabActionHandler, @JvmField val pager: TabPager)
