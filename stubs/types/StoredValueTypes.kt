// Stand-in for DivKit's stored-value type codes (renamed into package "types"): 1 string, 2 integer,
// 3 boolean, 4 number, 5 color, 6 url, 7 array, 8 dict; 0 is an unknown name.
package types

object StoredValueTypes {
    private val NAMES = listOf("string", "integer", "boolean", "number", "color", "url", "array", "dict")

    @JvmStatic
    fun fromString(name: String): Int = NAMES.indexOf(name) + 1
}

object ValueTypes {
    /** The 0-based position of a type code. */
    @JvmStatic
    fun ordinal(type: Int): Int = type - 1
}
