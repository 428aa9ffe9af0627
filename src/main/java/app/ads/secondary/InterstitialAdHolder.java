/*
 * Full-screen load state for the secondary variant. The request values are final, while listener
 * and loadListener are assigned afterwards. execute does nothing but store the load listener.
 */
package app.ads.secondary;

import android.content.Context;

import app.ads.secondary.source.SecondaryAdSource;
import app.ads2.AdLoadListener;
import app.ads2.AdParams;

import com.unity3d.scar.adapter.common.c;

/**
 * One SCAR full-screen ad (kind 1 rewarded, 0 interstitial). listener holds its reward record
 * or interstitial listener; execute keeps the listener that is told when the ad has loaded.
 */
public final class InterstitialAdHolder {
    public final Context context;
    public final AdParams adParams;
    public final SecondaryAdSource source;
    public final c errorHandler;
    public final int kind;
    public Object listener;
    public AdLoadListener loadListener;

    public InterstitialAdHolder(Context context, AdParams adParams, SecondaryAdSource source, c errorHandler, int kind) {
        this.context = context;
        this.adParams = adParams;
        this.source = source;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    /**
     * A repeated call replaces the stored load listener, and nothing is loaded here.
     */
    public void execute(AdLoadListener listener) {
        this.loadListener = listener;
    }
}
