/*
 * Holds one secondary SCAR banner request. The request data is fixed at construction; the
 * listener, target layout, size and AdView are assigned later; onResult places the ad view.
 */
package app.ads.secondary;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.secondary.source.SecondaryAdSource;
import app.ads2.AdParams;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c;

/**
 * One SCAR banner load: the banner listener, the layout to fill, its size and the AdView.
 * onResult puts the AdView into the layout at that size.
 */
public final class ClickCallback {
    public final Context context;
    public final AdParams adParams;
    public final SecondaryAdSource source;
    public final c errorHandler;
    public final int kind;
    public Object listener;
    public RelativeLayout layout;
    public int width;
    public int height;
    public AdView adView;

    public ClickCallback(Context context, AdParams adParams, SecondaryAdSource source, c errorHandler, int kind) {
        this.context = context;
        this.adParams = adParams;
        this.source = source;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    /**
     * Clearing the layout first leaves exactly one banner in it. layout and adView must be set
     * before a result comes, and the result object is not read.
     */
    public void onResult(Object result) {
        layout.removeAllViews();
        layout.addView(adView, new RelativeLayout.LayoutParams(width, height));
    }
}
