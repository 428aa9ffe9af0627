// Stand-in for DivKit's DivDataTag (renamed into package "tags"): the id of a div data.
package tags

data class DataTag(@JvmField val id: String)
