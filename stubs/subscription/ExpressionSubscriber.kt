// Stand-in for DivKit's ExpressionSubscriber (renamed into package "subscription"): collects expression subscriptions.
package subscription

import java.io.Closeable

interface ExpressionSubscriber {
    fun addSubscription(subscription: Closeable)
}
