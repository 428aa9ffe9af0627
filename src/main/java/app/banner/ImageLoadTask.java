/*
 * A Runnable that, when run, decodes an image stream into a Bitmap and shows it in an ImageView.
 * The type code given at construction only selects a switch branch. Because run() changes the
 * view's bitmap and visibility, it has to be posted to the thread that owns that view.
 */
package app.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Both type branches decode the stream into the image view and make it VISIBLE. The stream is
 * not closed here.
 */
public final class ImageLoadTask implements Runnable {
    public final int type;
    public final ImageView imageView;
    /**
     * The field is typed as InputStream, but the constructor accepts only a FileInputStream.
     */
    public final InputStream stream;

    public ImageLoadTask(ImageView imageView, FileInputStream fileInputStream, int type) {
        this.type = type;
        this.imageView = imageView;
        this.stream = fileInputStream;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        switch (this.type) {
            case 0:
                // decodeStream returns null when the data cannot be decoded; setImageBitmap(null)
                // then leaves the view empty, and the view is still made visible.
                bitmap = BitmapFactory.decodeStream(stream);

                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
                return;

            default:
                bitmap = BitmapFactory.decodeStream(stream);

                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
