/*
 * Bundles several unrelated callback interfaces into one object whose behaviour is picked by kind
 * and whose two payloads, arg1 and arg2, are cast only when a callback fires. Each interface
 * method forwards the cast payloads to a static helper. getStoredValue instead reads a named
 * stored value through a cache-then-storage lookup, deletes it when expired, and parses it by its
 * declared type. Whoever builds an instance must pair kind with payloads of the types that branch
 * casts to, or the callback throws ClassCastException.
 */
package io.bidmachine.media3.exoplayer.analytics

import android.database.SQLException
import com.smaato.sdk.core.remoteconfig.publisher.DownloadStore
import errors.ErrorCollector
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.AdViewListener
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Executable
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.InterstitialActionBehaviour
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast
import org.json.JSONException
import org.json.JSONObject
import rawjson.RawJson
import repository.RawJsonRepository
import repository.RawJsonRepositoryException
import repository.RawJsonRepositoryResult
import repository.RawJsonStorage
import statements.StorageStatementWrapper
import storedvalue.StoredValueDeclarationException
import storedvalue.StoredValueKeyFilter
import storedvalues.StoredValuesController
import tasks.StorageTask
import types.StoredValueTypes
import variables.StoredValue

/**
 * kind is read only by invoke(listener), execute and create; the other callbacks use arg1 and arg2
 * directly.
 */
class ListenerEventAdapter(
    val kind: Int,
    val arg1: Any,
    val arg2: Any,
) : ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Executable,
    DefaultTrackSelector.TrackInfo.Factory, DeviceInfo.Listener, InvalidCTAUrlListener {

    /**
     * Returns the unwrapped value of the stored value called name, or null when it is absent,
     * expired, of an unknown type or malformed; the errors caught along the way are logged to the
     * ErrorCollector in arg2 rather than thrown.
     */
    fun getStoredValue(name: String): Any? {
        val controller = arg1 as StoredValuesController
        val errorCollector = arg2 as ErrorCollector
        val store: DownloadStore = controller.storedValuesStore
        // Stored values live under a prefixed id, so name "limit" is looked up as
        // "stored_value_limit", and the same id keys the deletion below.
        val key = "stored_value_$name"
        // Reading value forces the lazily created repository into existence.
        val repository = (store.delegate as Lazy<RawJsonRepository>).value
        val ids = listOf(key)
        val result: RawJsonRepositoryResult
        if (!ids.isEmpty()) {
            val missingIds = ids.toMutableSet()
            val cached = ArrayList<RawJson>(ids.size)
            val cache = repository.cache
            // Ids found in the cache are removed from missingIds, so storage is queried only for
            // the rest.
            for (id in ids) {
                val rawJson = cache[id]
                if (rawJson != null) {
                    cached.add(rawJson)
                    missingIds.remove(id)
                }
            }
            if (!missingIds.isEmpty()) {
                // Values missing from the cache are read from storage and cached.
                val repositoryErrors = ArrayList<RawJsonRepositoryException>()
                val storage = repository.storage
                val message = "Read raw jsons with ids: $missingIds"
                val storageErrors = ArrayList<Exception>()
                var loaded: List<RawJson> = emptyList()
                // SQLException and IllegalStateException are both caught; either leaves loaded
                // empty and becomes a repository error that is logged below, so a storage failure
                // yields null instead of an exception.
                try {
                    loaded = storage.readRawJsons(missingIds)
                } catch (e: SQLException) {
                    storageErrors.add(RawJsonStorage.createStorageException(storage, e, message))
                } catch (e: IllegalStateException) {
                    storageErrors.add(RawJsonStorage.createStorageException(storage, e, message))
                }
                repositoryErrors.addAll(RawJsonRepository.toRepositoryErrors(storageErrors))
                val loadedResult = RawJsonRepositoryResult(loaded, repositoryErrors)
                // Freshly read values are written back into the cache, so the next call for the
                // same name skips storage.
                for (rawJson in loaded) {
                    cache[rawJson.id] = rawJson
                }
                // Storage results come first, then cache hits; with the single id requested here,
                // at most one of the two lists holds an entry.
                result = RawJsonRepositoryResult(loadedResult.resultData + cached, loadedResult.errors)
            } else {
                result = RawJsonRepositoryResult(cached, emptyList())
            }
        } else {
            result = RawJsonRepositoryResult.EMPTY
        }
        for (error in result.errors) {
            errorCollector.logError(error)
        }
        // Only the first entry is used, matching the single id requested.
        val rawJson = result.resultData.firstOrNull()
        val storedValue: StoredValue?
        if (rawJson != null) {
            val data: JSONObject? = rawJson.data
            if (data != null) {
                // expiration_time is compared with System.currentTimeMillis(), so it is read as
                // epoch milliseconds; with expiration_time 5000 and a clock at 5000 the value is
                // already expired because the test is >=. A value without the field never expires.
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    if (System.currentTimeMillis() >= expirationTime) {
                        // Expired values are deleted from storage and from the cache.
                        val expiredRepository = (store.delegate as Lazy<RawJsonRepository>).value
                        // removedIds is handed to the delete task, and each id in it afterwards is
                        // evicted from the cache, so no stale copy is served later.
                        val keyFilter = StoredValueKeyFilter(key, 0)
                        val storage = expiredRepository.storage
                        val removedIds = LinkedHashSet<String>()
                        val deleteTask = StorageTask(storage, 11, keyFilter, removedIds)
                        val executor = storage.executor
                        executor.executeStatements(StorageStatementWrapper(deleteTask, 1))
                        val deleteErrors = executor.executeWithResult(2, StorageStatementWrapper(removedIds, 0)).errors
                        for (error in RawJsonRepository.toRepositoryErrors(deleteErrors)) {
                            errorCollector.logError(error)
                        }
                        for (id in removedIds) {
                            expiredRepository.cache.remove(id)
                        }
                        // An expired value reads as absent even when the deletion reported errors.
                        return null
                    }
                }
                storedValue = try {
                    val typeName = data.getString("type")
                    // A type code of 0 is treated as an unknown type name; it is logged as a
                    // declaration error and the value is not parsed.
                    val type = StoredValueTypes.fromString(typeName)
                    if (type != 0) {
                        DownloadStore.parseStoredValue(type, name, data) as StoredValue
                    } else {
                        errorCollector.logError(
                            StoredValueDeclarationException(
                                "Stored value '$name' declaration failed because of unknown type '$typeName'"
                            )
                        )
                        null
                    }
                } catch (e: JSONException) {
                    errorCollector.logError(
                        StoredValueDeclarationException("Stored value '$name' declaration failed: ${e.message}", e)
                    )
                    null
                }
            } else {
                storedValue = null
            }
        } else {
            storedValue = null
        }
        // Callers get the unwrapped value, not the StoredValue wrapper.
        return storedValue?.getValue()
    }

    /**
     * arg1 is the event time in every branch and kind fixes the type of arg2; any kind not listed
     * falls into the last branch and must carry a List.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> DefaultAnalyticsCollector.F(arg1 as AnalyticsListener.EventTime, arg2 as VideoSize, listener as AnalyticsListener)
            2 -> DefaultAnalyticsCollector.D(arg1 as AnalyticsListener.EventTime, arg2 as PlaybackParameters, listener as AnalyticsListener)
            3 -> DefaultAnalyticsCollector.o(arg1 as AnalyticsListener.EventTime, arg2 as Tracks, listener as AnalyticsListener)
            4 -> DefaultAnalyticsCollector.Y(arg1 as AnalyticsListener.EventTime, arg2 as io.bidmachine.media3.common.DeviceInfo, listener as AnalyticsListener)
            5 -> DefaultAnalyticsCollector.R(arg1 as AnalyticsListener.EventTime, arg2 as Metadata, listener as AnalyticsListener)
            6 -> DefaultAnalyticsCollector.q(arg1 as AnalyticsListener.EventTime, arg2 as TrackSelectionParameters, listener as AnalyticsListener)
            7 -> DefaultAnalyticsCollector.z(arg1 as AnalyticsListener.EventTime, arg2 as AudioAttributes, listener as AnalyticsListener)
            else -> DefaultAnalyticsCollector.h0(arg1 as AnalyticsListener.EventTime, arg2 as List<*>, listener as AnalyticsListener)
        }
    }

    /**
     * kind is not consulted here; arg1 and arg2 are the collector and player, passed with the
     * listener and the event flags.
     */
    override fun invoke(listener: Any?, event: FlagSet) {
        DefaultAnalyticsCollector.c0(arg1 as DefaultAnalyticsCollector, arg2 as Player, listener as AnalyticsListener, event)
    }

    /**
     * Kind 11 routes to the full-screen ad and any other kind to the ad view; both receive the
     * privacy sheet parameters held in arg2.
     */
    override fun execute(listener: Any?) {
        when (kind) {
            11 -> FullScreenAd.m(arg1 as FullScreenAd, arg2 as PrivacySheetParams, listener as FullScreenAdListener)
            else -> AdView.p(arg1 as AdView, arg2 as PrivacySheetParams, listener as AdViewListener)
        }
    }

    /**
     * Kind 9 passes arg2 as a String and any other kind passes it as an IntArray, along with the
     * renderer index, track group and tracks array received here.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        tracks: IntArray
    ): List<*> {
        return when (kind) {
            9 -> DefaultTrackSelector.a(arg1 as DefaultTrackSelector.Parameters, arg2 as String, rendererIndex, trackGroup, tracks)
            else -> DefaultTrackSelector.d(arg1 as DefaultTrackSelector.Parameters, arg2 as IntArray, rendererIndex, trackGroup, tracks)
        }
    }

    /**
     * Ignores kind and forwards the String in arg1 with the initialisation listener in arg2.
     */
    override fun onInfoLoaded() {
        HyBid.b(arg1 as String, arg2 as HyBid.InitialisationListener)
    }

    /**
     * Ignores kind and forwards the view controller in arg1 with the action behaviour in arg2.
     */
    override fun invalidCTAUrl() {
        ViewControllerVast.b(arg1 as ViewControllerVast, arg2 as InterstitialActionBehaviour)
    }
}
