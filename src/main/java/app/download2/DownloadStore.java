/*
 * Contract for storing download task records keyed by an int id. It covers inserting a
 * PendingModel, updating progress, totals, file names, connection counts and segment offsets, and
 * moving a task through start, pause, completion and failure. It also looks up a task's
 * FileDownloadModel and its segment list. DownloadStoreImpl implements it with an in-memory store
 * that is copied to a database on a handler thread.
 */
package app.download2;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;

import connection.PendingModel;

public interface DownloadStore
{
  public abstract void insertTask(PendingModel info);
  
  public abstract void updateProgress(int id, String eTag, long sofar, long total, int connectionCount);
  
  public abstract void updateStatus(int id, int index, long currentOffset);
  
  public abstract void startTask(int id);
  
  public abstract void markError(int id, Exception exception);
  
  public abstract void updateModel(FileDownloadModel model);
  
  public abstract void markPaused(int id);
  
  public abstract void failTask(int id, long sofar, Exception exception);
  
  public abstract void clearTask(int id);
  
  public abstract boolean remove(int id);
  
  public abstract void completeTask(int id, long sofar);
  
  public abstract void scheduleSave(int id);
  
  public abstract void clear();
  
  public abstract void updateFileName(int id, String eTag, String fileName, long total);
  
  public abstract void updateTotal(int id, long sofar);
  
  public abstract ArrayList findSegments(int id);
  
  public abstract FileDownloadModel findModel(int id);
  
  public abstract void updateConnections(int id, int connectionCount);
}
