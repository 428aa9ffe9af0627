/*
 * Loads images from a URL into an ImageCallback, either as images or as raw bytes, and returns a
 * CancelHandle. The three-argument defaults ignore their int and call the two-argument forms, and
 * SVG support defaults to false.
 */
package app.image;

public interface ImageLoader
{
  default Boolean hasSvgSupport()
  {
    return false;
  }
  
  default CancelHandle loadImage(String url, ImageCallback callback, int paramInt)
  {
    return loadImage(url, callback);
  }
  
  CancelHandle loadImage(String url, ImageCallback callback);
  
  default CancelHandle loadImageBytes(String url, ImageCallback callback, int paramInt)
  {
    return loadImageBytes(url, callback);
  }
  
  CancelHandle loadImageBytes(String url, ImageCallback callback);
}
