/*
 * Base class for a keyed context element whose fold, lookup, key removal and combination all
 * forward to AdStateHolder, passing the element itself with the arguments, so subclasses only
 * supply the key.
 */
package app.context

import state.AdStateHolder

/**
 * Base class for a context element identified by its [key].
 */
public abstract class AbstractContextElement(key: Key<*>) : Element {

    override val key: Key<*> = key

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = AdStateHolder.foldElement(this, initial, operation)

    override fun <E : Element> get(key: Key<E>): E? = AdStateHolder.getElement(this, key)

    override fun minusKey(key: Key<*>): CoroutineContext = AdStateHolder.minusElementKey(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext = AdStateHolder.plusContext(this, context)
}
