/*
 * Acts as a multipurpose holder whose five untyped fields are cast to different types depending on
 * the role it plays. Those roles are a div action subscription binder, a remote-config builder, an
 * edit-text variable callback, a card store reader and a payment-order response handler. Each
 * method casts the fields to the types it expects, so an instance works only for the methods that
 * match what its creator stored. bindSubscriptions and unbind share two maps: the
 * action-to-binding map in buttonSizes and the view-to-actions map in features. The companion
 * builds a GenericConfig by filling unset builder fields with defaults, creates the card tables
 * and wraps database errors.
 */
package app.payment

import divbinding.DivHostView as DivView
import div.EnabledChangeCallback
import div.SubscriptionBinding
import div.UrlsBuilder
import div.ViewSubscription

import divmodel.DivAction
import divmodel.DivElement

import widget.TextChangeWatcher
import widget.VariableEditText

import android.app.Activity
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import bwdwz.fxu.kq.CompletionHandler

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.smaato.sdk.core.BuildConfig
import com.smaato.sdk.core.remoteconfig.global.BuildConfigProvider
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonDelays
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonSizes
import com.smaato.sdk.core.remoteconfig.global.ConfigFeatures
import com.smaato.sdk.core.remoteconfig.global.ConfigProperties
import com.smaato.sdk.core.remoteconfig.global.ConfigUrls
import com.smaato.sdk.core.remoteconfig.global.GenericConfig
import com.yandex.div.core.util.inputfilter.InputFiltersHolder
import com.yandex.div.core.util.mask.BaseInputMask

import `fun`.app.sdk.billing.Helper

import app.game.MyApplication

import java.util.WeakHashMap

import app.database.CursorProvider
import app.database.DatabaseConnection
import app.database.DatabaseOpener
import app.database.ListenerAdapter
import app.net.callbacks.ApiClient
import app.net.callbacks.PaymentResultCallback
import app.game.model.GameDataFacade
import config.SizesBuilder
import expr.ExpressionResolver
import listeners.ValueListener
import callback.ConfigSource as RequestCallback
import storage.CardEntry
import support.IdsSelection
import support.VariableCallbacks
import subscription.ExpressionSubscriber as SubscriptionHolder

class PayCallbackHandler : VariableCallbacks, RequestCallback {
    // The same fields hold different values depending on the role the instance is used in.
    @JvmField
    var urls: Any? = null

    @JvmField
    var properties: Any? = null

    @JvmField
    var features: Any? = null

    @JvmField
    var buttonSizes: Any? = null

    @JvmField
    var buttonDelays: Any? = null

    /**
     * Removes the action's binding from the buttonSizes map, closes its disposable and drops the
     * action from its view's set in features; it returns early when the action had no binding.
     */
    fun unbind(action: DivAction) {
        val target = (buttonSizes as HashMap<DivAction, SubscriptionBinding>).remove(action) ?: return
        target.disposable.close()
        // If linkTo yields no view, the view-side set is left untouched and only the map entry and
        // disposable are cleared.
        val link = target.linkTo.get() as View? ?: return
        (features as WeakHashMap<View, MutableSet<DivAction>>)[link]?.remove(action)
    }

    /**
     * Reconciles the actions bound to target with the new list: shared actions keep their
     * observers, old-only actions are closed and new-only actions get a fresh isEnabled observer.
     * Example: old {A,B} and new [B,C] closes A, keeps B, observes C and records {B,C} for target.
     */
    fun bindSubscriptions(
        target: View,
        divView: DivView,
        resolver: ExpressionResolver,
        div: DivElement,
        subscriptions: ArrayList<DivAction>
    ) {
        // buttonDelays serves as a weak set of views that already carry the ViewSubscription, so
        // that subscription is added at most once per view, and only to SubscriptionHolder views.
        val linkedView = buttonDelays as WeakHashMap<View, Unit>
        if (!linkedView.containsKey(target) && target is SubscriptionHolder) {
            target.addSubscription(
                ViewSubscription(0, this, target)
            )
            linkedView[target] = Unit
        }

        val targetToSources = features as WeakHashMap<View, MutableSet<DivAction>>
        // A view seen for the first time has no entry, so every subscription in the list is
        // treated as new.
        val oldSubscriptions: Set<DivAction> = targetToSources[target] ?: emptySet()

        // Subscriptions present both before and now stay bound.
        val keptSubscriptions: Set<DivAction> = subscriptions.intersect(oldSubscriptions)
        val subscriptionsToAdd: MutableSet<DivAction> = keptSubscriptions.toMutableSet()
        val localMap = buttonSizes as HashMap<DivAction, SubscriptionBinding>
        oldSubscriptions.forEach { sub ->
            if (sub !in keptSubscriptions) {
                // Only dropped actions are closed here, so kept observers stay live without being
                // rebound.
                localMap.remove(sub)?.disposable?.close()
            }
        }
        subscriptions.forEach { subscription ->
            if (subscription !in keptSubscriptions) {
                subscriptionsToAdd.add(subscription)
                // unbind first clears any binding this action still holds, possibly on another
                // view, so one action never keeps two observers in the map.
                unbind(subscription)
                // The callback captures divView, resolver, target, div and the action, so an
                // enabled-state change is applied to this view.
                val disposable = subscription.isEnabled().observe(
                    resolver,
                    EnabledChangeCallback(this, divView, resolver, target, div, subscription)
                )
                localMap[subscription] = SubscriptionBinding(disposable, target)
            }
        }
        // The stored set is replaced, so the next call compares against exactly what is bound now.
        targetToSources[target] = subscriptionsToAdd
    }

    companion object {
        // Fills every unset value with its default and builds the config.
        @JvmStatic
        fun buildGenericConfig(builder: PayCallbackHandler): GenericConfig {
            // Each missing builder section is created and stored back, so the non-null casts
            // further down always find a value.
            val urlsBuilder = builder.urls as UrlsBuilder? ?: UrlsBuilder()
            builder.urls = urlsBuilder
            // properties holds a nested PayCallbackHandler that is reused as the numeric
            // properties builder.
            builder.properties = builder.properties as PayCallbackHandler? ?: PayCallbackHandler()
            builder.features = builder.features as com.smaato.sdk.core.remoteconfig.global.e?
                ?: com.smaato.sdk.core.remoteconfig.global.e()
            builder.buttonSizes = builder.buttonSizes as SizesBuilder? ?: SizesBuilder(21)
            builder.buttonDelays = builder.buttonDelays as com.smaato.sdk.core.remoteconfig.global.b?
                ?: com.smaato.sdk.core.remoteconfig.global.b()

            // Each URL keeps its preset value and otherwise falls back to a build-time default.
            urlsBuilder.apiUrl = urlsBuilder.apiUrl as String? ?: BuildConfig.SOMA_API_URL
            urlsBuilder.violationsAggregatorUrl =
                urlsBuilder.violationsAggregatorUrl as String? ?: BuildConfig.SOMA_VIOLATIONS_AGGREGATOR_URL
            urlsBuilder.ubUrl = urlsBuilder.ubUrl as String? ?: BuildConfigProvider.getSOMA_UB_URL()
            urlsBuilder.publisherConfigUrl =
                urlsBuilder.publisherConfigUrl as String? ?: BuildConfigProvider.getPublisherConfigUrl()
            urlsBuilder.publisherLogUrl =
                urlsBuilder.publisherLogUrl as String? ?: BuildConfigProvider.getPublisherLogUrl()
            urlsBuilder.eventLogUrl = urlsBuilder.eventLogUrl as String? ?: BuildConfigProvider.getEVENT_LOG_URL()
            val configUrls = ConfigUrls(
                urlsBuilder.apiUrl as String?,
                urlsBuilder.violationsAggregatorUrl as String?,
                urlsBuilder.ubUrl as String?,
                urlsBuilder.publisherConfigUrl as String?,
                urlsBuilder.publisherLogUrl as String?,
                urlsBuilder.eventLogUrl as String?,
                null
            )

            val propertiesBuilder = builder.properties as PayCallbackHandler
            // In the nested handler the five fields hold an Int, Long, Double, Long and Int in
            // that order; each is defaulted when unset and then passed positionally to
            // ConfigProperties.
            propertiesBuilder.urls = propertiesBuilder.urls as Int? ?: 1440
            propertiesBuilder.properties = propertiesBuilder.properties as Long? ?: 1200000L
            propertiesBuilder.features = propertiesBuilder.features as Double? ?: 0.01
            propertiesBuilder.buttonSizes = propertiesBuilder.buttonSizes as Long? ?: 0L
            propertiesBuilder.buttonDelays = propertiesBuilder.buttonDelays as Int? ?: 5
            val configProperties = ConfigProperties(
                propertiesBuilder.urls as Int?,
                propertiesBuilder.properties as Long?,
                propertiesBuilder.features as Double?,
                propertiesBuilder.buttonSizes as Long?,
                propertiesBuilder.buttonDelays as Int?,
                null
            )

            // An unset feature map becomes an empty HashMap, so ConfigFeatures is always given a
            // map.
            val featureMap = (builder.features as com.smaato.sdk.core.remoteconfig.global.e).a ?: HashMap()
            val configFeatures = ConfigFeatures(featureMap, null)

            val sizesBuilder = builder.buttonSizes as SizesBuilder
            // Unset or negative sizes are reset: for example, firstSize -3 becomes 20 and a null
            // secondSize becomes 30, while 0 and positive values are kept.
            val firstSize = sizesBuilder.firstSize as Int?
            if (firstSize == null || firstSize < 0) {
                sizesBuilder.firstSize = 20
            }
            val secondSize = sizesBuilder.secondSize as Int?
            if (secondSize == null || secondSize < 0) {
                sizesBuilder.secondSize = 30
            }
            val configButtonSizes = ConfigButtonSizes(
                sizesBuilder.firstSize as Int,
                sizesBuilder.secondSize as Int,
                null
            )

            val delaysBuilder = builder.buttonDelays as com.smaato.sdk.core.remoteconfig.global.b
            // Each delay option is created only when absent, so preset options pass through
            // unchanged.
            if (delaysBuilder.a == null) {
                delaysBuilder.a = ConfigButtonDelays.DelayOptions(8, 5)
            }
            if (delaysBuilder.b == null) {
                delaysBuilder.b = ConfigButtonDelays.DelayOptions(5, 3)
            }
            val configButtonDelays = ConfigButtonDelays(delaysBuilder.a, delaysBuilder.b, null)

            return GenericConfig(
                configUrls,
                configProperties,
                configFeatures,
                configButtonSizes,
                configButtonDelays,
                null
            )
        }

        @JvmStatic
        fun getColumnIndexOrThrow(handler: PayCallbackHandler, cursor: Cursor, columnName: String): Int {
            val index = cursor.getColumnIndex(columnName)
            if (index < 0) {
                // Column not found, throw an exception
                throw IllegalStateException("Column '$columnName' not found in cursor")
            }
            return index
        }

        @JvmStatic
        fun createTables(connection: DatabaseConnection) {
            // Creates the four card storage tables. Cards are keyed by layout_id with a group_id,
            // template_references maps a group and template id to a hash, and that hash keys
            // templates. IF NOT EXISTS leaves existing tables as they are.
            val sqLiteDatabase: SQLiteDatabase = connection.writableDatabase
            try {
                sqLiteDatabase.execSQL(
                    """
    CREATE TABLE IF NOT EXISTS cards(
    layout_id TEXT NOT NULL PRIMARY KEY,
    card_data BLOB NULLABLE,
    metadata BLOB NULLABLE,
    group_id TEXT NOT NULL)"""
                )
                sqLiteDatabase.execSQL(
                    """
    CREATE TABLE IF NOT EXISTS template_references(
    group_id TEXT NOT NULL,
    template_id TEXT NOT NULL,
    template_hash TEXT NOT NULL,
    PRIMARY KEY(group_id, template_id))"""
                )
                sqLiteDatabase.execSQL(
                    """
    CREATE TABLE IF NOT EXISTS templates(
    template_hash TEXT NOT NULL PRIMARY KEY,
    template_data BLOB NULLABLE)"""
                )
                sqLiteDatabase.execSQL(
                    """
    CREATE TABLE IF NOT EXISTS raw_json(
    raw_json_id TEXT NOT NULL PRIMARY KEY,
    raw_json_data BLOB NULLABLE)"""
                )
            } catch (e: SQLException) {
                // A SQL failure is rethrown with the original as its cause; tables created by
                // earlier statements in this call remain.
                throw SQLException("Create tables", e)
            }
        }

        /**
         * Wraps any exception in a StorageException whose message names the attempted action and
         * which keeps the original exception as its cause.
         */
        @JvmStatic
        fun wrapDbException(handler: PayCallbackHandler, e: Exception, action: String): StorageException =
            StorageException("Unexpected exception on database access: $action", null, e)
    }

    /**
     * Pushes an external variable value into the edit text, with null becoming an empty string.
     * With a mask in urls, the raw value goes through the mask, and the masked text is written to
     * the div variable named by buttonSizes (when set) and then shown. Otherwise an optional
     * filter holder in properties may reject the value, which leaves the text unchanged.
     */
    override fun onValueChanged(value: Any?) {
        val newValue = value as String? ?: ""
        val editText: TextView = features as VariableEditText
        val maskedTextChangedListener = urls as BaseInputMask?
        if (maskedTextChangedListener != null) {
            maskedTextChangedListener.overrideRawValue(newValue)
            val newText = maskedTextChangedListener.value
            val path = buttonSizes as String?
            if (path != null) {
                (buttonDelays as DivView).setVariable(path, newText)
            }
            editText.setText(maskedTextChangedListener.value)
        } else {
            val filters = properties as InputFiltersHolder?
            if (filters != null) {
                if (!filters.checkValue(newValue)) return
                filters.setCurrentValue(newValue)
                // The cursor is placed at the end of the new value, for example position 5 for
                // "12345".
                filters.setCursorPosition(newValue.length)
            }
            editText.setText(newValue)
        }
    }

    /**
     * Reads the stored cards whose layout ids are in layoutIds and copies each row into a
     * CardEntry; the result list is presized to the number of ids.
     */
    fun loadItems(layoutIds: Set<String>): ArrayList<CardEntry> {
        val result = ArrayList<CardEntry>(layoutIds.size)
        val selection = IdsSelection(layoutIds, 3)
        val storage = urls as com.smaato.sdk.core.remoteconfig.publisher.b
        val opener = storage.b as DatabaseOpener
        // Opening the database under the opener's lock increments its open count and records the
        // current thread as an active user.
        val database: SQLiteDatabase = synchronized(opener) {
            opener.database = opener.openHelper.readableDatabase
            opener.openCount++
            opener.activeThreads.add(Thread.currentThread())
            opener.database!!
        }
        val connection = storage.i(database)
        // use closes the cursor provider even if reading a row throws.
        CursorProvider(ConnectionSupplier(connection, 1), CardQuery(connection, selection)).use { provider ->
            val cursor = provider.getCursor()
            // An empty cursor, or one that cannot move to its first row, yields an empty list.
            if (cursor.count != 0 && cursor.moveToFirst()) {
                do {
                    val cardItem = CardRecord(this, cursor)
                    result.add(CardEntry(cardItem.layoutId, cardItem.data))
                    // The record is marked consumed only after its layout id and data have been
                    // copied into the entry.
                    cardItem.consumed = true
                } while (cursor.moveToNext())
            }
        }
        return result
    }

    override fun setChangeListener(listener: ValueListener) {
        // The text watcher is installed once per edit text and then reused, while each call
        // appends another adapted change listener.
        val changeListener = ListenerAdapter(8, this, listener)
        val editText = features as VariableEditText
        if (editText.textWatcher == null) {
            val textWatcher = TextChangeWatcher(editText)
            editText.addTextChangedListener(textWatcher)
            editText.textWatcher = textWatcher
        }
        editText.changeListeners.add(changeListener)
    }

    override fun onError(exception: Exception) {
        // A network failure is only logged; the completion handler in urls is not called.
        Log.i("jsw", "支付 订单生成失败! network error! ")
    }

    /**
     * Handles the order-creation response. A null value, or JSON without order_id, completes the
     * handler in urls with code 1 and a string-resource message. Otherwise the order id starts a
     * billing flow on the activity held in buttonSizes.
     */
    override fun onResponse(value: Any?) {
        Log.i("jsw", "支付 订单生成结果 : " + value)
        val apiClient = buttonDelays as ApiClient?
        val callback = urls as CompletionHandler<Any?>?
        if (value == null) {
            Log.i("jsw", "支付 订单生成失败!!!!! ")
            val message = MyApplication.appContext.getString(2131886538)
            callback!!.complete(ApiClient.buildResponse(1, message, null))
            return
        }
        // parseObject can return null, and the check below treats that the same as a missing
        // order_id.
        val jsonObject: JSONObject? = JSON.parseObject(value.toString())
        if (jsonObject == null || !jsonObject.containsKey("order_id")) {
            Log.i("jsw", "支付 订单生成失败!!!!! ")
            val message = MyApplication.appContext.getString(2131886538)
            callback!!.complete(ApiClient.buildResponse(1, message, null))
            return
        }
        val orderId = jsonObject.getString("order_id")
        val appBridge = GameDataFacade.getInstance()
        // properties holds the product id, which is used both to look up the order type and in the
        // billing call.
        val product = properties as String?
        val productType = appBridge.getOrderdType(product)

        // Helper.pay/subscribe take the DSBridge handler typed <String>; PaymentResultCallback implements it raw.
        @Suppress("UNCHECKED_CAST")
        val productIdCallback = PaymentResultCallback(this, orderId) as CompletionHandler<String>
        val payId = features as String?
        Log.i("jsw", "支付  拉起google收银台 订单类型 $productType  方案id：$payId")
        val activity = buttonSizes as Activity?
        if (TextUtils.isEmpty(payId)) {
            Helper.pay(activity, "$product:::$orderId", productType, productIdCallback)
        } else {
            Helper.subscribe(activity, product, payId, productIdCallback)
        }
    }

}
