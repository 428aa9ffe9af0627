/*
 * Runs on the handover thread of DownloadStoreImpl. For a message whose what is a task id, it
 * marks that id as current, copies it to the database and records it as handed over. It then
 * clears the current id and unparks any caller waiting in waitForHandover. Message 0 only wakes a
 * waiter.
 */
package app.download2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.locks.LockSupport;

public final class HandlerCallback
  implements Handler.Callback
{
  public final DownloadStoreImpl owner;
  
  public HandlerCallback(DownloadStoreImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final boolean handleMessage(Message msg)
  {
    int id = msg.what;
    // Message 0 only wakes the thread waiting for a handover.
    if (id == 0)
    {
      if (owner.waitingThread != null)
      {
        LockSupport.unpark(owner.waitingThread);
        owner.waitingThread = null;
      }
      return false;
    }
    try
    {
      owner.currentId.set(id);
      
      owner.syncToDb(id);
      owner.handedOverIds.add(id);
    }
    finally
    {
      // Done in finally so that a failing copy still clears currentId and releases a parked
      // caller; in that case the id is not added to handedOverIds.
      owner.currentId.set(0);
      if (owner.waitingThread != null)
      {
        LockSupport.unpark(owner.waitingThread);
        owner.waitingThread = null;
      }
    }
    return false;
  }
}
