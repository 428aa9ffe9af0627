// Stand-in for DivKit's javax-style Provider (renamed into package "source"): hands out a component.
package source

interface SourceProvider {
    fun get(): Any?
}
