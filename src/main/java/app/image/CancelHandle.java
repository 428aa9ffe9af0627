/*
 * Returned by ImageLoader loads so the caller can cancel that request.
 */
package app.image;

public interface CancelHandle
{
  void cancel();
}
