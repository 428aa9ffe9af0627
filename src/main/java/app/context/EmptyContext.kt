/*
 * A context with no elements: lookups give null, fold returns the initial value untouched,
 * removing any key returns itself, and adding a context yields that context unchanged.
 */
package app.context

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    /**
     * context中放入[context]后的内容
     */
    override fun plus(context: CoroutineContext): CoroutineContext = context

    /**
     * 减去任何key，得到的都是当前对象本身。
     */
    override fun minusKey(key: Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
