// Stand-in for DivKit's tabs pager pieces (renamed into package "pager"): only what TaggedWrapper.kt uses.
package pager

import android.content.Context
import androidx.viewpager.widget.ViewPager

/** A page change: the page's position. */
class PageEvent(@JvmField val position: Int)

interface PageChangeListener {
    fun setCurrentPage(pageEvent: PageEvent)

    fun onStateChanged(event: PageEvent)
}

/** The tabs' view pager. */
open class ScrollableViewPager(context: Context) : ViewPager(context)
