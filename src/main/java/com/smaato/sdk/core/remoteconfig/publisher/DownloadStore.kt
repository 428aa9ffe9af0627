/*
 * Bundles many unrelated roles into one class whose behaviour depends on what the delegate field
 * holds: a header list, a SQLite store for download records and their connection segments,
 * background drawables for views, timer and tag caches, tab and ad callbacks, payment and shop
 * responses, and bridges for flows and tasks. Each constructor sets kind and fills delegate, and
 * most methods then cast delegate to the one type they need, so a method only works on an instance
 * built for its role. Backgrounds are handled in two steps: companion functions evaluate the
 * models into plain background items, then instance methods build layered drawables and tag the
 * view with their inputs, so an unchanged bind can skip the rebuild. The database methods all
 * address the filedownloader and filedownloaderConnection tables by download id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.smaato.sdk.core.remoteconfig.publisher

import actions.TabItem
import app.ads.AdSession as AdBannerHolder
import app.ads.AdEventListener as AdListener
import ads.ResultHolder
import android.content.ContentValues
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.util.StateSet
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.payment.PayCallbackHandler as PaymentSession
import cache.TagCache
import colors.ColorParser
import com.alibaba.fastjson.JSON
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.yandex.div.R
import com.yandex.div.core.util.isLayoutRtl
import com.yandex.div.core.util.observeBackground
import com.yandex.div.core.util.toColormap
import connection.PendingModel
import divbackground.BackgroundItem
import divbackground.BlurFilter
import divbackground.FixedCenter
import divbackground.FixedRadius
import divbackground.ImageBackground
import divbackground.ImageBackgroundCallback
import divbackground.LinearGradientBackground
import divbackground.LoadEvent
import divbackground.NinePatchBackground
import divbackground.NinePatchImageCallback
import divbackground.RadialGradientBackground
import divbackground.RelativeCenter
import divbackground.RelativeRadius
import divbackground.RtlMirrorFilter
import divbackground.SolidBackground
import divbinding.BindingContext
import divbinding.DivHostView
import divmodel.BackgroundModel
import divmodel.BlurFilterModel
import divmodel.CenterSpec
import divmodel.DataModel
import divmodel.FixedCenterSpec
import divmodel.FixedRadiusModel
import divmodel.HorizontalAlignment
import divmodel.ImageModel
import divmodel.ImageScale
import divmodel.LinearGradientModel
import divmodel.NinePatchModel
import divmodel.RadialGradientModel
import divmodel.RelativeCenterSpec
import divmodel.RelativeRadiusModel
import divmodel.RelativeRadiusType
import divmodel.RtlMirrorFilterModel
import divmodel.SizeUnit
import divmodel.SolidModel
import divmodel.VerticalAlignment
import drawables.FixedRadiusSpec
import drawables.LinearGradientDrawable
import drawables.NinePatchBackgroundDrawable
import drawables.RadialGradientDrawable
import drawables.RelativeRadiusSpec
import drawables.ScalingDrawable
import executors.TaskExecutor
import expr.ExpressionResolver
import factories.SourceFactory
import app.game.BaseGameActivity as AppState
import app.game.GameActivity2 as GameActivity
import app.game.MyApplication
import app.game.model.GameDataFacade as DataManager
import app.game.model.RechargeDataListener as ShopDataListener
import helpers.Dimensions
import http.HeaderSet
import app.image.ImageLoader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.net.URL
import java.nio.channels.FileChannel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import bwdwz.fxu.kq.CompletionHandler
import bwdwz.fxu.kq.OnReturnValue
import app.jsbridge.JsCallbackHandler as JsCallback
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.SafeCollector
import loading.LoadObserver
import loading.Tracker
import logging.ErrorLogger
import callback.ConfigSource as ResponseCallback
import org.chromium.net.c
import org.cocos2dx.javascript.utils.CCJsApi
import org.json.JSONException
import org.json.JSONObject
import app.net.callbacks.PaymentResultCallback as PaymentRequest
import app.net.callbacks.ApiClient
import radius.BackgroundRadius
import shapes.RadiusSpec
import app.bridge.TaggedWrapper as ShopRequest
import source.SourceProvider
import storage.DatabaseOpenHelper
import storage.DownloadDatabase
import storedvalue.ArrayValue
import storedvalue.BooleanValue
import storedvalue.ColorValue
import storedvalue.DictValue
import storedvalue.DoubleValue
import storedvalue.IntegerValue
import storedvalue.StringValue
import storedvalue.UrlValue
import support.Base
import tabs.Tab
import tabs.TabListener
import tabs.TabSelectionListener
import tabs.TabTitlesLayout
import tabs.TabsController
import tags.DataTag
import timers.TimerController
import types.ValueTypes
import util.AppContextHolder
import util.NamedThreadFactory

/**
 * Implements many listener and storage interfaces at once; which of them are usable on an instance
 * follows from the delegate its constructor stored, not from the type.
 */
class DownloadStore : LoadObserver, OnReturnValue<Any?>, AdListener, ShopDataListener, ResponseCallback, Flow<Any?>,
    AdViewParentApi, Callback, OnCompleteListener<Any?>, ErrorLogger, TypeValidator, c, TabListener,
    TabSelectionListener, DownloadDatabase {

    /** Selects the role of this instance; several callbacks branch on it. */
    @JvmField
    val kind: Int

    /**
     * Holds the object for this instance's role. Methods cast it to the type they expect, so
     * calling a method meant for another role fails with a cast error.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The kind decides which branch runs in collect, onError and onResponse: 10 emits the
     * stored value, and 8 forwards to a ResponseCallback.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Wraps an ErrorLogger as kind 15 so that reportError forwards to it; templateId is not
     * stored.
     */
    constructor(logger: ErrorLogger, templateId: String) {
        kind = 15
        delegate = logger
    }

    /**
     * Kind 19 stores a Kotlin lazy built from a SourceFactory, so the factory runs on the first
     * read of the lazy value, not here.
     */
    constructor(source: SourceProvider) {
        kind = 19
        delegate = lazy(SourceFactory(source, 10))
    }

    /**
     * Fills delegate from kind alone; any kind not listed below leaves delegate null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> delegate = LinkedHashMap<Any?, Any?>()
            // Kind 10 holds a constant that collect emits once to each collector.
            10 -> delegate = SharingCommand.START
            16 -> delegate = Uri.EMPTY
            17 -> delegate = ArrayMap<Any?, Any?>()
            // Kind 22 is the header list: each name sits at an even index and its value at the
            // next odd index. 20 is only the starting capacity.
            22 -> delegate = ArrayList<Any?>(20)
            23 -> {
                val taskExecutor = TaskExecutor()
                val queue = LinkedBlockingQueue<Runnable>()
                taskExecutor.queue = queue
                // Three core and three maximum threads, so at most three tasks run at once and
                // further tasks wait in the unbounded queue that TaskExecutor also holds.
                val executor = ThreadPoolExecutor(3, 3, 15L, TimeUnit.SECONDS, queue,
                    NamedThreadFactory("LauncherTask"))
                // Lets even core threads exit after 15 idle seconds, so an idle pool keeps no
                // threads alive.
                executor.allowCoreThreadTimeOut(true)
                taskExecutor.executor = executor
                delegate = taskExecutor
            }
            // Kind 24 opens the download database at schema version 4 and keeps the writable
            // handle that every record method below uses; the open happens on the calling thread.
            24 -> delegate = DatabaseOpenHelper(AppContextHolder.context, "filedownloader.db", null, 4).writableDatabase
        }
    }

    /**
     * Runs the action of the tab item at the selected position. Nothing happens when the layout
     * has no listener, has no items, or the item or its action is null. The listener must be a
     * DownloadStore whose delegate is a TabsController.
     */
    override fun onPageSelected(tab: Tab) {
        val layout = delegate as TabTitlesLayout
        if (layout.listener == null) {
            return
        }

        val pos = tab.position
        val items = layout.items
        if (items != null) {
            val item = items[pos] as TabItem?
            val action = if (item == null) null else item.content.action

            if (action != null) {
                ((layout.listener as DownloadStore).delegate as TabsController).actionHandler.handle(action)
            }
        }
    }

    /**
     * Returns true only for Uri values, the same type that getUri returns.
     */
    override fun accepts(value: Any): Boolean {
        return value is Uri
    }

    /**
     * Splits a raw header line at the first colon found from index 1 on, so a leading colon stays
     * with the name. For example "Host: a" gives name Host and value a, after addHeader trims it,
     * while ":status" has no later colon and takes the empty-name branch. Expects a non-empty
     * line, since line[0] is read.
     */
    fun addHeaderLine(line: String) {
        val index = line.indexOf(':', 1)
        if (index != -1) {
            this.addHeader(line.substring(0, index), line.substring(index + 1))
        } else if (line[0] == ':') {
            // Empty header name; the value follows the leading colon.
            this.addHeader("", line.substring(1))
        } else {
            // The line has no colon at all, so the whole line becomes the value under an empty
            // name.
            this.addHeader("", line)
        }
    }

    /**
     * Appends the name and then its trimmed value, keeping the pair layout that getHeader,
     * removeHeader and buildHeaders rely on. Duplicates are kept, not replaced, and the name is
     * stored untrimmed.
     */
    fun addHeader(name: String, value: String) {
        (this.delegate as ArrayList<String>).add(name)
        (this.delegate as ArrayList<String>).add(value.trim())
    }

    /**
     * Converts the models to items, then rebuilds the view background only when the items or the
     * extra layer differ from what the tags recorded on the last call, so repeated binds with
     * equal input skip all drawable work. A null list is treated like an empty one.
     */
    fun applyBackground(context: BindingContext, additionalLayer: Drawable?, view: View, backgrounds: List<*>?) {
        val displayMetrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val items: List<*> = backgrounds?.map {
            toBackgroundItem(it as BackgroundModel, context.divView, displayMetrics, resolver)
        } ?: emptyList<Any>()
        // A missing tag gives null, which never equals the non-null new list, so the first call
        // always rebuilds.
        val oldItems = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldLayer = getAdditionalLayer(view)

        if (oldItems != items || oldLayer != additionalLayer) {
            setLayeredBackground(view, createBackgroundDrawable(context, additionalLayer, view, items))
            view.setTag(R.id.div_default_background_list_tag, items)
            // Clears the focused tag so that a later applyFocusedBackground sees a change and
            // rebuilds its state list.
            view.setTag(R.id.div_focused_background_list_tag, null)
            view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
        }
    }

    /**
     * Uses the same tag caching as applyBackground but builds a StateListDrawable: the focused
     * state draws the focused items and other states draw the default items. All three tags must
     * match for the rebuild to be skipped.
     */
    fun applyFocusedBackground(
        view: View,
        context: BindingContext,
        additionalLayer: Drawable?,
        backgrounds: List<*>?,
        focusedBackgrounds: List<*>
    ) {
        val displayMetrics = view.resources.displayMetrics
        val divView = context.divView
        val resolver = context.expressionResolver
        val defaultItems: List<*> = backgrounds?.map {
            toBackgroundItem(it as BackgroundModel, divView, displayMetrics, resolver)
        } ?: emptyList<Any>()
        val focusedItems = focusedBackgrounds.map {
            toBackgroundItem(it as BackgroundModel, divView, displayMetrics, resolver)
        }
        val oldDefaultItems = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldFocusedItems = view.getTag(R.id.div_focused_background_list_tag) as? List<*>
        val oldLayer = getAdditionalLayer(view)

        if (oldDefaultItems != defaultItems || oldFocusedItems != focusedItems || oldLayer != additionalLayer) {
            val stateList = StateListDrawable()
            // The focused state is added first because a StateListDrawable picks the first state
            // that matches, and the wild card added next matches every state.
            stateList.addState(intArrayOf(android.R.attr.state_focused),
                createBackgroundDrawable(context, additionalLayer, view, focusedItems))
            // With no default backgrounds and no extra layer there is no wild-card state, so the
            // view draws nothing from this drawable while unfocused.
            if (backgrounds != null || additionalLayer != null) {
                stateList.addState(StateSet.WILD_CARD,
                    createBackgroundDrawable(context, additionalLayer, view, defaultItems))
            }
            setLayeredBackground(view, stateList)
            view.setTag(R.id.div_default_background_list_tag, defaultItems)
            view.setTag(R.id.div_focused_background_list_tag, focusedItems)
            view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
        }
    }

    /**
     * Copies the flat name and value list into an array in insertion order.
     */
    fun buildHeaders(): HeaderSet {
        return HeaderSet((delegate as ArrayList<String>).toTypedArray())
    }

    /**
     * Scans the pairs from the last one back, so the most recently added match wins; names compare
     * ignoring case. For [A, 1, a, 2], getHeader("A") returns 2. An empty list gives an empty
     * range and null.
     */
    fun getHeader(headerName: String): String? {
        for (i in (delegate as ArrayList<String>).size - 2 downTo 0 step 2) {
            val key = (delegate as ArrayList<String>)[i]
            if (headerName.equals(key, true)) {
                return (delegate as ArrayList<String>)[i + 1]
            }
        }

        return null
    }

    /**
     * Finds or creates the controller keyed by tag.id, replaces its timers with the model's
     * timers, or with an empty list when data or its timers are null, and refreshes it. Holding
     * the lock keeps two concurrent calls from creating two controllers for one id.
     */
    fun updateOrCreateCache(data: DataModel?, tag: DataTag): TimerController {
        // The lock is the map in delegate itself, which refreshCache locks too.
        synchronized(delegate as LinkedHashMap<*, *>) {
            val caches = delegate as LinkedHashMap<String, TimerController>
            val id = tag.id
            var controller = caches[id]
            if (controller == null) {
                controller = TimerController()
                caches[id] = controller
            }
            controller.timers = data?.timers ?: emptyList<Any>()
            controller.refresh()
            return controller
        }
    }

    /**
     * Works like updateOrCreateCache but never creates a controller: returns null when none is
     * stored for tag.id.
     */
    fun refreshCache(data: DataModel?, tag: DataTag): TimerController? {
        synchronized(delegate as LinkedHashMap<*, *>) {
            val controller = (delegate as LinkedHashMap<*, *>)[tag.id] as TimerController?
            if (controller != null) {
                controller.timers = data?.timers ?: emptyList<Any>()
                controller.refresh()
            }
            return controller
        }
    }

    /**
     * Looks up the cache by the tag object itself and then the list under key; a miss at either
     * level gives null.
     */
    fun getCachedList(tag: DataTag, key: String): List<*>? {
        val cache = (delegate as ArrayMap<DataTag, TagCache>)[tag]
        if (cache == null) {
            return null
        }
        return cache.entries[key] as List<*>?
    }

    /**
     * Deletes every pair whose name matches, ignoring case. Only even indexes are compared, so a
     * value that equals the name is never taken for a name.
     */
    fun removeHeader(name: String) {
        var i = 0
        while (i < (delegate as ArrayList<String>).size) {
            if (name.equals((delegate as ArrayList<String>)[i], true)) {
                (delegate as ArrayList<String>).removeAt(i)
                (delegate as ArrayList<String>).removeAt(i)
                // After a pair is removed, the next pair moves into index i; stepping back 2
                // before the usual +2 checks that same index again. For [a, 1, a, 2], both pairs
                // are removed.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Builds one drawable per background item in list order and puts the extra layer last, so it
     * draws on top. Returns null when there are no items and no extra layer. Image and nine-patch
     * layers start empty and are filled later by their load callbacks.
     */
    fun createBackgroundDrawable(context: BindingContext, additionalLayer: Drawable?, view: View, items: List<*>): LayerDrawable? {
        // Mutates the extra layer so that state changes made through this background do not spill
        // into other drawables sharing its constant state.
        additionalLayer?.mutate()
        val layers = ArrayList<Drawable>()
        for (element in items) {
            val item = element as BackgroundItem
            val imageLoader = delegate as ImageLoader
            val divView = context.divView
            val drawable: Drawable = when (item) {
                is ImageBackground -> {
                    val scalingDrawable = ScalingDrawable()
                    // Maps alpha from the range 0 to 1 onto 0 to 255; for example 0.5 gives 127,
                    // because toInt truncates.
                    scalingDrawable.alpha = (item.alpha * 255).toInt()
                    // Maps the scale enum by ordinal: 0 to 3, 2 to 2, 3 to 4, and ordinal 1 or any
                    // other to 1.
                    scalingDrawable.scale = when (item.scale.ordinal) {
                        0 -> 3
                        2 -> 2
                        3 -> 4
                        else -> 1
                    }
                    val isRtl = view.isLayoutRtl()
                    // Ordinals 3 and 4 follow the layout direction: ordinal 3 maps to 1 in
                    // left-to-right and to 3 in right-to-left, and ordinal 4 the other way round.
                    scalingDrawable.alignmentHorizontal = when (item.alignmentHorizontal.ordinal) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> if (isRtl) 3 else 1
                        4 -> if (isRtl) 1 else 3
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Ordinal 1 maps to 2, ordinal 2 to 3, and anything else to 1.
                    scalingDrawable.alignmentVertical = when (item.alignmentVertical.ordinal) {
                        1 -> 2
                        2 -> 3
                        else -> 1
                    }
                    val imageUrl = item.imageUrl.toString()
                    // The image loads through the delegate ImageLoader, and the callback is given
                    // the empty drawable so it can fill it when the image arrives.
                    val reference = imageLoader.loadImage(imageUrl,
                        ImageBackgroundCallback(view, context, item, scalingDrawable, context.divView))
                    // Hands the returned load reference to the host view together with this view.
                    divView.addLoadReference(reference, view)
                    scalingDrawable
                }
                is NinePatchBackground -> {
                    val ninePatchDrawable = NinePatchBackgroundDrawable()
                    val imageUrl = item.imageUrl.toString()
                    val reference = imageLoader.loadImage(imageUrl,
                        NinePatchImageCallback(divView, ninePatchDrawable, item, 0))
                    divView.addLoadReference(reference, view)
                    ninePatchDrawable
                }
                is SolidBackground -> ColorDrawable(item.color)
                is LinearGradientBackground -> LinearGradientDrawable(item.angle.toFloat(), item.colormap)
                is RadialGradientBackground -> {
                    // A fixed radius passes its value through, and a relative radius maps its type
                    // ordinals 0 to 3 onto 1 to 4.
                    val radius: RadiusSpec = when (val itemRadius: BackgroundRadius = item.radius) {
                        is FixedRadius -> FixedRadiusSpec(itemRadius.value)
                        is RelativeRadius -> RelativeRadiusSpec(
                            when (itemRadius.type.ordinal) {
                                0 -> 1
                                1 -> 2
                                2 -> 3
                                3 -> 4
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Each center is converted by toDrawableCenter, and the colors must be Ints to
                    // become the int array.
                    RadialGradientDrawable(radius, item.centerX.toDrawableCenter(), item.centerY.toDrawableCenter(),
                        (item.colors as Collection<Int>).toIntArray())
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Each layer is mutated before it is added so that it does not share state with other
            // drawables built from the same source.
            val mutated: Drawable? = drawable.mutate()
            if (mutated != null) {
                layers.add(mutated)
            }
        }
        val allLayers = layers.toMutableList()
        // The extra layer goes after every background item, so it draws above them.
        if (additionalLayer != null) {
            allLayers.add(additionalLayer)
        }
        return if (allLayers.isNotEmpty()) LayerDrawable(allLayers.toTypedArray()) else null
    }

    /**
     * Updates only the columns in values on the filedownloader row whose _id equals id; a missing
     * row changes nothing. The status helpers below write through here.
     */
    fun updateRecord(values: ContentValues, id: Int) {
        val whereClause = "_id = ? "
        val bindArgs = arrayOf(id.toString())
        (this.delegate as SQLiteDatabase).update("filedownloader", values, whereClause, bindArgs)
    }

    /**
     * Validates the name and value through Base before storing them, unlike addHeader, which
     * stores them as given.
     */
    fun add(name: String, value: String) {
        Base.checkName(name)
        Base.checkValue(value, name)
        addHeader(name, value)
    }

    /**
     * Opens a new channel on the delegate File on each call; throws FileNotFoundException when the
     * file can't be opened.
     */
    @Throws(FileNotFoundException::class)
    override fun b(): FileChannel {
        return FileInputStream(delegate as File).channel
    }

    override fun onValueCached(value: Any?) {
        if (value as Long? != null) {
            delegate as Tracker
        }
    }

    /**
     * Deletes all rows from both the record table and the connection table.
     */
    override fun clear() {
        val database = delegate as SQLiteDatabase
        database.delete("filedownloader", null, null)
        database.delete("filedownloaderConnection", null, null)
    }

    /**
     * Kind 10 emits the stored value once and completes. Any other kind treats delegate as a
     * suspend block and runs it against a SafeCollector bound to the caller's coroutine context.
     * The finally releases that collector even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            10 -> collector.emit(delegate)
            else -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (delegate as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

    /**
     * Adds one connection segment row built from the model's own column values.
     */
    override fun insertTask(pendingModel: PendingModel) {
        (this.delegate as SQLiteDatabase).insert("filedownloaderConnection", null, pendingModel.toContentValues())
    }

    /**
     * Stores the progress counters, etag and connection count in one update and leaves status as
     * it is.
     */
    override fun updateProgress(id: Int, eTag: String?, sofar: Long, total: Long, connectionCount: Int) {
        val values = ContentValues()
        values.put("sofar", sofar)
        values.put("total", total)
        values.put("etag", eTag)

        values.put("connectionCount", connectionCount)
        this.updateRecord(values, id)
    }

    /**
     * Targets a single segment of a single download, matched by both id and connectionIndex.
     */
    override fun updateConnectionOffset(id: Int, index: Int, currentOffset: Long) {
        val values = ContentValues()
        values.put("currentOffset", currentOffset)
        val whereArgs = arrayOf(id.toString(), index.toString())
        (delegate as SQLiteDatabase).update("filedownloaderConnection", values, "id = ? AND connectionIndex = ?", whereArgs)
    }

    override fun onTaskEvent(event: LoadEvent) {
        delegate as Tracker
    }

    /**
     * Removes every connection segment row of this download; the record row itself is kept.
     */
    override fun removeConnections(id: Int) {
        val sql = "DELETE FROM filedownloaderConnection WHERE id = $id"
        (delegate as SQLiteDatabase).execSQL(sql)
    }

    /**
     * Writes the exception text and status 5 in a single update.
     */
    override fun markError(id: Int, exception: Exception) {
        val values = ContentValues()
        values.put("errMsg", exception.toString())
        values.put("status", 5.toByte())
        this.updateRecord(values, id)
    }

    /**
     * Upserts the record. A null model is only logged. Otherwise the row is updated when findModel
     * finds one for model.id and inserted when it doesn't.
     */
    override fun updateModel(model: FileDownloadModel?) {
        if (model == null) {
            Base.logDebug(this, "update but model == null!")
            return
        }
        val existing = this.findModel(model.id)
        val database = this.delegate as SQLiteDatabase
        if (existing != null) {
            database.update("filedownloader", model.toContentValues(), "_id = ? ", arrayOf(model.id.toString()))
        } else {
            database.insert("filedownloader", null, model.toContentValues())
        }
    }

    /**
     * Forwards to the ErrorLogger passed to the kind 15 constructor.
     */
    override fun reportError(error: Exception) {
        (delegate as ErrorLogger).reportError(error)
    }

    /**
     * Moves the pager to the tab's position and returns early when the layout has no listener. The
     * listener must be a DownloadStore whose delegate is a TabsController.
     */
    override fun onPageChanged(tab: Tab) {
        val listener = (delegate as TabTitlesLayout).listener ?: return

        val pos = tab.position
        ((listener as DownloadStore).delegate as TabsController).pager.setCurrentItem(pos)
    }

    override fun scheduleSave(id: Int) {}

    /**
     * Records the failure text, status -1 and the bytes transferred so far in one update.
     */
    override fun failTask(id: Int, transferred: Long, cause: Exception) {
        val values = ContentValues()
        values.put("errMsg", cause.toString())
        values.put("status", (-1).toByte())
        values.put("sofar", transferred)
        this.updateRecord(values, id)
    }

    override fun onAdClick() {}

    /**
     * When the ad's activity is still alive, stamps the resume and touch times with the current
     * time, marks the game as in the foreground and resumes the GL view. A cleared reference does
     * nothing.
     */
    override fun onAdClose() {
        val holder = delegate as AdBannerHolder
        val reference = holder.activityRef
        if (reference != null && reference.get() != null) {
            val glSurfaceView = (reference.get() as GameActivity).glSurfaceView
            AppState.onResumeTime = System.currentTimeMillis()
            AppState.touchTime = AppState.onResumeTime
            GameActivity.inForeground = true
            glSurfaceView?.onResume()
        }
    }

    override fun onAdError() {}

    override fun onAdLoaded() {}

    /**
     * Mirrors onAdClose with the same timestamps, but marks the game as in the background and
     * pauses the GL view while the ad is shown.
     */
    override fun onAdShow() {
        val holder = delegate as AdBannerHolder
        val reference = holder.activityRef
        if (reference != null && reference.get() != null) {
            val glSurfaceView = (reference.get() as GameActivity).glSurfaceView
            AppState.onResumeTime = System.currentTimeMillis()
            AppState.touchTime = AppState.onResumeTime
            GameActivity.inForeground = false
            glSurfaceView?.onPause()
        }
    }

    /**
     * Passes a finished Task on to the waiting coroutine. An exception is checked first and
     * resumes with a failure; otherwise a cancelled task cancels the continuation, and a
     * successful one resumes with task.result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = delegate as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Forwards the configuration change to the AdView held in delegate.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(delegate as AdView, configuration)
    }

    /**
     * Turns the product list into a JSON array, replaces each CRLF in intro and intro_en with four
     * spaces, caches the array and then sends the shop info to the JS callback. When data is null
     * or the parse gives null, nothing is cached, but the callback still gets the current shop
     * info.
     */
    override fun onData(data: MutableList<app.game.model.ProductInfo>?) {
        Log.d("jswrapper-Java", "onData: ")
        val request = delegate as ShopRequest
        if (data != null) {
            // The round trip through a JSON string yields JSON objects that can be edited in place
            // before caching.
            val lastData = JSON.parseArray(JSON.toJSONString(data))
            if (lastData != null) {
                for (i in 0 until lastData.size) {
                    val product = lastData.getJSONObject(i)
                    if (product.containsKey("intro")) {
                        product.put("intro", product.getString("intro").replace("\r\n", "    "))
                    }
                    if (product.containsKey("intro_en")) {
                        product.put("intro_en", product.getString("intro_en").replace("\r\n", "    "))
                    }
                }
                // Caching runs before the shop info is read, so that read takes place after the
                // cache has been updated.
                DataManager.getInstance().cacheGoogleGoodsInfo(lastData)
                val shopInfo = DataManager.getInstance().getShopInfoNative().toJSONString()
                val callback = request.target as JsCallback
                CCJsApi.callJsCallback(callback.callbackName, shopInfo, callback.callbackId)
            } else {
                val shopInfoNative = DataManager.getInstance().getShopInfoNative()
                CCJsApi.callJsCallback((request.target as JsCallback).callbackName, shopInfoNative.toJSONString(),
                    (request.target as JsCallback).callbackId)
            }
        } else {
            val shopInfoNative = DataManager.getInstance().getShopInfoNative()
            CCJsApi.callJsCallback((request.target as JsCallback).callbackName, shopInfoNative.toJSONString(),
                (request.target as JsCallback).callbackId)
        }
    }

    /**
     * Kind 8 forwards to the wrapped callback, if there is one. Every other kind treats delegate
     * as a payment request and completes its handler with code 1 and a message from the string
     * resources.
     */
    override fun onError(error: Exception) {
        when (kind) {
            8 -> (delegate as ResponseCallback?)?.onError(error)
            else -> {
                Log.i("jsw", "支付失败: network error!!!")
                val session: PaymentSession = (delegate as PaymentRequest).paymentContext
                val handler = session.urls as CompletionHandler<Any?>
                val message = MyApplication.appContext.getString(2131886518)
                handler.complete(ApiClient.buildResponse(1, message, null))
            }
        }
    }

    /**
     * Logs the failed error-report request; nothing is retried here.
     */
    override fun onFailure(call: Call, exception: Exception) {
        (delegate as ErrorReporter).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", exception)
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.responseCode()

        // Any code outside 200 to 299, including redirects, is logged as rejected; a 2xx code is
        // logged at debug level.
        if (code !in 200..299) {
            (delegate as ErrorReporter).logger.error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request has not been accepted, response code: %d",
                code
            )
        } else {
            (delegate as ErrorReporter).logger.debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server")
        }
    }

    override fun onValue(value: Any?) {
        value as Int
        delegate as ResultHolder
    }

    /**
     * Deletes the record row through remove; connection segments are not touched.
     */
    override fun clearTask(id: Int) {
        remove(id)
    }

    /**
     * Stores status 2 together with the total, etag and file name in one update.
     */
    override fun updateFileName(id: Int, eTag: String?, fileName: String?, total: Long) {
        val values = ContentValues()
        values.put("status", 2.toByte())
        values.put("total", total)
        values.put("etag", eTag)

        values.put("filename", fileName)
        this.updateRecord(values, id)
    }

    /**
     * Returns true when at least one row was deleted, and false for an unknown id.
     */
    override fun remove(id: Int): Boolean {
        val whereArgs = arrayOf(id.toString())
        return (this.delegate as SQLiteDatabase).delete("filedownloader", "_id = ?", whereArgs) != 0
    }

    override fun onTaskStart(id: Int) {}

    /**
     * Writes status 3 and the sofar value; the total column is not written here.
     */
    override fun updateTotal(id: Int, sofar: Long) {
        val values = ContentValues()
        values.put("status", 3.toByte())

        values.put("sofar", sofar)
        this.updateRecord(values, id)
    }

    /**
     * Builds one PendingModel per connection row of the download, in cursor order; an unknown id
     * gives an empty list. The cursor is closed in finally, even when reading a column throws.
     */
    override fun findSegments(id: Int): ArrayList<PendingModel> {
        var c: Cursor? = null
        val connectionList = ArrayList<PendingModel>()
        try {
            val rawQuery =
                "SELECT * FROM filedownloaderConnection WHERE id = ?"
            val cursor = (this.delegate as SQLiteDatabase).rawQuery(rawQuery, arrayOf(id.toString()))
            c = cursor
            while (cursor.moveToNext()) {
                val connection = PendingModel().also {
                    it.setId(id)
                    it.setIndex(
                        cursor.getInt(
                            cursor.getColumnIndex("connectionIndex")
                        )
                    )
                    it.setStartOffset(
                        cursor.getLong(
                            cursor.getColumnIndex("startOffset")
                        )
                    )
                    it.setCurrentOffset(
                        cursor.getLong(
                            cursor.getColumnIndex("currentOffset")
                        )
                    )
                    it.setEndOffset(
                        cursor.getLong(
                            cursor.getColumnIndex("endOffset")
                        )
                    )
                }
                connectionList.add(connection)
            }
        } finally {
            c?.close()
        }
        return connectionList
    }

    /**
     * Reads the record with this _id, or returns null when none exists. createModel converts the
     * first row, and the cursor is closed on every path.
     */
    override fun findModel(id: Int): FileDownloadModel? {
        var c: Cursor? = null
        try {
            val cursor = (this.delegate as SQLiteDatabase).rawQuery("SELECT * FROM filedownloader WHERE _id = ?", arrayOf(id.toString()))
            c = cursor
            if (!cursor.moveToNext()) {
                return null
            }
            return createModel(cursor)
        } finally {
            c?.close()
        }
    }

    /**
     * Changes only connectionCount; status and the counters stay as they are.
     */
    override fun updateConnections(id: Int, connectionCount: Int) {
        val values = ContentValues()
        values.put("connectionCount", connectionCount)
        val whereArgs = arrayOf(id.toString())
        (delegate as SQLiteDatabase).update("filedownloader", values, "_id = ? ", whereArgs)
    }

    /**
     * Records status -2 and the bytes done so far in one update.
     */
    override fun markPaused(id: Int, sofar: Long) {
        val values = ContentValues()
        values.put("status", (-2).toByte())
        values.put("sofar", sofar)
        this.updateRecord(values, id)
    }

    /**
     * Works only when delegate is a Uri, as with kind 16, which starts with Uri.EMPTY.
     */
    override fun getUri(): Any {
        return this.delegate as Uri
    }

    /**
     * Kind 8 parses the response as JSON, updates the login data when the parse gives an object,
     * then forwards the raw response; a null response throws at the !! before anything is
     * forwarded. Other kinds treat it as a payment check: null completes with code 1, errcode 0
     * updates the login data and completes with code 0 and the JSON, and any other errcode
     * completes with code 1 and the server's errmsg.
     */
    override fun onResponse(response: Any?) {
        when (kind) {
            8 -> {
                val json = JSON.parseObject(response!!.toString())
                if (json != null) {
                    DataManager.getInstance().updateLoginData(json)
                }
                (delegate as ResponseCallback?)?.onResponse(response)
            }
            else -> {
                Log.i("jsw", "验证支付结果 onResponse: $response")
                val request = delegate as PaymentRequest
                if (response == null) {
                    Log.i("jsw", "支付失败: ")
                    val session = request.paymentContext
                    val handler = session.urls as CompletionHandler<Any?>
                    val message = MyApplication.appContext.getString(2131886518)
                    handler.complete(ApiClient.buildResponse(1, message, null))
                } else {
                    val jsonObject = JSON.parseObject(response.toString())
                    // getIntValue gives 0 for a missing key, so a body without errcode counts as
                    // success.
                    if (jsonObject.getIntValue("errcode") == 0) {
                        DataManager.getInstance().updateLoginData(jsonObject)
                        val session = request.paymentContext
                        val handler = session.urls as CompletionHandler<Any?>
                        val message = MyApplication.appContext.getString(2131886547)
                        handler.complete(ApiClient.buildResponse(0, message, jsonObject))
                    } else {
                        Log.i("jsw", "支付失败: ")
                        val session = request.paymentContext
                        val handler = session.urls as CompletionHandler<Any?>
                        val message = jsonObject.getString("errmsg")
                        handler.complete(ApiClient.buildResponse(1, message, null))
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Subscribes the callback to each background model's expressions; a null list subscribes
         * nothing.
         */
        @JvmStatic
        fun observeBackgrounds(
            backgrounds: List<*>?,
            resolver: ExpressionResolver,
            subscriber: subscription.ExpressionSubscriber,
            callback: (Any) -> Unit
        ) {
            if (backgrounds != null) {
                for (background in backgrounds as List<BackgroundModel>) {
                    subscriber.observeBackground(background, resolver, callback)
                }
            }
        }

        /**
         * Maps the current cursor row to a FileDownloadModel by column name, so the cursor must
         * already sit on a row. pathAsDirectory is stored as a number, and only 1 means true.
         */
        @JvmStatic
        fun createModel(cursor: Cursor): FileDownloadModel {
            val model = FileDownloadModel()
            model.id = cursor.getInt(cursor.getColumnIndex("_id"))
            model.url = cursor.getString(cursor.getColumnIndex("url"))
            model.setPath(
                cursor.getString(cursor.getColumnIndex("path")),
                cursor.getShort(cursor.getColumnIndex("pathAsDirectory"))
                    .toInt() == 1
            )
            // The status is read as a short and narrowed to a byte, the same width as the byte
            // values the update helpers write, such as -2 or 5.
            model.setStatus(cursor.getShort(cursor.getColumnIndex("status")).toByte())

            model.soFar =
                cursor.getLong(
                    cursor.getColumnIndex("sofar")
                )

            model.total =
                cursor.getLong(
                    cursor.getColumnIndex("total")
                )

            model.errMsg =
                cursor.getString(cursor.getColumnIndex("errMsg"))

            model.eTag =
                cursor.getString(cursor.getColumnIndex("etag"))

            model.filename =
                cursor.getString(cursor.getColumnIndex("filename"))

            model.connectionCount = cursor.getInt(
                cursor.getColumnIndex("connectionCount")
            )
            return model
        }

        /**
         * Returns the extra layer tagged by the last apply call, or null when the tag is absent or
         * is not a Drawable.
         */
        @JvmStatic
        fun getAdditionalLayer(view: View): Drawable? {
            return view.getTag(R.id.div_additional_background_layer_tag) as? Drawable
        }

        /**
         * Evaluates every expression in a background model against the resolver and returns an
         * item holding only resolved values, so the drawable code never touches expressions. Each
         * model type maps to one item type, and any other type throws.
         */
        @JvmStatic
        fun toBackgroundItem(
            background: BackgroundModel,
            divView: DivHostView,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): BackgroundItem {
            return when (background) {
                is LinearGradientModel -> {
                    // An angle outside the int range is saturated by clampLong rather than
                    // wrapped.
                    val angle = clampLong((background.value.angle.evaluate(resolver) as Number).toLong())
                    val colormap = background.value.toColormap(resolver)
                    // The colormap is checked against the host view before the item is built.
                    AppContextHolder.validateColormap(colormap, divView)
                    LinearGradientBackground(angle, colormap)
                }
                is RadialGradientModel -> {
                    val centerX = toCenter(background.value.centerX, metrics, resolver)
                    val gradient = background.value
                    val centerY = toCenter(gradient.centerY, metrics, resolver)
                    // A missing color list becomes an empty list.
                    val colors = gradient.colors?.evaluate(resolver) ?: emptyList<Any>()
                    // A fixed radius is converted to pixels through the display metrics; a
                    // relative radius keeps its evaluated type.
                    val radius: BackgroundRadius = when (val gradientRadius = gradient.radius) {
                        is FixedRadiusModel -> FixedRadius(Dimensions.fixedSizeToPx(gradientRadius.value, metrics, resolver))
                        is RelativeRadiusModel -> RelativeRadius(gradientRadius.value.value.evaluate(resolver) as RelativeRadiusType)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    RadialGradientBackground(centerX, centerY, colors, radius)
                }
                is ImageModel -> {
                    // Alpha stays a double here; createBackgroundDrawable later scales it onto 0
                    // to 255.
                    val alpha = (background.value.alpha.evaluate(resolver) as Number).toDouble()
                    val spec = background.value
                    val alignmentHorizontal = spec.alignmentHorizontal.evaluate(resolver) as HorizontalAlignment
                    val alignmentVertical = spec.alignmentVertical.evaluate(resolver) as VerticalAlignment
                    val imageUrl = spec.imageUrl.evaluate(resolver) as Uri
                    val preloadRequired = spec.preloadRequired.evaluate(resolver) as Boolean
                    val scale = spec.scale.evaluate(resolver) as ImageScale
                    // The blur radius is clamped to int, and each filter item keeps its source
                    // model as well.
                    val filters = spec.filters?.map { filter ->
                        when (filter) {
                            is BlurFilterModel -> BlurFilter(
                                clampLong((filter.value.radius.evaluate(resolver) as Number).toLong()),
                                filter
                            )
                            is RtlMirrorFilterModel -> RtlMirrorFilter(filter)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Set only for a fully opaque image without filters.
                    val opaqueWithoutFilters = if ((spec.alpha.evaluate(resolver) as Number).toDouble() == 1.0) {
                        (spec.filters as Collection<*>?).isNullOrEmpty()
                    } else false
                    ImageBackground(
                        alpha,
                        alignmentHorizontal,
                        alignmentVertical,
                        imageUrl,
                        preloadRequired,
                        scale,
                        filters,
                        opaqueWithoutFilters
                    )
                }
                is SolidModel -> {
                    val color = (background.value.color.evaluate(resolver) as Number).toInt()
                    SolidBackground(color)
                }
                is NinePatchModel -> {
                    val uri = background.value.imageUrl.evaluate(resolver) as Uri
                    val spec = background.value
                    // Each inset is clamped to int before the Rect is built, so oversized values
                    // saturate instead of wrapping.
                    val left = clampLong((spec.insets.left.evaluate(resolver) as Number).toLong())
                    val top = clampLong((spec.insets.top.evaluate(resolver) as Number).toLong())
                    val right = clampLong((spec.insets.right.evaluate(resolver) as Number).toLong())
                    val bottom = clampLong((spec.insets.bottom.evaluate(resolver) as Number).toLong())
                    val insets = Rect(left, top, right, bottom)

                    NinePatchBackground(uri, insets)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A fixed center is converted to pixels from its value and unit; a relative center becomes
         * a float fraction.
         */
        @JvmStatic
        fun toCenter(center: CenterSpec, metrics: DisplayMetrics, resolver: ExpressionResolver): Base {
            return when (center) {
                is FixedCenterSpec -> {
                    val value = center.value
                    FixedCenter(
                        Dimensions.toPx(
                            (value.value.evaluate(resolver) as Number).toLong(),
                            value.unit.evaluate(resolver) as SizeUnit,
                            metrics
                        )
                    )
                }
                is RelativeCenterSpec -> {
                    RelativeCenter((center.value.value.evaluate(resolver) as Number).toDouble().toFloat())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Reads the "value" key of the object as the type selected by ValueTypes.ordinal(type); a
         * missing or mistyped key throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseStoredValue(type: Int, name: String, jsonObject: JSONObject): Base {
            return when (ValueTypes.ordinal(type)) {
                0 -> StringValue(name, jsonObject.getString("value"))
                1 -> IntegerValue(name, jsonObject.getLong("value"))
                2 -> BooleanValue(name, jsonObject.getBoolean("value"))
                3 -> DoubleValue(name, jsonObject.getDouble("value"))
                4 -> {
                    // The color text is parsed into a color before it is stored.
                    val colorValue = ColorParser.parseColor(jsonObject.getString("value"))
                    ColorValue(name, colorValue)
                }
                5 -> {
                    val urlString = jsonObject.getString("value")
                    // Builds a URL only to check the syntax, and the original string is what gets
                    // stored. A malformed URL is rethrown as IllegalArgumentException.
                    try {
                        URL(urlString)
                    } catch (ex: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $urlString")
                    }
                    UrlValue(name, urlString)
                }
                6 -> ArrayValue(name, jsonObject.getJSONArray("value"))
                7 -> DictValue(name, jsonObject.getJSONObject("value"))
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Replaces the view background with a new LayerDrawable holding the given drawable, if
         * any. When the current background has a layer with the animation id, a fresh animation
         * drawable is loaded and added last, so it draws above the new background.
         */
        @JvmStatic
        fun setLayeredBackground(view: View, drawable: Drawable?) {
            val drawables = ArrayList<Drawable>()
            if (drawable != null) drawables.add(drawable)

            val currentBackground = view.background
            val hasAnimation = (currentBackground as? LayerDrawable)
                ?.findDrawableByLayerId(R.drawable.native_animation_background) != null

            if (hasAnimation) {
                val animDrawable = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.native_animation_background
                )
                animDrawable?.let { drawables.add(it) }
            }

            // An empty array is allowed, so with no drawable and no animation the view gets an
            // empty LayerDrawable rather than null.
            view.background = LayerDrawable(drawables.toTypedArray())

            // The id is set again on the last layer so that the next call can find the animation
            // layer and keep it.
            if (hasAnimation) {
                (view.background as LayerDrawable)
                    .setId(
                        (view.background as LayerDrawable).numberOfLayers - 1,
                        R.drawable.native_animation_background
                    )
            }
        }

        /** Saturates a long to the int range. */
        private fun clampLong(value: Long): Int {
            // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an int. For
            // 3,000,000,000 the shift gives 1, so the result is Int.MAX_VALUE; for -5 it gives -1,
            // and -5 is returned as is.
            val high = value shr 31
            if (high == 0L || high == -1L) {
                return value.toInt()
            }
            return if (value > 0) Int.MAX_VALUE else Int.MIN_VALUE
        }
    }
}
