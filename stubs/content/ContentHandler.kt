// Stand-in for DivKit's TypeHelper default-value half (renamed into package "content"): only the member TaggedWrapper.kt overrides.
package content

interface ContentHandler {
    fun getJson(): Any?
}
