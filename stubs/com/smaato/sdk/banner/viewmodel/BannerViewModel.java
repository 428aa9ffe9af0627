// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void l(BannerViewModel viewModel, Consumer consumer, Boolean flag) {}

    public static void i(BannerViewModel viewModel, BannerError error, BannerView view) {}
}
