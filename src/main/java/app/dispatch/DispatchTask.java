/*
 * Runnable that bundles many unrelated deferred actions into one class, choosing the action by its
 * kind field and reading its two Object fields with casts that depend on that kind. The
 * constructors differ only in argument order and ignored parameters, except that the one taking a
 * ResultCallback and an exception always builds kind 2. Kinds cover download-service reconnection,
 * message delivery, callbacks, game launch from script, banner setup, signal reporting, batched
 * queue draining, ad display, event emission and activity start. Because payload is mutable, the
 * queue-draining kind reuses the same instance to carry its next task across a re-dispatch.
 */
package app.dispatch;

import app.adholder.AdHolder;
import app.adsignals.SignalCallback;
import app.banner.SlideBanner;
import app.bridge.ServiceBinder;
import app.bridge.TaggedWrapper;
import app.callback.ResultCallback;
import app.util.AppUtils;
import app.context.EmptyContext;
import app.download.DownloadBinder;
import app.download.DownloadDispatcher;
import app.download.DownloadModel;
import app.download.DownloadService;
import app.download.DownloadServiceHolder;
import app.download.EventBus;
import app.download.ServiceManager;
import app.events.BusEvent;
import app.events.EventDispatcher;
import app.events.Log2;
import app.extensions.ExtensionTarget;
import app.files.FileUtils;
import app.fullscreen.ShowableAd;
import app.game.GameActivity2;
import app.game.model.GameDataFacade;
import app.game.model.GameInfo2;
import helpers.DownloadLogger;
import app.core.AppBridge;
import app.queue.TaskQueue;
import app.signals.SignalHolder;
import app.sink.SinkEvent;
import app.sink.SinkHolder;
import app.tasks.TaskList;
import app.threading.ThreadTask;
import app.transfer.DownloadListener;
import app.transfer.DownloadManager2;
import app.values.Sentinel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {

    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public Object payload;
    public final Object target;

    /**
     * Fixes kind 2, storing the callback as payload and the exception as target; the
     * extensionTarget argument is not stored.
     */
    public DispatchTask(ResultCallback resultCallback, ExtensionTarget extensionTarget, Exception exception) {
        this.kind = 2;
        this.payload = resultCallback;
        this.target = exception;
    }

    /**
     * The boolean argument is neither stored nor read; payload comes first here, unlike in the
     * next constructor.
     */
    public DispatchTask(Object payload, int kind, Object target, boolean ignored) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0 fans a service-connection change out to the DownloadBinder listeners
                // registered under the connect-changed key, with a ServiceEvent as payload.
                EventBus eventBus = (EventBus) target;
                ServiceEvent serviceEvent = (ServiceEvent) payload;
                // A null event is rejected up front, before any listener is touched.
                if (serviceEvent == null) {
                    throw new IllegalArgumentException("event must not be null!");
                }
                LinkedList listeners = (LinkedList) ((HashMap) eventBus.listeners).get("event.service.connect.changed");
                if (listeners == null) {
                    // On a miss the lookup is repeated while holding the interned key string as a
                    // lock, so every lock on that literal shares one monitor; with still no list
                    // there is nobody to notify.
                    String lock = "event.service.connect.changed".intern();
                    synchronized (lock) {
                        listeners = (LinkedList) ((HashMap) eventBus.listeners).get("event.service.connect.changed");
                        if (listeners == null) {
                            return;
                        }
                    }
                }
                // Iterating over an array copy means listeners added or removed while notifying do
                // not disturb this loop.
                Object[] snapshot = listeners.toArray();
                int length = snapshot.length;
                for (int index = 0; index < length; index++) {
                    Object listener = snapshot[index];
                    if (listener != null) {
                        DownloadBinder downloadBinder = (DownloadBinder) listener;
                        // Action 1: pending tasks are taken out under the binder's lock and either
                        // finished, when no handler is registered for their id, or marked
                        // restored, prepared and passed to activeTasks.release.
                        if (serviceEvent.action == 1) {
                            TaggedWrapper handlers = ServiceManager.instance.getHandlers();
                            synchronized (downloadBinder.pendingTasks) {
                                ArrayList tasks = new ArrayList(downloadBinder.pendingTasks);
                                downloadBinder.pendingTasks.clear();
                                // Collects each handler id once, so a handler serving several
                                // tasks gets a single message 3; tasks with ids 4, 4 and 7 send to
                                // handlers 4 and 7 once each.
                                ArrayList handlerIds = new ArrayList(((SparseArray) handlers.target).size());
                                Iterator it = tasks.iterator();
                                while (it.hasNext()) {
                                    DownloadModel downloadModel = (DownloadModel) it.next();
                                    int id = downloadModel.id;
                                    if (((SparseArray) handlers.target).get(id) == null) {
                                        downloadModel.finish();
                                    } else {
                                        downloadModel.restored = true;
                                        downloadModel.prepare();
                                        DownloadDispatcher.activeTasks.release(downloadModel);
                                        if (!handlerIds.contains(id)) {
                                            handlerIds.add(id);
                                        }
                                    }
                                }
                                Iterator idIterator = handlerIds.iterator();
                                while (idIterator.hasNext()) {
                                    ((Handler) ((SparseArray) handlers.target).get(((Integer) idIterator.next()).intValue())).sendEmptyMessage(3);
                                }
                            }
                        } else if (serviceEvent.action == 3) {
                            // Action 3 does anything only when active tasks exist: they are moved
                            // into pendingTasks without duplicates and the active list cleared,
                            // each pending task gets its retry count reset, and every registered
                            // handler then receives message 2.
                            TaggedWrapper handlers = ServiceManager.instance.getHandlers();
                            TaskList taskList = DownloadDispatcher.activeTasks;
                            if (taskList.list.size() > 0) {
                                synchronized (downloadBinder.pendingTasks) {
                                    ArrayList pending = downloadBinder.pendingTasks;
                                    // Both locks are held while moving, so neither list can change
                                    // between the copy and the clear.
                                    synchronized (taskList.list) {
                                        Iterator it = taskList.list.iterator();
                                        while (it.hasNext()) {
                                            DownloadModel activeModel = (DownloadModel) it.next();
                                            if (!pending.contains(activeModel)) {
                                                pending.add(activeModel);
                                            }
                                        }
                                        taskList.list.clear();
                                    }
                                    for (DownloadModel pendingModel : (ArrayList<DownloadModel>) downloadBinder.pendingTasks) {
                                        pendingModel.task.retryCount = 0;
                                        // A task stays marked queued only while it is still in the
                                        // active list; otherwise its queued flag is dropped.
                                        if (!DownloadDispatcher.activeTasks.list.isEmpty() && DownloadDispatcher.activeTasks.list.contains(pendingModel)) {
                                        } else {
                                            pendingModel.queued = false;
                                        }
                                    }
                                    for (int i = 0; i < ((SparseArray) handlers.target).size(); i++) {
                                        ((Handler) ((SparseArray) handlers.target).get(((SparseArray) handlers.target).keyAt(i))).sendEmptyMessage(2);
                                    }
                                }
                                // After the handlers are told, the service is started again if it
                                // is not connected; an IllegalStateException from starting it is
                                // caught and only logged, so the remaining listeners still get the
                                // event.
                                try {
                                    ServiceBinder serviceBinder = DownloadServiceHolder.binder;
                                    if (!((DownloadService) serviceBinder.service).isConnected()) {
                                        serviceBinder.start(FileUtils.context);
                                    }
                                } catch (IllegalStateException e) {
                                    DownloadLogger.warn(downloadBinder, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                                }
                            }
                        } else {
                            // Any other action only logs a warning with the count when active
                            // tasks remain; nothing is moved.
                            TaskList taskList = DownloadDispatcher.activeTasks;
                            if (taskList.list.size() > 0) {
                                DownloadLogger.warn(downloadBinder, "file download service has be unbound but the size of active tasks are not empty %d ", taskList.list.size());
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                DownloadManager2 manager = (DownloadManager2) target;
                ((DownloadListener) manager.owner.listener).onMessage((MessageSnapshot) payload);
                // The id leaves pendingIds only after the listener has handled the snapshot, so if
                // onMessage throws the id stays.
                manager.pendingIds.remove(Integer.valueOf(((MessageSnapshot) payload).getId()));
                break;
            }
            // Kinds 2 and 3 deliver an error or a result to a ResultCallback; in kind 3 target is
            // the result itself.
            case 2:
                ((ResultCallback) payload).onError((Exception) target);
                break;
            case 3: {
                ResultCallback resultCallback = (ResultCallback) payload;
                resultCallback.onResult(target);
                break;
            }
            case 4: {
                app.jsbridge.JsUiTask jsUiTask = (app.jsbridge.JsUiTask) target;
                // The script callback is notified with "1" and the progress before the game
                // manager is built, added to history and run, all with the same payload string.
                CCJsApi.callJsCallback(jsUiTask.callbackName, "1", jsUiTask.progress);
                app.jsbridge.GameManager gameManager = new app.jsbridge.GameManager((Activity) payload, (String) jsUiTask.payload);
                gameManager.addToHistory((String) jsUiTask.payload);
                gameManager.runGame();
                break;
            }
            case 5: {
                // Kind 5 only empties the manager's payload list; the manager itself is left as
                // is.
                app.jsbridge.GameManager gameManager = (app.jsbridge.GameManager) target;
                ((ArrayList) gameManager.payload).clear();
                break;
            }
            case 6:
                // Kind 6 does nothing unless navigation is enabled and the random navigation list
                // has at least one entry.
                if (AppUtils.navigationEnabled) {
                    List<GameInfo2> randomAppNavigateList = GameDataFacade.getInstance().getRandomAppNavigateList();
                    if (randomAppNavigateList != null && randomAppNavigateList.size() > 0) {
                        SlideBanner floatingNavAd = null;
                        // For a Cocos2dxActivity an existing shared banner is reused, its
                        // container emptied and refilled; any other activity always gets a new
                        // banner that replaces the shared one.
                        if (payload instanceof Cocos2dxActivity) {
                            floatingNavAd = AppBridge.floatingNavAd;
                            if (floatingNavAd == null) {
                                AppBridge.floatingNavAd = new SlideBanner((Activity) payload, (ViewGroup) target);
                                AppBridge.floatingNavAd.addThumbnails(randomAppNavigateList);
                            } else {
                                ((LinearLayout) floatingNavAd.container).removeAllViews();
                                floatingNavAd.addThumbnails(randomAppNavigateList);
                            }
                        } else {
                            AppBridge.floatingNavAd = new SlideBanner((Activity) payload, (ViewGroup) target);
                            AppBridge.floatingNavAd.addThumbnails(randomAppNavigateList);
                        }
                    }
                }
                break;
            case 7:
                ((EventDispatcher) target).handleEvent((BusEvent) payload);
                break;
            case 8: {
                // Kind 8 reports collected signals as a JSON object string; a non-empty map wins
                // even if an error message is set, and an empty map reports an empty string unless
                // an error message was recorded, in which case failure is reported with it.
                SignalHolder holder = (SignalHolder) target;
                HashMap collectedSignals = (HashMap) holder.signals;
                if (collectedSignals.size() > 0) {
                    ((SignalCallback) payload).onSignalsCollected(new JSONObject(collectedSignals).toString());
                } else if (holder.errorMessage == null) {
                    ((SignalCallback) payload).onSignalsCollected("");
                } else {
                    ((SignalCallback) payload).onSignalsCollectionFailed((String) holder.errorMessage);
                }
                break;
            }
            case 9:
                ((EventDispatcher) payload).handleTask((ThreadTask) target);
                break;
            case 10:
                // Runs queued tasks; after 16 of them, hands back to the dispatcher if it needs to dispatch.
                int count = 0;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable throwable) {
                        // Any Throwable from a task is reported and swallowed, so one failing task
                        // does not stop the rest of the batch.
                        Log2.report(EmptyContext.INSTANCE, throwable);
                    }
                    Runnable next = ((TaskQueue) target).nextTask();
                    // An empty queue ends the run without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    // Storing the next task in payload lets the re-dispatched instance resume with
                    // it: after the 16th task, count is 16 and payload already holds the 17th.
                    payload = next;
                    count++;
                } while (count < 16 || !((TaskQueue) target).dispatcher.isDispatchNeeded((TaskQueue) target));
                ((TaskQueue) target).dispatcher.dispatch((TaskQueue) target, this);
                break;
            case 11:
                ((ShowableAd) ((AdHolder) target).ad).show((Activity) payload);
                break;
            case 12: {
                // Kind 12 emits the target event into the sink together with the shared Sentinel
                // instance.
                Sentinel sentinel = Sentinel.INSTANCE;
                SinkHolder sinkHolder = (SinkHolder) payload;
                sinkHolder.emit((SinkEvent) target, sentinel);
                break;
            }
            // Every kind not matched above, including 13 and up, starts the payload Intent from
            // the target GameActivity2.
            default:
                ((GameActivity2) target).startActivity((Intent) payload);
                break;
        }
    }
}
