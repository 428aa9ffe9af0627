/*
 * Holds one loaded image: its bitmap, source Uri, raw bytes and sample size. Equality and hash use
 * only the bitmap, sample size and Uri, so two results that differ only in data are equal. The
 * bitmap must be non-null, or equals and hashCode throw.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageResult
{
  public final Bitmap bitmap;
  public final Uri uri;
  public final byte[] data;
  public final int sampleSize;
  
  public ImageResult(Bitmap bitmap, byte[] data, Uri uri, int sampleSize)
  {
    this.bitmap = bitmap;
    this.uri = uri;
    this.data = data;
    this.sampleSize = sampleSize;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    ImageResult result = (ImageResult)object;
    if (!bitmap.equals(result.bitmap)) {
      return false;
    }
    if (sampleSize != result.sampleSize) {
      return false;
    }
    if (uri != null) {
      return uri.equals(result.uri);
    }
    return (result.uri == null);
  }
  
  @Override
  public final int hashCode()
  {
    // For a bitmap hash of 2, sampleSize 4 and a null Uri, the result is (2*31+4)*31+0 = 2046.
    return ((bitmap.hashCode() * 31 + Integer.hashCode(sampleSize)) * 31)+ (uri != null ? uri.hashCode() : 0);
  }
}
