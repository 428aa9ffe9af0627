/*
 * Packs a one-argument deferred call into a Runnable: the constructor fixes a task code, a target
 * and one argument, and run casts both values to the types that code's call needs and invokes it.
 * Codes 0 to 28 each have a call of their own, and 29 or any other code falls to the default.
 * Types are not checked at construction, so a wrong pairing throws ClassCastException only when
 * run executes.
 */
package ads.rewarded.dispatch;

import function.ValueCallback;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.video.player.ClickUrlHandler;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.applovin.sdk.AppLovinAd;
import com.google.common.util.concurrent.ListenableFuture;
import com.my.target.f7;
import com.my.target.g6;
import com.my.target.ib;
import com.my.target.p5;
import com.my.target.p6;
import com.my.target.q2;
import com.my.target.t1_2;
import com.ogury.ad.internal.e5;
import com.ogury.ad.internal.v8;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.ysocorp.ysonetwork.http.YNHttpClient;

import java.util.Map;

// Runs the call selected by the task type with the stored target and argument.
public final class TaskDispatcher implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * The code comes first here, while RunnableDispatcher takes it second, after the target.
     */
    public TaskDispatcher(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Codes 0 and 1 both reach RewardedAdEventListenerNotifications, but 0 expects a
                // rewarded EventListener as target and 1 expects the notifications object itself.
                RewardedAdEventListenerNotifications.e((EventListener) this.target, (RewardedRequestError) this.argument);
                return;
            case 1:
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 2:
                YNHttpClient.a((YNHttpClient) this.target, (String) this.argument);
                return;
            case 3:
                ((f7)this.target).a((ProgressBar) this.argument);
                return;
            case 4:
                ((g6)this.target).a((Context) this.argument);
                return;
            case 5:
                ((ib)this.target).f((String) this.argument);
                return;
            case 6:
                ((p5)this.target).a((Context) this.argument);
                return;
            case 7:
                ((p6.d)this.target).a((String) this.argument);
                return;
            case 8:
                ((q2)this.target).a((Context) this.argument);
                return;
            case 9:
                ((t1_2)this.target).a((Map) this.argument);
                return;
            case 10:
                // Code 10 clears clickedFlag before running the argument, so the flag is false
                // even if the Runnable throws; unlike id 12 in RunnableDispatcher, the Runnable is
                // called directly, so a null one throws NullPointerException after the flag is
                // cleared.
                ClickUrlHandler vastClickThroughHandler = (ClickUrlHandler) this.target;
                vastClickThroughHandler.clickedFlag.set(false);
                ((Runnable) this.argument).run();
                return;
            case 11:
                VastElementView.g((VastElementView) this.target, (String) this.argument);
                return;
            case 12:
                // Code 12 reverses the usual roles: target holds a String and argument holds the
                // e5 object.
                e5.a((String) this.target, (e5) this.argument);
                return;
            case 13:
                v8.a((v8) this.target, (ValueCallback) this.argument);
                return;
            case 14:
                AppBackgroundAwareHandler.b((AppBackgroundAwareHandler) this.target, (Runnable) this.argument);
                return;
            case 15:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 16:
                // argument must be a View array; a single View throws ClassCastException.
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 17:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 18:
                // Codes 14 and 18 both hand a Runnable to a static method of the target's class
                // without running it here.
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            case 19:
                SimpleBasePlayer.p((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 20:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.argument);
                return;
            case 21:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 22:
                // Code 22 casts target to the AudioSink.Listener interface, not to
                // DefaultAudioSink, and passes it to a static method.
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 23:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 24:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.argument);
                return;
            case 25:
                // argument must be a boxed Long; an Integer such as 5 fails the cast even though
                // the number would fit.
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 26:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target, (h2_2) this.argument);
                return;
            case 27:
                // Codes 27, 28 and the default all target the same adview class and differ only in
                // the argument type: MotionEvent, WebView or AppLovinAd.
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
                return;
            case 28:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
                return;
            default:
                // Reached by code 29 and by any unmatched value, such as 30 or -1.
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
                return;
        }
    }
}
