/*
 * A minimal model of coroutine contexts: a context is a single Element, the EmptyContext, or a
 * CombinedContext that chains an element onto the rest. Lookups walk the chain from the newest
 * element and fold walks it from the oldest. plus folds another context into this one through
 * ContextFolder, while minusKey rebuilds the chain without one key.
 */
package app.context

/**
 * An indexed set of [Element]s, each found by its [Key] (the shape of Kotlin's CoroutineContext).
 */
interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /** Elements of [context] replace those of this context with the same key. */
    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold(this) { acc, element -> ContextFolder.plusFolder.invoke(acc, element) as CoroutineContext }

    fun minusKey(key: Key<*>): CoroutineContext
}

/** The key of a context element of type [E]. */
interface Key<E : Element>

/** A context made of a single element. */
interface Element : CoroutineContext {
    val key: Key<*>
}

/** The element that intercepts continuations; ContextFolder keeps it first. */
interface ContinuationInterceptor : Element

/** The key of the [ContinuationInterceptor]. */
object InterceptorKey : Key<ContinuationInterceptor>

/** A continuation that runs in a context (the shape of Kotlin's Continuation). */
interface Continuation {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}

/**
 * A context of more than one element: [head] (the element added last, or the interceptor) and
 * [rest]. Folding visits [rest] first, so elements come in the order they were added.
 */
class CombinedContext(private val head: Element, private val rest: CoroutineContext) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? {
        // head is asked first, so an element in head hides one with the same key further down.
        head[key]?.let { return it }
        return rest[key]
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(rest.fold(initial, operation), head)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Only the first match is removed; when head matches, the rest is returned as it is.
        if (head[key] != null) return rest
        val newRest = rest.minusKey(key)
        return when {
            // Returning this when nothing changed keeps unchanged contexts shared, and a rest that
            // became empty leaves head alone as the context. For example, removing B from A, B, C
            // gives CombinedContext(C, A).
            newRest === rest -> this
            newRest === EmptyContext -> head
            else -> CombinedContext(head, newRest)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        val mine = fold(ArrayList<Element>()) { list, e -> list.add(e); list }
        val theirs = other.fold(ArrayList<Element>()) { list, e -> list.add(e); list }
        // Compares the elements as sets, regardless of order.
        return mine.size == theirs.size && mine.containsAll(theirs)
    }

    override fun hashCode(): Int = rest.hashCode() + head.hashCode()

    override fun toString(): String = "[" + fold("") { acc, e -> ContextFolder.joinFolder.invoke(acc, e) as String } + "]"
}
