// Stand-in for DivKit's colour parser (renamed into package "colors"): "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" to ARGB.
package colors

import values.ColorValue

object ColorParser {
    @JvmStatic
    fun parseColor(text: String): Int = ColorValue.parse(text).value
}
