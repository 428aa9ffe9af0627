/*
 * The same fields mean different things in each role, so what listener and service hold depends on
 * where the object was built. onAdLoaded assumes that listener is a TaskRunnable whose arg1 is the
 * AdParams and whose arg2 is the ScarAdLoaderFactory.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import app.ads.scar.ScarAdLoaderFactory;
import app.ads2.AdLoadListener;
import app.ads2.AdParams;
import app.ui.TaskRunnable;

import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * Holder of one object with a few roles:
 * - OptionsDialog's data holder: listener is the ButtonClickListener that opened the dialog;
 * - SCAR rewarded load (kinds 9 and 12): listener is the load task, and onAdLoaded keeps its ad
 *   holder under the ad's app id, like TaggedWrapper does for interstitials;
 * - download service binding: service is the connected service, start(context) starts it again.
 */
public final class ServiceBinder implements AdLoadListener {
    public final int kind;
    public Object listener;
    public Object service;

    public ServiceBinder(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        // arg1 supplies the key (the ad's appId), arg2 supplies the factory that owns the map, and
        // target is the ad holder that gets stored.
        TaskRunnable loader = (TaskRunnable) listener;
        // A later load for the same app id replaces the earlier entry.
        ((ScarAdLoaderFactory) loader.arg2).loadedAds.put(((AdParams) loader.arg1).appId, loader.target);
    }

    /** Starts the download service, which binds back when it is up. */
    public void start(Context context) {
        context.startService(new Intent(context, FileDownloadService.SharedMainProcessService.class));
    }
}
