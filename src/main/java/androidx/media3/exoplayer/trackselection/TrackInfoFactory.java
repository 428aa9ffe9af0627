/*
 * Captures a selector, its parameters, a flag and a support array once, so a list of track infos
 * can be built later for each renderer and track group. Each create overload forwards these four
 * values together with its own arguments to its selector type's static builder and returns that
 * list.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.List;

public final class TrackInfoFactory implements DefaultTrackSelector.TrackInfo.Factory,
        io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Selector and parameters are typed Object because one instance can serve two selector types;
     * each overload casts both to its own type, so a mismatched pair fails only when that overload
     * runs.
     */
    public final Object selector;
    public final Object parameters;
    public final boolean flag;
    /**
     * The same array goes to every create call, unlike trackSupports, which each call passes in
     * for its own group.
     */
    public final int[] supports;

    public TrackInfoFactory(Object selector, Object parameters, boolean flag, int[] supports) {
        this.selector = selector;
        this.parameters = parameters;
        this.flag = flag;
        this.supports = supports;
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] trackSupports) {
        return DefaultTrackSelector.b((DefaultTrackSelector) this.selector, (DefaultTrackSelector.Parameters) this.parameters, this.flag, this.supports, rendererIndex, trackGroup, trackSupports);
    }

    @Override
    public final List create(int rendererIndex, io.bidmachine.media3.common.TrackGroup trackGroup, int[] trackSupports) {
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.f((io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector) this.selector,
                (io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.parameters, this.flag, this.supports, rendererIndex, trackGroup, trackSupports);
    }
}
