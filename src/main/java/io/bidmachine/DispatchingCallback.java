/*
 * Implements many single-method callback interfaces in one class, so one instance can be handed
 * wherever any of them is expected. Each method casts target, and its arguments where needed, to
 * the types that use expects. It then forwards them to a static helper or a builder setter and
 * returns that call's result. Only accept, execute, get and the one-argument invoke switch on
 * kind; the other methods ignore it, so an instance is only usable through the methods its target
 * type fits.
 */
package io.bidmachine;

import io.bidmachine.ads.networks.adaptiverendering.RenderingMapper;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidWebView;
import io.bidmachine.iab.utils.VisibilityTracker;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadManager;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.media3.extractor.text.SubtitleExtractor;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

// A single callback object whose behaviour is selected by kind; target is the bound receiver.
public final class DispatchingCallback implements LazyValue, Executable, io.bidmachine.util.Executable, VisibilityTracker.Callback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, io.bidmachine.media3.exoplayer.X_2, Consumer, io.bidmachine.media3.exoplayer.mediacodec.w_2, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, DecoderOutputBuffer.Owner {

    /**
     * Chosen by the creator and read only by the switching methods; a value that matches no case
     * takes that method's default branch, so get() with kind 9 treats target as a rendering task
     * name.
     */
    public final int kind;
    /**
     * Cast on every call to the type the called method expects; a target of another type fails
     * with ClassCastException at that call, not at construction.
     */
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Kind 21 passes target as a Throwable together with obj as the event dispatcher; any
        // other kind treats target as a SubtitleExtractor and obj as cues with timing.
        switch (kind) {
            case 21:
                io.bidmachine.media3.exoplayer.drm.f.a(
                        (Throwable) target, (DrmSessionEventListener.EventDispatcher) obj);
                return;
            default:
                SubtitleExtractor.a(
                        (SubtitleExtractor) target, (CuesWithTiming) obj);
        }
    }

    @Override
    public io.bidmachine.media3.exoplayer.Y_2 create(
            io.bidmachine.media3.exoplayer.Z_2 mediaPeriodId, long startPositionUs) {
        // Ignores kind and passes the period id and start position through unchanged, with target
        // as the first argument.
        return io.bidmachine.media3.exoplayer.P_2.b((io.bidmachine.media3.exoplayer.P_2) target, mediaPeriodId, startPositionUs);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(
            ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory
                .a((ExtractorsFactory) target, playerId);
    }

    @Override
    public void execute(Object obj) {
        // Kinds 1, 4 and 5 write obj into the matching protobuf builder held as target; any other
        // kind sends obj as a String to MraidAdView, with target as the view.
        switch (kind) {
            case 1:
                ((RequestTokenPayload.Builder) target)
                        .setDeviceData((Device.Builder) obj);
                return;
            case 4:
                ((Session.Builder) target)
                        .setContext((Session.Context.Builder) obj);
                return;
            case 5:
                ((Session.Context.Builder) target)
                        .addData((ContextualData.Builder) obj);
                return;
            default:
                MraidAdView.handleString(
                        (MraidAdView) target, (String) obj);
        }
    }

    @Override
    public Object get() {
        // Each case converts target through its own factory and builds a new value on every call,
        // since nothing in this method caches it; callers must know which kind they created to
        // cast the Object.
        switch (kind) {
            case 0:
                return ValueFactory.trackEventValue((TrackEventType) target);
            case 2:
                return NetworkConfigValues.fromConfig((NetworkConfig) target);
            case 3:
                return NetworkAdapterValues.fromAdapter((NetworkAdapter) target);
            case 6:
                return RenderingMapper.eventNameValue((Rendering.Phase.Event.EventName) target);
            case 7:
                return RenderingMapper.viewComponentTypeValue((Rendering.Phase.ViewComponent.ViewComponentType) target);
            default:
                return RenderingMapper.taskNameValue((Rendering.Phase.Event.Task.TaskName) target);
        }
    }

    @Override
    public int getScore(Object codecInfo) {
        // Ignores kind and scores the codec info against target, taken as a Format, by forwarding
        // both.
        return MediaCodecUtil.b(
                (Format) target, (MediaCodecInfo) codecInfo);
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 11 and 13 to 18 each pair their own target type with the listener; any other kind,
        // such as 12 or 19, treats target as a VideoSize.
        switch (kind) {
            case 11:
                SimpleBasePlayer.F(
                        (Tracks) target, (Player.Listener) listener);
                return;
            case 13:
                io.bidmachine.media3.exoplayer.H_2.k((TrackSelectionParameters) target, (Player.Listener) listener);
                return;
            case 14:
                io.bidmachine.media3.exoplayer.H_2.m((AudioAttributes) target, (Player.Listener) listener);
                return;
            case 15:
                io.bidmachine.media3.exoplayer.D_2.d(
                        (io.bidmachine.media3.common.DeviceInfo) target, (Player.Listener) listener);
                return;
            case 16:
                io.bidmachine.media3.exoplayer.D_2.c(
                        (CueGroup) target, (Player.Listener) listener);
                return;
            case 17:
                io.bidmachine.media3.exoplayer.D_2.h(
                        (io.bidmachine.media3.exoplayer.D_2) target, (Player.Listener) listener);
                return;
            case 18:
                io.bidmachine.media3.exoplayer.D_2.f((Metadata) target, (Player.Listener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.D_2.e((VideoSize) target, (Player.Listener) listener);
        }
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The three byte counts are forwarded in the order they arrive, with target as the
        // downloader.
        ProgressiveDownloader.a(
                (ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void onRequirementsStateChanged(
            RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Forwards the watcher and the bit set of unmet requirements, with target as the
        // DownloadManager.
        DownloadManager.b(
                (DownloadManager) target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Forwards the visibility flag with target as the web view; kind is not consulted.
        MraidWebView.handleVisibilityChanged((MraidWebView) target, visible);
    }

    /**
     * Narrows the buffer to the decoder's own subtype before handing it back to target; a buffer
     * of any other subtype throws ClassCastException.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((io.bidmachine.media3.extractor.text.cea.i) target)
                .releaseOutputBuffer(
                        (io.bidmachine.media3.extractor.text.cea.h_2) decoderOutputBuffer);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Builds the track info list for one renderer with target as the selector parameters; the
        // index, group and support array pass through untouched.
        return DefaultTrackSelector
                .b(
                        (DefaultTrackSelector.Parameters) target, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        // Unlike the one-argument invoke, this one ignores kind and casts target to
        // SimpleBasePlayer every time.
        SimpleBasePlayer.L(
                (SimpleBasePlayer) target,
                (Player.Listener) listener,
                flagSet);
    }
}
