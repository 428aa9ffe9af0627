/*
 * Holds one object in target and lets a caller reach it through many unrelated interfaces; kind
 * picks branches in a few methods and the starting container in one constructor. Each method casts
 * target to the single type it needs, so a method only works on a wrapper built around that type
 * and otherwise fails with a cast error. Four extension methods share one pattern: hasExtensions
 * gates the call, then each handler whose matches returns true is called in list order. The
 * companion helpers keep no state and do not use target.
 */
package app.bridge

import divmodel.DivData
import divmodel.DivStateInfo
import content.ContentHandler
import http.ExtensionHost
import http.Request
import config.ConfigSource
import app.ads2.AdLoadListener
import app.ads2.AdParams
import app.script.DeclarationList
import app.script.EvaluationException
import app.script.Expression
import app.script.ValueType
import operators.ComparisonOperator
import operators.GreaterEqualOperator
import operators.GreaterThanOperator
import operators.LessEqualOperator
import operators.LessThanOperator
import values.ColorValue
import values.DateTimeValue
import values.UrlValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.SafeFlowCollector
import divbinding.BindingContext as DivContext
import divbinding.DivHostView as DivView
import divviews.CustomDivView
import expr.ExpressionResolver
import divutil.DivUtils
import params.ParamKey
import app.descriptors.Descriptor
import app.ui.TaskRunnable
import app.ads.scar.ScarAdLoaderFactory
import app.ads.primary.RewardedAdHolder
import app.ads.primary.RewardedAdRecord
import app.ads.secondary.InterstitialAdHolder
import app.ads.secondary.InterstitialRecord
import app.jsbridge.JsCallbackHandler
import extensions.DivExtensionHandler
import pager.PageChangeListener
import pager.PageEvent
import pager.ScrollableViewPager
import callback.ConfigSource as ResponseListener
import app.game.GameActivity
import app.game.model.GameDataFacade
import com.yandex.div.R
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import android.content.pm.ActivityInfo
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.viewpager.widget.ViewPager
import org.cocos2dx.javascript.utils.CCJsApi
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLConnection
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Multipurpose wrapper whose behavior is selected by [kind] and which operates on [target].
 */
class TaggedWrapper :
    ExtensionHost,
    ConfigSource,
    AdLoadListener,
    Flow<Any?>,
    OnUserEarnedRewardListener,
    ResponseListener,
    org.chromium.net.c,
    PageChangeListener,
    ContentHandler {

    /**
     * Read by onAdLoaded (10) and onUserEarnedReward (12); the handler-list and pager constructors
     * fix it at 22 and 6.
     */
    @JvmField
    val kind: Int

    /**
     * Set once by a constructor; every instance method except isJsonObject casts it, so a cast of
     * null or of the wrong type throws.
     */
    @JvmField
    var target: Any? = null

    /**
     * shared is ignored and target stays null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, shared: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Example: kind 18 gives a ConcurrentHashMap sized 16, kind 4 gives null, and an unlisted
        // kind such as 7 gives a LinkedHashMap.
        target = initialize(kind)
    }

    constructor(extensionHandlers: List<DivExtensionHandler>) {
        kind = 22
        target = extensionHandlers
    }

    constructor(scrollableViewPager: ScrollableViewPager) {
        kind = 6
        target = scrollableViewPager
    }

    companion object {
        private fun defaultMutableMap(): MutableMap<Any, Any> = LinkedHashMap()

        private fun initialize(kind: Int): Any? {
            return when (kind) {
                3 -> ConcurrentLinkedQueue<Any>()
                4 -> null
                17 -> JSONObject()
                18 -> ConcurrentHashMap<Any, Any>(16)
                23 -> SparseArray<Any>()
                25 -> WeakHashMap<Any, Any>()
                else -> defaultMutableMap()
            }
        }

        @JvmStatic
        fun applyElevation(context: DivContext, state: DivStateInfo?, targetView: View) {
            // A CustomDivView binds its own elevation, so the generic rule below is skipped for
            // it.
            if (targetView is CustomDivView) {
                targetView.bindElevation(context, state, targetView)
                return
            }

            // Short-circuit order means the elevation expression is only evaluated once state is
            // non-null and non-empty.
            val shouldElevate =
                state != null &&
                    !DivUtils.isEmpty(state) &&
                    state.elevationFlag.evaluate(context.expressionResolver) &&
                    state.customShadow == null

            // Writing 0 in the else branch also clears an elevation left by an earlier bind of a
            // reused view.
            targetView.setElevation(
                if (shouldElevate) {
                    targetView.resources.getDimension(R.dimen.div_shadow_elevation)
                } else {
                    0f
                }
            )
        }

        @JvmStatic
        fun coerceToTypes(declarations: DeclarationList, args: ArrayList<Any?>): ArrayList<Any?> {
            // Needs at least one declaration whenever args is non-empty, since the index below
            // falls back to lastIndex.
            val declarationList = declarations.items()

            return ArrayList<Any?>(args.size).apply {
                args.forEachIndexed { index, value ->
                    // Arguments past the last declaration reuse the last declared type
                    val declarationIndex = if (index <= declarationList.lastIndex) index else declarationList.lastIndex
                    // Example: with 3 declarations and 5 arguments, arguments 3 and 4 both use
                    // declaration 2.
                    val targetType = declarationList[declarationIndex].type

                    // Null and any unlisted class throw EvaluationException, which aborts the
                    // whole coercion rather than skipping one argument.
                    val runtimeType = when {
                        value is Long -> ValueType.INTEGER
                        value is Double -> ValueType.NUMBER
                        value is Boolean -> ValueType.BOOLEAN
                        value is String -> ValueType.STRING
                        value is DateTimeValue -> ValueType.DATETIME
                        value is ColorValue -> ValueType.COLOR
                        value is UrlValue -> ValueType.URL
                        value is JSONObject -> ValueType.DICT
                        value is JSONArray -> ValueType.ARRAY
                        value == null -> throw EvaluationException("Unable to find type for null", null)
                        else -> throw EvaluationException("Unable to find type for ${value::class.java.name}", null)
                    }

                    add(
                        if (targetType != runtimeType) {
                            // The only conversion is widening: a Long where NUMBER is declared,
                            // such as 3L, becomes 3.0; every other mismatch passes through
                            // unchanged.
                            when {
                                targetType == ValueType.NUMBER && value is Long -> value.toDouble()
                                else -> value
                            }
                        } else {
                            value
                        }
                    )
                }
            }
        }

        @JvmStatic
        fun compare(operator: ComparisonOperator, left: Comparable<Any>, right: Comparable<Any>): Boolean {
            // Goes through Comparable.compareTo; an operator subclass not listed throws
            // NoWhenBranchMatchedException.
            return when (operator) {
                is LessThanOperator -> left < right
                is LessEqualOperator -> left <= right
                is GreaterEqualOperator -> left >= right
                is GreaterThanOperator -> left > right
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Page-state events are ignored.
     */
    override fun onStateChanged(event: PageEvent) = Unit

    override fun isJsonObject(value: Any): Boolean = value is JSONObject

    /**
     * Shares this object's monitor with putList, so a get-or-create and a put never interleave on
     * one wrapper.
     */
    @Synchronized
    override fun getList(request: Request): List<Any?> {
        val cache = (target as com.smaato.sdk.core.remoteconfig.global.e).a
        // getOrPut stores the new empty list, so later calls with the same cache key get that same
        // list.
        return cache.getOrPut(request.cacheKey) { ArrayList() }
    }

    /**
     * Needs target to be a ParcelFileDescriptor; a statSize of -1 means it is not a regular file.
     */
    override fun b(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            // Closed before throwing because nothing else will own the descriptor on this path.
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // The stream now owns the descriptor and closes it when the channel's stream is closed.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    @Synchronized
    override fun putList(request: Request, value: List<Any?>) {
        (target as com.smaato.sdk.core.remoteconfig.global.e).a(request, value)
    }

    /**
     * Delegates to the Flow held in target, handing it the collector wrapped in SafeFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as Flow<Any?>).collect(SafeFlowCollector(collector, 1))
    }

    /**
     * Requires target to be the handler list from the list constructor, as do notifyBind,
     * preprocess and notifyUnbind.
     */
    fun notifyBeforeBind(view: DivView, resolver: ExpressionResolver, element: View, payload: DivData) {
        if (!hasExtensions(payload)) {
            return
        }

        (target as List<DivExtensionHandler>).forEach { extension ->
            if (extension.matches(payload)) {
                extension.beforeBindView(view, resolver, element, payload)
            }
        }
    }

    fun notifyBind(view: DivView, resolver: ExpressionResolver, element: View, payload: DivData) {
        if (!hasExtensions(payload)) {
            return
        }

        (target as List<DivExtensionHandler>).forEach { extension ->
            if (extension.matches(payload)) {
                extension.bindView(view, resolver, element, payload)
            }
        }
    }

    /**
     * Only an IOException from close is swallowed; a failed cast still propagates.
     */
    fun closeQuietly() {
        try {
            (target as URLConnection).inputStream.close()
        } catch (_: IOException) {
        }
    }

    /**
     * An EvaluationException passes out unchanged; any other Exception is wrapped, using an empty
     * message when it has none.
     */
    fun evaluate(expression: Expression): Any? {
        return try {
            expression.evaluate(this)
        } catch (error: EvaluationException) {
            throw error
        } catch (error: Exception) {
            throw EvaluationException(error.message.orEmpty(), error)
        }
    }

    /**
     * Returns null when the descriptor has no entry or the inner map lacks key; an inner value
     * that is not a Map throws.
     */
    fun lookup(descriptor: Descriptor, key: ParamKey?): Any? {
        return (target as ConcurrentHashMap<*, *>)[descriptor]
            ?.let { it as Map<*, *> }
            ?.get(key)
    }

    override fun setCurrentPage(pageEvent: PageEvent) {
        (target as ViewPager).currentItem = pageEvent.position
    }

    /**
     * A URLConnection that is not HTTP yields 0; for HTTP, reading responseCode may open the
     * connection and can throw IOException.
     */
    fun getResponseCode(): Int {
        return when (val connection = target as URLConnection) {
            is HttpURLConnection -> connection.responseCode
            else -> 0
        }
    }

    /**
     * True only when the payload lists at least one extension and at least one handler is
     * registered.
     */
    fun hasExtensions(payload: DivData): Boolean {
        val payloadExtensions = payload.extensions
        return payloadExtensions != null &&
            payloadExtensions.isNotEmpty() &&
            (target as List<*>).isNotEmpty()
    }

    /**
     * Kind 10 stores a rewarded holder, every other kind an interstitial holder, each under the
     * app id from the loader's params.
     */
    override fun onAdLoaded() {
        if (kind == 10) {
            val loader = target as TaskRunnable
            ((loader.arg2 as ScarAdLoaderFactory).loadedAds as ConcurrentHashMap<Any, Any>)[(loader.arg1 as AdParams).appId] =
                loader.target as RewardedAdHolder
            return
        }

        val loader = target as TaskRunnable
        ((loader.arg2 as ScarAdLoaderFactory).loadedAds as ConcurrentHashMap<Any, Any>)[(loader.arg1 as AdParams).appId] =
            loader.target as InterstitialAdHolder
    }

    /**
     * The error is not forwarded; the JS callback named in the handler is called with its callback
     * id.
     */
    override fun onError(error: Exception?) {
        val callbackContext = target as JsCallbackHandler
        CCJsApi.callJsCallback(
            callbackContext.callbackName,
            "",
            callbackContext.callbackId
        )
    }

    /**
     * RewardItem is unused; kind 12 notifies a rewarded record, any other kind an interstitial
     * record.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        if (kind == 12) {
            (target as RewardedAdRecord).callback.onUserEarnedReward()
            return
        }

        (target as InterstitialRecord).callback.onUserEarnedReward()
    }

    fun preprocess(payload: DivData, resolver: ExpressionResolver) {
        if (!hasExtensions(payload)) {
            return
        }

        (target as List<DivExtensionHandler>).forEach { extension ->
            if (extension.matches(payload)) {
                extension.preprocess(payload, resolver)
            }
        }
    }

    fun setFullscreen(enabled: Boolean) {
        val activity = target as GameActivity
        if (enabled) {
            // The attributes are assigned back to the window so that the changed flags take
            // effect.
            activity.window.attributes = activity.window.attributes.apply {
                // Adds fullscreen and keep-screen-on, then pins landscape with a low-profile
                // system UI.
                flags = flags or FLAG_FULLSCREEN or FLAG_KEEP_SCREEN_ON
            }
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.window.attributes = activity.window.attributes.apply {
                // The inverted mask clears just those two bits and leaves all other flags as they
                // were.
                flags = flags and (FLAG_FULLSCREEN or FLAG_KEEP_SCREEN_ON).inv()
            }
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun notifyUnbind(view: DivView, resolver: ExpressionResolver, element: View, payload: DivData) {
        if (!hasExtensions(payload)) {
            return
        }

        (target as List<DivExtensionHandler>).forEach { extension ->
            if (extension.matches(payload)) {
                extension.unbindView(view, resolver, element, payload)
            }
        }
    }

    /**
     * Throws unless target is a JSONObject, as with the kind 17 initializer.
     */
    override fun getJson(): Any? = target as JSONObject

    /**
     * Logs the info, then passes a new object built from this wrapper with 7 to the game data
     * facade.
     */
    override fun onResponse(info: Any?) {
        "rechrgeInfo: $info".also { Log.d("jswrapper-Java", it) }
        GameDataFacade.getInstance()
            .generateRechargeData(
                com.smaato.sdk.core.remoteconfig.publisher.DownloadStore(this, 7)
            )
    }
}
