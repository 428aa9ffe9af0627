// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.widget.element;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import element.ElementCallback;

public class VastElementPresenterImpl {
    public VastElementPresenterImpl(Logger logger, ElementCallback callback,
                                    VastWebComponentSecurityPolicy policy,
                                    VastElementErrorCodeStrategy errorCodeStrategy) {}

    public static void a(VastElementPresenterImpl presenter, VastElementException error,
                         VastElementPresenter.Listener listener) {}

    public void onClicked(String url) {}

    public void onContentLoaded() {}

    public void onContentStartedToLoad() {}
}
