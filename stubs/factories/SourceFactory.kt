// Stand-in for DivKit's provider-reading lambda (renamed into package "factories"): reads its provider when invoked.
package factories

import source.SourceProvider

class SourceFactory(@JvmField val provider: SourceProvider, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = provider.get()
}
