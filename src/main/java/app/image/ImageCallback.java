/*
 * Receives image load results; only onImageLoaded must be overridden, while onStart and
 * onSvgLoaded do nothing by default.
 */
package app.image;

import android.graphics.drawable.PictureDrawable;

public abstract class ImageCallback
{
  public abstract void onImageLoaded(ImageResult result);
  
  public void onStart() {}
  
  public void onSvgLoaded(PictureDrawable drawable) {}
}
