/*
 * Holds the video player preparer and the repeatable action factory together, rejecting null for
 * either at construction; both fields are final, so the pair stays the same afterwards.
 */
package app.video.player;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class VideoPlayerDeps {
    public final RepeatableActionFactory factory;
    public final VideoPlayerPreparer preparer;

    public VideoPlayerDeps(VideoPlayerPreparer videoPlayerPreparer,
                           RepeatableActionFactory factory) {
        this.preparer = Objects.requireNonNull(videoPlayerPreparer);
        this.factory = Objects.requireNonNull(factory);
    }
}
