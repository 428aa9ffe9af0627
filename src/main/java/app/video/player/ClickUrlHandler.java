/*
 * Opens an ad's click URL through the link handler only on the first call; that call marks the
 * handler as clicked and passes the URL on with success and error dispatchers for background
 * handling. Once the flag is set, later calls skip the link handler and go only to the error path.
 * An empty URL is replaced by the VAST click-through URI, or by null when there is none.
 */
package app.video.player;

import ads.rewarded.dispatch.RunnableDispatcher;

import ads.rewarded.dispatch.TaskDispatcher;

import android.text.TextUtils;

import app.consumers.RunnableConsumer;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickUrlHandler {

    /**
     * Starts FALSE and is set TRUE by the first openClickUrl; nothing here resets it.
     */
    public final AtomicReference<Boolean> clickedFlag;

    public final LinkHandler linkHandler;

    public final Logger logger;

    public final VideoClicks clicks;

    public ClickUrlHandler(Logger logger,
                           LinkHandler linkHandler,
                           VideoClicks videoClicks) {
        // linkHandler and logger are required non-null, while videoClicks may be null, which
        // openClickUrl allows for.
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.clickedFlag = new AtomicReference<>(Boolean.FALSE);
        this.clicks = videoClicks;
    }

    public final void openClickUrl(String clickUrl, Runnable successRunnable, Runnable errorRunnable) {

        // Falls back to the click-through URL when none is given
        if (TextUtils.isEmpty(clickUrl)) {
            clickUrl = null;
            // Example: clickUrl "" with no clicks or no clickThrough leaves clickUrl null, and
            // that null is passed on below.
            VastBeacon clickThrough = clicks == null ? null : clicks.clickThrough;
            if (clickThrough != null) {
                clickUrl = clickThrough.uri;
            }
        }

        if (!clickedFlag.get()) {
            clickedFlag.set(Boolean.TRUE);
            TaskDispatcher taskDispatcher = new TaskDispatcher(10, this, successRunnable);
            RunnableDispatcher runnableDispatcher = new RunnableDispatcher(this, 12, errorRunnable, clickUrl);
            linkHandler.handleUrlOnBackGround(clickUrl, taskDispatcher, runnableDispatcher);
        } else {
            // Calls after the first skip the link handler; errorRunnable, when non-null, goes to a
            // RunnableConsumer of kind 25.
            Objects.onNotNull(errorRunnable, new RunnableConsumer(25));
        }
    }
}
