// Stand-in for DivKit's pager size observer (renamed into package "app.pager"): its pager and the last size seen.
package app.pager

import androidx.viewpager2.widget.ViewPager2

class PagerSizeObserver(@JvmField val viewPager: ViewPager2) {
    @JvmField
    var lastSize = 0
}
