// Stand-in for DivKit's div helpers (renamed into package "divutil"): only what TaggedWrapper.kt
// and the tooltip files call.
package divutil

import android.graphics.Canvas
import android.view.View
import divmodel.DivStateInfo

object DivUtils {
    /** A missing state is empty. */
    @JvmStatic
    fun isEmpty(state: DivStateInfo?): Boolean = state == null

    /** Hands the views of a released tooltip to the releaser; the stand-in keeps no view state. */
    @JvmStatic
    fun releaseViews(view: View?, releaser: Any?) {}

    /** Draws a child's border decoration; the stand-in views have none. */
    @JvmStatic
    fun drawDecoration(view: View, canvas: Canvas) {}
}
