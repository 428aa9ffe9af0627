// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.widget;

public class VastVideoAdPlayerView {
    public static void b(VastVideoAdPlayerView view) {}

    public static void c(VastVideoAdPlayerView view, boolean flag) {}

    public static void d(VastVideoAdPlayerView view) {}
}
