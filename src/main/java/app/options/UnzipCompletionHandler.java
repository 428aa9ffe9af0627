/*
 * A completion callback with two uses, chosen by kind. For kind 0 a LoadingDialog unpack finishes:
 * non-null data is logged as a failure. Null data, unless the dialog was dismissed, records the
 * download URL, posts a launch to the UI thread, clears the caches directory and stores the key's
 * current version. Other kinds load the icon at cacheKey into an ImageView through a SlideBanner
 * when the string result is non-null. The no-argument complete does nothing for either kind.
 */
package app.options;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import app.banner.SlideBanner;
import storage.PrefsStore;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.assets.AssetReader;
import app.util.AppUtils;
import bwdwz.fxu.kq.CompletionHandler;

public final class UnzipCompletionHandler implements CompletionHandler {
    public final int kind;
    public final Object target;
    public final Object holder;
    public final String cacheKey;

    /**
     * The types of target and holder depend on kind: a LoadingDialog and an AppUtils for 0,
     * otherwise a SlideBanner and an ImageView.
     */
    public UnzipCompletionHandler(Object target, Object holder, String cacheKey, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.cacheKey = cacheKey;
    }

    private final void reset() {
    }

    private final void release() {
    }

    private final void report(Object p1) {
    }

    @Override
    public final void complete() {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void setProgressData(Object data) {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                String str = (String) data;
                break;
            }
        }
    }

    @Override
    public final void complete(Object data) {
        switch (kind) {
            case 0: {
                LoadingDialog dialog = (LoadingDialog) target;
                // Here a null result means success; non-null data carries the failure detail.
                if (data != null) {
                    String errorMsg = String.valueOf(data);
                    dialog.getClass();
                    Log.e("LoadingDialog", "unZipFail : ".concat(errorMsg));
                } else {
                    boolean dismissed = dialog.dismissed;
                    // Once dismiss has run, the unpacked result is neither recorded nor launched.
                    if (!dismissed) {
                        AppPrefs prefs = AppPrefs.getInstance();
                        String resId = dialog.downloadUrl;
                        prefs.updateQuietDownloadOkList(resId);

                        Activity act = (Activity) dialog.activityRef.get();
                        LoadingRunnable loadingRunnable = new LoadingRunnable(dialog, 0);
                        // The launch is only posted to the UI thread; the cache clearing and the
                        // version write below run right after on this callback's thread, without
                        // waiting for it.
                        act.runOnUiThread(loadingRunnable);

                        AppUtils utils = (AppUtils) holder;

                        AssetReader.clear(utils.getDirectory("caches"));

                        GameDataFacade facade = GameDataFacade.getInstance();
                        String key = cacheKey;
                        // The facade's current version for cacheKey is copied into the preference
                        // store under that same key.
                        String version = facade.getVersion(key);

                        Context wrappedCtx = (Context) utils.contextRef.get();

                        PrefsStore.getStore(wrappedCtx, "100000", "100000").putString(key, version);
                    }
                }
                break;
            }
            default: {
                String value = (String) data;
                // A null string result skips the image load.
                if (value != null) {
                    ImageView iconView = (ImageView) holder;
                    String iconUrl = cacheKey;
                    SlideBanner banner = (SlideBanner) target;
                    banner.loadImageFile(iconView, iconUrl);
                }
                break;
            }
        }
    }
}
