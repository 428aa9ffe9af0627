package app.ads.secondary;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.secondary.source.SecondaryAdSource;
import app.ads2.AdParams;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c;

/**
 * One SCAR banner load: g is the banner listener, h the layout to fill, i x j the size and k
 * the AdView. onResult puts the AdView into the layout at that size.
 */
public final class ClickCallback {
    public final Context context;
    public final AdParams adParams;
    public final SecondaryAdSource source;
    public final c errorHandler;
    public final int kind;
    public Object g;
    public RelativeLayout h;
    public int i;
    public int j;
    public AdView k;

    public ClickCallback(Context context, AdParams adParams, SecondaryAdSource source, c errorHandler, int kind) {
        this.context = context;
        this.adParams = adParams;
        this.source = source;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    public void onResult(Object result) {
        h.removeAllViews();
        h.addView(k, new RelativeLayout.LayoutParams(i, j));
    }
}
