/*
 * A RelativeLayout that inflates a fixed child layout and shows one navigation entry as an image.
 * The image comes from the entry map's "imgurl" value and is loaded with Picasso. The caller
 * builds the view with a context and then calls setNavigateData with the entry map.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class NavigateItemView extends RelativeLayout {
    /**
     * The context is held weakly so that this view does not keep it reachable by itself.
     */
    public final WeakReference contextRef;
    public final ImageView imageView;
    /**
     * Holds the last map passed to setNavigateData, and is null until that call.
     */
    public Map navigateData;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setNavigateData(Map<String, String> map) {
        this.imageView.setVisibility(View.VISIBLE);
        this.navigateData = map;
        String dataUrl = map.get("imgurl");
        String id = (String) this.navigateData.get("id");
        String cacheDir = ((Context) this.contextRef.get()).getFilesDir().getPath();

        // Picasso fetches the image asynchronously and puts it into the image view once it
        // arrives, so the view can be visible before its image appears.
        Picasso.get().load(dataUrl).into(this.imageView);
    }

    public NavigateItemView(Context context) {
        super(context);
        this.contextRef = new WeakReference(context);
        // With attachToRoot true, the inflated children are added under this view, which lets
        // findViewById on the next line find the image view.
        LayoutInflater.from(context).inflate(2131558657, this, true);
        this.imageView = (ImageView) findViewById(2131362522);
    }
}
