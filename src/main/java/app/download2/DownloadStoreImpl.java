/*
 * Keeps download records in a MemoryStore first and copies them to a database store only after a
 * task is handed over on a dedicated handler thread. scheduleSave posts a delayed message whose
 * what is the task id, and HandlerCallback then runs syncToDb and adds the id to handedOverIds.
 * Until then most update methods return without touching the database. failTask and completeTask
 * force a handover first, so the final state reaches the database. currentId and waitingThread are
 * shared with the handler thread so that a caller can park until an in-flight copy of its id
 * finishes.
 */
package app.download2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import core.DownloadProperties;
import core.DownloadUtils;
import connection.PendingModel;
import store.MemoryStore;

public final class DownloadStoreImpl
  implements DownloadStore
{
  /**
   * Ids whose state has been handed over; isNotHandedOver is true for ids absent here.
   */
  public final ArrayList handedOverIds = new ArrayList();
  /**
   * Id whose copy the handler thread is running now; 0 means none, which is why message 0 is
   * reserved as a wake-up signal.
   */
  public final AtomicInteger currentId = new AtomicInteger();
  
  public final MemoryStore memoryStore = new MemoryStore(5);
  
  public final com.smaato.sdk.core.remoteconfig.publisher.DownloadStore dbStore = new com.smaato.sdk.core.remoteconfig.publisher.DownloadStore(24);
  
  public final Handler handler;
  
   
  public volatile Thread waitingThread;
  /**
   * Delay before a scheduled copy runs, read once from DownloadProperties when the store is built.
   */
  public final long dbRetryDelay = DownloadProperties.instance.syncDelay;
  
  public DownloadStoreImpl()
  {
    int i = DownloadUtils.initialValue;
    HandlerThread handlerThread = new HandlerThread("FileDownloader-RemitHandoverToDB");
    handlerThread.start();
    Looper looper = handlerThread.getLooper();
    Handler.Callback callback = new HandlerCallback(this);
    handler = new Handler(looper, callback);
  }
  
  /**
   * Drops any pending scheduled copy for the id. If the handler is copying that id right now, this
   * parks until HandlerCallback unparks the thread; otherwise it copies the id on the caller's
   * thread. Message 0 queues behind the running copy, so the caller is still woken if the copy
   * finished before waitingThread was set.
   */
  public final void waitForHandover(int id)
  {
    handler.removeMessages(id);
    if (currentId.get() == id)
    {
      waitingThread = Thread.currentThread();
      handler.sendEmptyMessage(0);
      LockSupport.park();
    }
    else
    {
      syncToDb(id);
    }
  }
  
  /**
   * Ids absent from handedOverIds, such as those whose scheduled copy has not run yet, count as
   * not handed over, so database writes are skipped for them.
   */
  public final boolean isNotHandedOver(int id)
  {
    return !handedOverIds.contains(id);
  }
  
  public final ModelCursor newCursor()
  {
    SparseArray modelMap = memoryStore.modelMap;
    SparseArray segmentMap = memoryStore.segmentMap;
    return new ModelCursor(dbStore, modelMap, segmentMap);
  }
  
  @Override
  public final void clear()
  {
    memoryStore.clear();
    dbStore.clear();
  }
  
  @Override
  public final void insertTask(PendingModel task)
  {
    memoryStore.insertTask(task);
    int id = task.getId();
    // Before handover, the segment is kept only in memory; syncToDb inserts it into the database
    // later.
    if (isNotHandedOver(id))
      return;
    dbStore.insertTask(task);
  }
  
  @Override
  public final void updateProgress(int id, String eTag, long sofar, long total, int connectionCount)
  {
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateProgress(id, eTag, sofar, total, connectionCount);
  }
  
  @Override
  public final void updateStatus(int id, int index, long currentOffset)
  {
    memoryStore.updateStatus(id, index, currentOffset);
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateConnectionOffset(id, index, currentOffset);
  }
  
  @Override
  public final void startTask(int id)
  {
    memoryStore.startTask(id);
    if (isNotHandedOver(id))
      return;
    
    dbStore.removeConnections(id);
  }
  
  @Override
  public final void markError(int id, Exception e)
  {
    if (isNotHandedOver(id))
      return;
    
    dbStore.markError(id, e);
  }
  
  @Override
  public final void updateModel(FileDownloadModel model)
  {
    memoryStore.updateModel(model);
    int id = model.getId();
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateModel(model);
  }
  
  @Override
  public final void markPaused(int id)
  {
  }
  
  @Override
  public final void failTask(int id, long sofar, Exception e)
  {
    // A failing task is copied to the database first even if its scheduled copy has not run, so
    // the failure is written over a complete row. The id is then dropped, so later calls treat it
    // as not handed over.
    if (isNotHandedOver(id))
    {
      waitForHandover(id);
    }
    dbStore.failTask(id, sofar, e);
    // Boxing selects remove(Object); remove(int) would treat the id as a list index.
    handedOverIds.remove(Integer.valueOf(id));
  }
  
  @Override
  public final void clearTask(int id)
  {
    memoryStore.remove(id);
    if (isNotHandedOver(id))
    {
      handler.removeMessages(id);
      // Only a copy already in flight needs a database delete once it finishes. If no copy ran
      // yet, cancelling the pending message is enough, since nothing was copied for the id.
      if (currentId.get() == id)
      {
        waitingThread = Thread.currentThread();
        handler.sendEmptyMessage(0);
        LockSupport.park();
    
        dbStore.remove(id);
      }
    }
    else
    {
      dbStore.remove(id);
    }
    handedOverIds.remove(Integer.valueOf(id));
  }
  
  @Override
  public final boolean remove(int id)
  {
    dbStore.remove(id);
    memoryStore.remove(id);
    return true;
  }
  
  @Override
  public final void scheduleSave(int id)
  {
    // The message what is the task id, which HandlerCallback reads; waitForHandover and clearTask
    // cancel the message by that same id.
    handler.sendEmptyMessageDelayed(id, dbRetryDelay);
  }
  
  @Override
  public final void updateFileName(int id, String eTag, String fileName, long total)
  {
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateFileName(id, eTag, fileName, total);
  }
  
  @Override
  public final void updateTotal(int id, long sofar)
  {
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateTotal(id, sofar);
  }
  
  @Override
  public final ArrayList findSegments(int id)
  {
    return memoryStore.findSegments(id);
  }
  
  @Override
  public final FileDownloadModel findModel(int id)
  {
    return memoryStore.findModel(id);
  }
  
  @Override
  public final void updateConnections(int id, int connectionCount)
  {
    if (isNotHandedOver(id))
      return;
    
    dbStore.updateConnections(id, connectionCount);
  }
  
  @Override
  public final void completeTask(int id, long sofar)
  {
    if (isNotHandedOver(id))
    {
      waitForHandover(id);
    }
    // Completion is written through dbStore.markPaused with the final byte count, after any
    // pending handover has been forced.
    dbStore.markPaused(id, sofar);
    handedOverIds.remove(Integer.valueOf(id));
  }
  
  /**
   * Copies the model, then removes the id's old connection rows before inserting each segment
   * again from memory.
   */
  public final void syncToDb(int id)
  {
    FileDownloadModel model = memoryStore.findModel(id);
    dbStore.updateModel(model);
    
    ArrayList segments = memoryStore.findSegments(id);
    dbStore.removeConnections(id);
    
    Iterator it = segments.iterator();
    for (;;)
    {
      boolean hasNext = it.hasNext();
      if (!hasNext) {
        break;
      }
      PendingModel next = (PendingModel)it.next();
      dbStore.insertTask(next);
    }
  }
}
