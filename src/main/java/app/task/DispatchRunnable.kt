/*
 * Wraps a target object and a numeric kind; run casts the target to the type that kind expects and
 * performs one fixed action on it. The actions include starting a queued download, dismissing or
 * hiding UI, resetting ad views, starting animations, reading assets and draining a task pool. The
 * kinds share nothing but the target field, and a target of the wrong type for its kind fails with
 * a cast or null exception at run time. Kind 15 also changes equality so the runnable matches its
 * own download task. Any kind outside 0 to 15, negative included, falls to the task-pool loop.
 */
package app.task

import helper.DownloadUtils
import helper.FileUtils
import helpers.DownloadLogger
import app.ads.overlay.AdCloseButtonController
import app.ads.AdCallbackHandler
import app.ads.AdSession
import app.ads.LoadingCallback
import app.ads.SplashAdCallback
import app.jsbridge.TitleLayerHost
import app.assets.AssetReader
import app.core.AppBridge
import app.ads.primary.ActionCallback
import app.ads.secondary.ClickCallback
import common.DelegateHolder
import app.game.GameActivity
import app.game.GameActivity2
import app.game.SplashActivity
import app.game.UiThreadCallback
import app.game.LaunchCallback
import app.game.BaseGameActivity
import app.game.model.GameDataFacade
import `fun`.app.sdk.billing.GooglePay
import bwdwz.fxu.kq.DWebView
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.liulishuo.filedownloader.message.MessageSnapshot
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import org.cocos2dx.javascript.utils.CCJsApi
import registry.TaskList
import download.DownloadBinder
import download.DownloadCallback
import download.DownloadDispatcher
import download.DownloadModel
import download.DownloadService
import download.DownloadServiceHolder
import download.DownloadTask
import download.ServiceManager
import tasks.TaskInfo
import tasks.TaskNode
import tasks.TaskPool
import android.animation.AnimatorSet
import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

// Runs one of several actions on [target], chosen by [kind]
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * The tag is ignored and the kind is fixed at 4, the ad-resume branch that expects a
     * GameActivity2 target.
     */
    constructor(activity: GameActivity2, tag: String) : this(activity, 4)

    /**
     * For kind 15, a runnable also counts as equal to the exact DownloadTask it wraps, so an
     * equals lookup with the task object matches this runnable. Every other kind keeps identity
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            15 -> if (super.equals(other)) {
                return true
            } else {
                val task = target as DownloadTask?
                return other === task
            }

            else -> return super.equals(other)
        }
    }

    override fun run() {
        when (kind) {
            15 -> {
                val task = target as DownloadTask
                // Only status 10 proceeds to launch; any other status is logged and the run ends.
                if (task.status != 10) {
                    DownloadLogger.warn(
                        task,
                        "High concurrent cause, this task %d will not start, because the of status isn't toLaunchPool: %d",
                        task.getId(), task.status
                    )
                } else {
                    val model: DownloadModel = task.model
                    val service: DownloadService = ServiceManager.instance.service()
                    try {
                        // When handleStart returns true, nothing further runs. Otherwise the
                        // status is checked again under the task lock and set to 11 in the same
                        // block, so a status change after the first check still stops the launch.
                        if (!service.handleStart(model)) {
                            synchronized(task.lock) {
                                if (task.status != 10) {
                                    DownloadLogger.warn(
                                        task,
                                        "High concurrent cause, this task %d will not start, the status can't assign to toFileDownloadService, because the status isn't toLaunchPool: %d",
                                        task.getId(), task.status
                                    )
                                    return
                                }
                                task.status = 11
                            }
                            // The model enters the dispatcher's task list before the start
                            // request, so the failure paths below can remove it together with an
                            // error snapshot.
                            val taskList: TaskList = DownloadDispatcher.taskList
                            taskList.add(model)
                            val id = model.getId()
                            val path = model.path
                            val pathAsDirectory = model.pathAsDirectory
                            val fileName = model.fileName
                            val fileMode = FileUtils.mode
                            // The target path is path joined with fileName when path is a
                            // directory, or path itself otherwise. It stays null when path is
                            // null, or when the file name is null for a directory. For example,
                            // "/d" as a directory with "a.apk" goes through FileUtils.joinPath.
                            var targetPath: String? = null
                            if (path != null) {
                                if (pathAsDirectory) {
                                    if (fileName != null) {
                                        targetPath = FileUtils.joinPath(path, fileName)
                                    }
                                } else {
                                    targetPath = path
                                }
                            }
                            // The start request to the bound service proxy is made only when
                            // isAlreadyDownloaded reports false for that path and id.
                            if (!DownloadUtils.isAlreadyDownloaded(targetPath, id, false, true)) {
                                val proxy: DelegateHolder = DownloadServiceHolder.proxy
                                val url = model.url
                                val modelPath = model.path
                                val asDirectory = model.pathAsDirectory
                                val startFlags = model.startFlags
                                val started = (proxy.delegate as DownloadBinder).start(startFlags, url, modelPath, asDirectory)
                                // Status -2 means a pause arrived while the start was in progress.
                                // The pause is forwarded to the proxy only if the start succeeded.
                                if (task.status == -2) {
                                    DownloadLogger.warn(
                                        task,
                                        "High concurrent cause, this task %d will be paused,because of the status is paused, so the pause action must be applied",
                                        task.getId()
                                    )
                                    if (started) {
                                        proxy.pause(task.getId())
                                    }
                                } else if (!started) {
                                    // A failed start is checked once more with handleStart. If the
                                    // model is still unhandled, it is first put back into the list
                                    // (marked working) when absent, so that remove always finds it
                                    // and delivers the error snapshot.
                                    if (!service.handleStart(model)) {
                                        val snapshot: MessageSnapshot = task.createErrorSnapshot(
                                            RuntimeException("Occur Unknown Error, when request to start maybe some problem in binder, maybe the process was killed in unexpected.")
                                        )
                                        val items = taskList.items
                                        if (items.isEmpty() || !items.contains(model)) {
                                            service.markWorking(model)
                                            taskList.add(model)
                                        }
                                        taskList.remove(model, snapshot)
                                    }
                                } else {
                                    // A successful start marks the model as working in the
                                    // service.
                                    service.markWorking(model)
                                }
                            }
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        DownloadDispatcher.taskList.remove(model, task.createErrorSnapshot(error))
                    }
                }
            }
            // Kinds 14, 13, 8, 6 and 2 each make one call on a nullable cast, so a null target
            // throws at the !! operator.
            14 -> (target as DownloadCallback?)!!.start()
            13 -> (target as TitleLayerHost?)!!.layer.closeTitleLayer()
            12 -> {
                val callback = target as UiThreadCallback
                // The dialog is dismissed before anything else. A dc_Privacy value of 1 then
                // removes the task and kills this process. Any other value shows a progress dialog
                // with empty title and message and posts a LaunchCallback holding it to the UI
                // thread.
                callback.dialog.dismiss()
                //获取隐私协议状态
                val privacyFlag: Int =
                   GameDataFacade.getInstance().getServerAdConfig("dc_Privacy")
                val activity: SplashActivity = callback.activity
                if (privacyFlag == 1) {
                    activity.finishAndRemoveTask()
                    android.os.Process.killProcess(android.os.Process.myPid())
                }else {
                    val progressDialog =
                        ProgressDialog.show(
                            activity, "",
                            ""
                        )
                    AppBridge.runOnUi(
                        LaunchCallback(
                            activity,
                            false,
                            progressDialog
                        )
                    )
                }

            }
            // A null result from findViewById throws before the visibility is set.
            11 -> (target as GameActivity?)!!.findViewById<View>(2131362573)!!.visibility = View.INVISIBLE
            10 -> GooglePay.fixLostOrder(target as GooglePay)
            9 -> {
                val mediaView = target as MediaView
                // The media view is rebuilt in order: its children and ad component API are
                // cleared, a new media view API is created from a loader built with the
                // constructor context, and that API is attached and then initialized with the
                // original constructor params.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            8 -> (target as ClickCallback?)!!.onResult(null)
            7 -> {
                val webView = target as DWebView
                webView.d = ArrayList()
                DWebView.d(webView)
            }
            6 -> (target as ActionCallback?)!!.onResult(null)
            5 -> {
                // Each asset path in the list is read in order; an empty list does nothing.
                for (path in target as List<String>) {
                    AssetReader.read(path)
                }
            }
            4 -> {
                // If an ad is showing, ads are cleared and a view is hidden first. Then touchTime
                // becomes now, and lastAdTime becomes now minus its old value plus 1000. For
                // example, an old value of 5000 at now 9000 gives 5000. Finally paused is cleared
                // and checkShowAds runs.
                val adShowing = CCJsApi.adShowing
                val activity = target as GameActivity2
                if (adShowing) {
                    AdCallbackHandler.getInstance().clearAds()
                    activity.findViewById<View>(2131362601)!!.visibility = View.INVISIBLE
                }
                BaseGameActivity.touchTime = System.currentTimeMillis()
                activity.lastAdTime = BaseGameActivity.touchTime - activity.lastAdTime + 1000L
                activity.paused = false
                activity.checkShowAds()
            }
            3 -> {
                // A SplashAdCallback holding this runnable is posted to the UI thread before the
                // session's activity is re-wrapped.
                AppBridge.runOnUi(SplashAdCallback(this))
                val callback = target as LoadingCallback
                val session = callback.target as AdSession
                val activity = session.activityRef.get() as Activity?
                session.activityRef = WeakReference<Activity>(activity as GameActivity2?)
                AdSession.callByReflection(
                    "fun.jalnezo.qzuk.clche.AdHelper",
                    "preLoad",
                    arrayOf<Class<*>>(Activity::class.java),
                    *arrayOf<Any?>(activity)
                )
            }
            2 -> (target as AnimatorSet?)!!.start()
            1 -> {
                val controller: AdCloseButtonController = target as AdCloseButtonController
                // The host view is read from the weak reference twice. A cleared reference or a
                // host without a ViewGroup parent fails the casts before anything is removed.
                val parent = (controller.hostRef.get() as View).parent as ViewGroup
                parent.removeView(controller.hostRef.get() as View)
                val listener = controller.adListener
                // The listener is told of the close only when one is set; ads are shown again in
                // both cases.
                if (listener != null) {
                    listener.onAdClose()
                }
                AdCallbackHandler.getInstance().showAds()
            }
            0 -> {
                val scheduler = target as RepeatableActionScheduler
                // The scheduler's current action, possibly null, is passed to onNotNull along with
                // a kind-0 DispatchAction built from this runnable.
                Objects.onNotNull(
                    scheduler.actionRef.get() as Runnable?,
                    DispatchAction(this, 0)
                )
            }
            else -> while (true) {
                // This is the task-pool worker loop. It holds the pool's monitor only while
                // calling nextTask, runs each task outside the lock, and returns once nextTask
                // yields null.
                val pool = target as TaskPool
                val task: TaskNode? = synchronized(pool) {
                    pool.nextTask()
                }
                if (task == null) {
                    return
                }
                val info: TaskInfo = task.info!!
                // Timing and the starting and finished messages happen only when FINE is loggable;
                // a startTime of -1 marks timing as unused.
                val loggable = TaskPool.logger.isLoggable(Level.FINE)
                val startTime: Long
                if (loggable) {
                    startTime = System.nanoTime()
                    AppBridge.log(task, info, "starting")
                } else {
                    startTime = -1L
                }
                try {
                    TaskPool.runTask(pool, task)
                } catch (error: Throwable) {
                    try {
                        val backend: DelegateHolder = pool.backend
                        (backend.delegate as ThreadPoolExecutor).execute(this)
                        throw error
                    } finally {
                        if (loggable) {
                            AppBridge.log(
                                task, info, "failed a run in " + AppBridge.formatNanos(
                                    System.nanoTime() - startTime
                                )
                            )
                        }
                    }
                }
                // After a successful run, the elapsed nanoTime difference is logged through
                // formatNanos, and the loop goes on to the next task.
                if (loggable) {
                    AppBridge.log(
                        task, info, "finished run in " + AppBridge.formatNanos(
                            System.nanoTime() - startTime
                        )
                    )
                }
            }
        }
    }
}
