// Stand-in for kotlinx.coroutines' internal SafeCollector under a renamed package (not served under
// this name): wraps a collector and passes every value on to it.
package flow

import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    /**
     * Unlike the SafeCollector in kotlinx.coroutines, this emit does not check that it is called
     * from the collecting coroutine's context, so an emission from a different context is passed
     * on rather than rejected.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
