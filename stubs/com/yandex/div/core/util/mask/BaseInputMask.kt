// Stand-in for DivKit's BaseInputMask (com.yandex.div.core.util.mask): keeps the raw value; the
// stand-in applies no pattern, so the value is the raw value.
package com.yandex.div.core.util.mask

open class BaseInputMask {
    private var rawValue: String = ""

    open fun overrideRawValue(newRawValue: String) {
        rawValue = newRawValue
    }

    open val value: String
        get() = rawValue
}
