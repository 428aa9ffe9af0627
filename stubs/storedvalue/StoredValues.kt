// Stand-in for DivKit's typed stored values and storage errors (renamed into package "storedvalue"):
// only the constructors and members the library-fragment files use.
package storedvalue

import org.json.JSONArray
import org.json.JSONObject
import support.Base
import variables.StoredValue

abstract class TypedStoredValue(private val valueName: String, private val stored: Any) : Base(), StoredValue {
    override fun getName(): String = valueName

    override fun getValue(): Any? = stored
}

class StringValue(name: String, value: String) : TypedStoredValue(name, value)
class IntegerValue(name: String, value: Long) : TypedStoredValue(name, value)
class BooleanValue(name: String, value: Boolean) : TypedStoredValue(name, value)
class DoubleValue(name: String, value: Double) : TypedStoredValue(name, value)
class ColorValue(name: String, value: Int) : TypedStoredValue(name, value)
class UrlValue(name: String, value: String) : TypedStoredValue(name, value)
class ArrayValue(name: String, value: JSONArray) : TypedStoredValue(name, value)
class DictValue(name: String, value: JSONObject) : TypedStoredValue(name, value)

class StoredValueDeclarationException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** Selects the stored entry of one key. */
class StoredValueKeyFilter(@JvmField val key: String, @JvmField val kind: Int)
