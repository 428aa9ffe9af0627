// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.banner.view;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;

public class BannerViewDelegate {
    public static void e(BannerViewDelegate delegate, AdContentView contentView, BannerView view) {}
}
