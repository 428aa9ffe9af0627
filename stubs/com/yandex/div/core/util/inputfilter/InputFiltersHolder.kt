// Stand-in for DivKit's InputFiltersHolder (com.yandex.div.core.util.inputfilter): its filters
// decide whether a value is accepted, and it keeps the accepted value and cursor position.
package com.yandex.div.core.util.inputfilter

class InputFiltersHolder(@JvmField val filters: List<(String) -> Boolean> = emptyList()) {
    private var currentValue: String = ""
    private var cursorPosition: Int = 0

    fun checkValue(value: String): Boolean = filters.all { it(value) }

    fun setCurrentValue(value: String) {
        currentValue = value
    }

    fun setCursorPosition(position: Int) {
        cursorPosition = position
    }
}
