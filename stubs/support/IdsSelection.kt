// Stand-in for DivKit's storage id selection (renamed into package "support"): the ids a query selects.
package support

class IdsSelection(@JvmField val ids: Set<String>, @JvmField val kind: Int)
