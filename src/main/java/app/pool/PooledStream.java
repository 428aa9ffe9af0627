/*
 * Wraps a Stream taken from a ConnectionPool entry and counts down the entry's readers on close.
 * The pool lock guards refCount and released. The entry leaves the pool only when its last stream
 * closes after the entry was marked released.
 */
package app.pool;

import stream.ForwardingStream;
import stream.Stream;

import java.io.IOException;

public final class PooledStream extends ForwardingStream
{
  public final ConnectionPool pool;
  public final Entry entry;
  public boolean closed;
  
  public PooledStream(Stream source,  ConnectionPool pool, Entry entry)
  {
    super(source);
    this.pool = pool;
    this.entry = entry;
  }
  
  @Override
  public final void close()
    throws IOException
  {
    super.close();
    // The closed flag stops a second close from decrementing refCount again, though the source is
    // closed each time.
    if (!closed)
    {
      closed = true;
      synchronized (pool)
      {
        entry.refCount -= 1;
        int refCount = entry.refCount;
        // The last reader of a released entry drops it from the pool.
        if ((refCount == 0) &&
          (entry.released)) {
          pool.release(entry);
        }
      }
    }
  }
}
