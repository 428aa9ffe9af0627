// Stand-in for DivKit's storage statement wrapper (renamed into package "statements").
package statements

class StorageStatementWrapper(@JvmField val statement: Any, @JvmField val kind: Int)
