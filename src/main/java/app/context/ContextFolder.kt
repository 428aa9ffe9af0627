/*
 * Supplies two-argument fold operations selected by kind: kind 0 builds comma-separated text from
 * elements, and any other kind adds an element to an accumulated context. The companion holds one
 * shared instance of each, with kinds 0 and 1.
 */
package app.context

import kotlin.jvm.internal.Lambda

// Fold operations: kind 0 joins elements into a string, any other kind merges contexts
class ContextFolder(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        0 -> {
            val text = acc as String
            val item = element as Element

            // An empty accumulator gets no leading separator, so folding A then B starting from ""
            // yields "A", then "A, B".
            if (text.isEmpty()) {
                item.toString()
            } else {
                "$text, $item"
            }
        }
        else -> {
            val context = acc as CoroutineContext
            val item = element as Element
            val merged: CoroutineContext = item

            // Any element with the same key is dropped from the accumulated context first, so the
            // new item replaces it instead of appearing twice.
            val minusKey = context.minusKey(item.key)

            // 返回EmptyContext，代表context.minusKey(context.key)
            if (minusKey !== EmptyContext) {
                // When an interceptor is present, it is taken out and placed as the first argument
                // of the outer CombinedContext. With a rest R and an interceptor I, adding X gives
                // CombinedContext(I, CombinedContext(X, R)), or CombinedContext(I, X) when R is
                // empty.
                val interceptor = minusKey.get(InterceptorKey) as ContinuationInterceptor?

                if(interceptor == null) {
                    CombinedContext(item, minusKey)
                } else {
                    // 取出拦截器
                    val left = minusKey.minusKey(InterceptorKey)

                    when {
                        left === EmptyContext -> CombinedContext(interceptor, merged)
                        else -> {
                            CombinedContext(interceptor, CombinedContext(item, left))
                        }
                    }
                }
            } else {
                // context.minusKey(context.key) == EmptyContext
                merged
            }
        }
    }

    companion object {
        @JvmField
        val joinFolder = ContextFolder(2, 0)

        @JvmField
        val plusFolder = ContextFolder(2, 1)
    }
}
