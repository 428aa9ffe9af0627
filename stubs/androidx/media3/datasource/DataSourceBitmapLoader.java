// Stand-in for androidx.media3 (the real AAR lacks the compiler-made statics called here): only the members this project calls.
package androidx.media3.datasource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class DataSourceBitmapLoader {
    public static Bitmap c(DataSourceBitmapLoader loader, Uri uri, BitmapFactory.Options options) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }

    public static Bitmap b(byte[] data) {
        throw new UnsupportedOperationException("androidx.media3 stand-in: not in this build");
    }
}
