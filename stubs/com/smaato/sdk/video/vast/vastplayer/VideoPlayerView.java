// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose static methods all have empty bodies, except h, which returns false without
 * using the detector or event; nothing here sets videoPlayerPresenter.
 */
public class VideoPlayerView extends FrameLayout {
    public Object videoPlayerPresenter;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public static void a(VideoPlayerView view, long first, long second) {}

    public static void b(VideoPlayerView view, int value) {}

    public static void c(VideoPlayerView view, boolean flag) {}

    public static void d(VideoPlayerView view, View clicked) {}

    public static void e(VideoPlayerView view) {}

    public static void f(VideoPlayerView view, int value) {}

    public static void g(VideoPlayerView view) {}

    public static boolean h(GestureDetector detector, View view, MotionEvent event) { return false; }

    public static void i(Surface surface, d value) {}

    public static void j(VideoPlayerView view) {}

    public static void k(Surface surface, int format, int width, d value) {}

    public static void l(VideoPlayerView view, int format, int width, d value) {}

    public static void m(VideoPlayerView view) {}

    public static void o(VideoPlayerView view, boolean flag) {}

    public static void q(Surface surface, d value) {}

    public static void r(VideoPlayerView view, int first, int second) {}

    public static void t(VideoPlayerView view, View clicked) {}
}
