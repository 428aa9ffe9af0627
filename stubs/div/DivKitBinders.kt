// Stand-in for DivKit's action-enabled binder pieces and the Smaato config URL builder that R8
// merged into package "div": only what app.payment.PayCallbackHandler uses.
package div

import android.view.View
import app.payment.PayCallbackHandler
import divbinding.DivHostView
import divmodel.DivAction
import divmodel.DivElement
import expr.ExpressionResolver
import java.io.Closeable
import java.lang.ref.WeakReference

/** Told when an action's enabled flag changes. */
class EnabledChangeCallback(
    @JvmField val handler: PayCallbackHandler,
    @JvmField val divView: DivHostView,
    @JvmField val resolver: ExpressionResolver,
    @JvmField val target: View,
    @JvmField val div: DivElement,
    @JvmField val action: DivAction
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}

/** An observation of an action, linked weakly to its view. */
class SubscriptionBinding(@JvmField val disposable: Closeable, view: View) {
    @JvmField
    val linkTo = WeakReference(view)
}

/** The subscription a view holds for its bound actions. */
class ViewSubscription(@JvmField val kind: Int, @JvmField val handler: PayCallbackHandler, @JvmField val view: View) : Closeable {
    override fun close() {}
}

/** The config URLs being built; unset ones are null. */
class UrlsBuilder {
    @JvmField var apiUrl: Any? = null
    @JvmField var violationsAggregatorUrl: Any? = null
    @JvmField var ubUrl: Any? = null
    @JvmField var publisherConfigUrl: Any? = null
    @JvmField var publisherLogUrl: Any? = null
    @JvmField var eventLogUrl: Any? = null
}
