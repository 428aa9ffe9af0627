// Stand-in for DivKit's per-tag patch cache (renamed into package "cache"): lists by id.
package cache

class TagCache {
    @JvmField
    val entries: MutableMap<String, Any?> = LinkedHashMap()
}
