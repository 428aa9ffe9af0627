// Stand-in for DivKit's lazy-provider helper (renamed into package "helpers"): only what DownloadStore.kt calls.
package helpers

object Lazies {
    /** A lazy value computed once by [initializer] on first use. */
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
