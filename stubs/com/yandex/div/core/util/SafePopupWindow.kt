// Stand-in for DivKit's SafePopupWindow (com.yandex.div.core.util): a PopupWindow.
package com.yandex.div.core.util

import android.view.View
import android.widget.PopupWindow

open class SafePopupWindow(contentView: View?, width: Int, height: Int) : PopupWindow(contentView, width, height)
