// Stand-in for DivKit's RawJson (renamed into package "rawjson"): a stored JSON object by id.
package rawjson

import org.json.JSONObject

data class RawJson(@JvmField val id: String, @JvmField val data: JSONObject?)
