/*
 * Times a VAST icon element against the icon scenario's offset. onContentStartedToLoad records the
 * start time on the uptime clock. onContentLoaded then posts a ShowAdTask on a Handler for
 * whatever part of the offset remains, and does so at most once per presenter. Clicks go to the
 * scenario's icon click-through URL, not the URL passed in.
 */
package app.video.vast;

import android.os.Handler;
import android.os.SystemClock;

import element.ElementCallback;
import app.rewarded.ShowAdTask;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.widget.element.VastElementErrorCodeStrategy;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class IconElementPresenter extends VastElementPresenterImpl {
    public final AnimationHelper animationHelper;
    public final VastIconScenario iconScenario;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so that
     * thread must have one.
     */
    public final Handler handler = new Handler();
    /**
     * Set on the first onContentLoaded so later loads do not post the task again. It is never
     * reset.
     */
    public boolean scheduled = false;
    public long contentStartTime;

    public IconElementPresenter(Logger logger,
                                ElementCallback callback,
                                VastWebComponentSecurityPolicy webComponentPolicy,
                                VastElementErrorCodeStrategy vastElementErrorCodeStrategy,
                                VastIconScenario iconScenario,
                                AnimationHelper animationHelper) {

        super(logger, callback, webComponentPolicy, vastElementErrorCodeStrategy);

        this.iconScenario = Objects.requireNonNull(iconScenario);
        this.animationHelper = Objects.requireNonNull(animationHelper);
    }

    @Override
    public void onClicked(String clickThroughUrl) {
        IconClicks iconClicks = this.iconScenario.iconClicks;
        // A scenario without iconClicks passes null to the superclass.
        super.onClicked(iconClicks == null ? null : iconClicks.iconClickThrough);
    }

    @Override
    public void onContentLoaded() {
        super.onContentLoaded();

        // time elapsed since the content started to load
        long offset = SystemClock.uptimeMillis() - contentStartTime;
        // remaining delay until the icon's offset is reached
        final long delay = Math.max(iconScenario.offset - offset, 0L);

        final Runnable runnable = new ShowAdTask(this, 24);
        Threads.ensureHandlerThread(handler);
        if (!scheduled) {
            scheduled = true;
            this.handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void onContentStartedToLoad() {
        this.contentStartTime = SystemClock.uptimeMillis();
    }
}
