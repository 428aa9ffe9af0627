// Stand-in for DivKit's stored card (renamed into package "storage"): a layout id and its card data.
package storage

import org.json.JSONObject

data class CardEntry(@JvmField val layoutId: String, @JvmField val data: JSONObject?)
