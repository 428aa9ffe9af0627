/*
 * UI-thread command for a CustomNativeAd, selected by kind. Kind 0 creates the container and
 * registers it on the ad. Later tasks of other kinds toggle its visibility and do nothing when no
 * container was made. Every kind first returns early when the ad has been destroyed.
 */
package fun.jalnezo.qzuk.clche;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * CustomNativeAd work for the UI thread. Kind 0 puts a full-size, click-through container into
 * the activity's content view (the ad is drawn into it later); 1 hides the container, 2 shows it.
 * Nothing is done once the ad is closed.
 */
public class NativeAdTask implements Runnable {
    private final CustomNativeAd ad;
    private final int kind;

    public NativeAdTask(CustomNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (CustomNativeAd.isDestroyed(ad)) {
            return;
        }
        switch (kind) {
            case 0: {
                // The ad holds the activity weakly; if it has been collected, no container is made
                // and later visibility tasks find none.
                Activity activity = CustomNativeAd.getWeakReference(ad).get();
                if (activity == null) {
                    return;
                }
                // android.R.id.content is the frame that hosts the activity's layout, so the
                // container is added as its last child, on top of the existing views.
                FrameLayout content = activity.findViewById(android.R.id.content);
                FrameLayout container = new FrameLayout(activity);
                // MATCH_PARENT in both directions makes the container cover the whole content
                // area.
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                content.addView(container);
                CustomNativeAd.setNativeAdContainer(ad, container);
                break;
            }
            case 1:
                if (CustomNativeAd.getNativeAdContainer(ad) != null) {
                    // INVISIBLE hides the container but keeps its layout space, unlike GONE.
                    CustomNativeAd.getNativeAdContainer(ad).setVisibility(View.INVISIBLE);
                }
                break;
            // Any kind other than 0 and 1, not only 2, makes the container visible.
            default:
                if (CustomNativeAd.getNativeAdContainer(ad) != null) {
                    CustomNativeAd.getNativeAdContainer(ad).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
