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
                ImageView view = this.imageView;
                InputStream inputStream = stream;

                // decodeStream returns null for unreadable data, and passing null to
                // setImageBitmap clears the image.
                bitmap = BitmapFactory.decodeStream(inputStream);

                view.setImageBitmap(bitmap);
                view.setVisibility(View.VISIBLE);
                return;

            default:
                ImageView view1 = this.imageView;
                InputStream inputStream1 = stream;

                bitmap = BitmapFactory.decodeStream(inputStream1);

                view1.setImageBitmap(bitmap);
                view1.setVisibility(View.VISIBLE);
                return;
        }
    }
}
