// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;

import java.util.List;

/**
 * Every static method here has an empty body, so calls do nothing and reach no AnalyticsListener,
 * unlike the library's collector, which forwards player events to its listeners.
 */
public class DefaultAnalyticsCollector {
    public static void F(AnalyticsListener.EventTime time, VideoSize size, AnalyticsListener listener) {
    }

    public static void D(AnalyticsListener.EventTime time, PlaybackParameters parameters, AnalyticsListener listener) {
    }

    public static void o(AnalyticsListener.EventTime time, Tracks tracks, AnalyticsListener listener) {
    }

    public static void Y(AnalyticsListener.EventTime time, DeviceInfo info, AnalyticsListener listener) {
    }

    public static void R(AnalyticsListener.EventTime time, Metadata metadata, AnalyticsListener listener) {
    }

    public static void q(AnalyticsListener.EventTime time, TrackSelectionParameters parameters, AnalyticsListener listener) {
    }

    public static void z(AnalyticsListener.EventTime time, AudioAttributes attributes, AnalyticsListener listener) {
    }

    public static void h0(AnalyticsListener.EventTime time, List<?> cues, AnalyticsListener listener) {
    }

    public static void c0(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
    }
}
