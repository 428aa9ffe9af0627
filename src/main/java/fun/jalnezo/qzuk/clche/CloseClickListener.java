/*
 * Click listener for a native ad's close control.
 */
package fun.jalnezo.qzuk.clche;

import android.view.View;

/**
 * The close image on a CustomNativeAd: a tap closes the ad.
 */
public class CloseClickListener implements View.OnClickListener {
    private final CustomNativeAd ad;

    public CloseClickListener(CustomNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // The listener is removed first, so a second tap before the view goes away does not close
        // the ad again.
        view.setOnClickListener(null);
        ad.close();
    }
}
