// Stand-in for a per-request list cache interface (renamed library code, origin unclear): only the members TaggedWrapper.kt overrides.
package http

interface ExtensionHost {
    fun getList(request: Request): List<Any?>

    fun putList(request: Request, value: List<Any?>)
}

/** A request, known by its cache key. */
class Request(@JvmField val cacheKey: Any)
