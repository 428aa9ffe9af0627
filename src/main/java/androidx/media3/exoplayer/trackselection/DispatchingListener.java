/*
 * One class implements many single-method callback interfaces, so a stored target plus a kind code
 * can stand in for a lambda in each. Each interface method casts target to the type its branch
 * expects and forwards the call and its arguments. Methods shared by several uses switch on kind,
 * while the rest ignore kind and forward to one fixed receiver. Only target and kind are stored
 * and neither changes after construction, so whoever builds an instance must pair each kind with a
 * target of the matching type.
 */
package androidx.media3.exoplayer.trackselection;

import android.app.usage.UsageStatsManager;
import android.view.Display;

import androidx.arch.core.util.Function;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.impl.v4_2;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.l;
import com.my.target.m;
import com.my.target.s4;
import com.my.target.t;
import com.my.tracker.obfuscated.b3_2;
import com.my.tracker.obfuscated.f0_2;
import com.my.tracker.obfuscated.j0_2;
import com.my.tracker.obfuscated.m2_2;
import com.my.tracker.obfuscated.n0_2;
import com.my.tracker.obfuscated.o0_2;
import com.my.tracker.obfuscated.q_2;
import com.my.tracker.obfuscated.r2_2;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.E2_2;
import io.appmetrica.analytics.impl.T5;
import io.appmetrica.analytics.impl.g2_2;
import io.bidmachine.Executable;
import io.bidmachine.p0;
import io.bidmachine.p_2;

import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * Several interfaces here declare the same method signature, such as timeUsToTargetTime or the
 * one-argument execute, and Java merges each into a single method, which is why those methods
 * branch on kind rather than on the interface being called.
 */
public final class DispatchingListener implements TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BinarySearchSeeker.SeekTimestampConverter, Consumer, Function, com.applovin.impl.sdk.c.b,
        SynchronizationGuard.CriticalSection,
        com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
        com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler, Continuation, Transformer, l.b,
        OnCompleteListener, q_2, SkuDetailsResponseListener, f0_2.c, Predicate, NonNullConsumer, OnSuccessListener,
        io.bidmachine.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, FunctionWithThrowable,
        ActivationBarrierCallback, Executable {
    // Selects which callback a shared interface method is forwarded to.
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match the cast in the branch that
     * kind selects, or that call fails with ClassCastException.
     */
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores kind and passes the definition unchanged to the factory's static helper,
        // returning whatever selection it builds.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final Object execute() {
        // Kinds 5, 6 and 7 select the store cleanup, the metrics load and the uploader branch;
        // every other kind, including codes meant for other interfaces, falls to the
        // WorkInitializer default.
        switch (this.kind) {
            case 5:
                return ((EventStore) this.target).cleanUp();
            case 6:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 7:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Kind 12 forwards the provider to the native-component proxy; any other kind treats the
        // target as a remote-config listener.
        switch (this.kind) {
            case 12:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Ignores kind; the display may be null depending on the caller, and it is passed through
        // without a check.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void onWaitFinished() {
        // Runs the stored target's handler once the activation barrier wait completes; no value is
        // returned or passed on.
        T5.a((T5) this.target);
    }

    @Override
    public final Object then(Task task) {
        // The continuation's value is whatever the coordinator's helper returns for the finished
        // task.
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Kinds 1 and 9 pick the first two FlacStreamMetadata types and any other value the third;
        // the result is that metadata's sample number for timeUs, so the stream's sample rate sets
        // the scale.
        switch (this.kind) {
            case 1:
                return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
            case 9:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) this.target).getSampleNumber(timeUs);
            default:
                return ((io.bidmachine.media3.extractor.FlacStreamMetadata) this.target).getSampleNumber(timeUs);
        }
    }

    @Override
    public final void a(com.applovin.impl.sdk.c.a_2 value) {
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, value);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 2 hands the cues to the subtitle extractor; otherwise target is a BlockingQueue and
        // the value is cast to VastResult before add, which throws IllegalStateException instead
        // of waiting when a bounded queue is full.
        switch (this.kind) {
            case 2:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((BlockingQueue) this.target).add((VastResult) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 3 and 15 are explicit branches; every other value treats target as g2_2 and the
        // argument as a UsageStatsManager.
        switch (this.kind) {
            case 3:
                return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.e) this.target, (v4_2) obj);
            case 15:
                return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
            default:
                return E2_2.b((g2_2) this.target, (UsageStatsManager) obj);
        }
    }

    /**
     * Narrows first to s4 before the call, so a t of another subtype fails with ClassCastException
     * here.
     */
    @Override
    public final void a(t first, m second) {
        ((BaseInterstitialAd) this.target).a((s4) first, second);
    }

    @Override
    public final com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Ignores kind and casts the argument to p_2 for the static helper on p0.
     */
    @Override
    public final void execute(Object obj) {
        p0.c((p0) this.target, (p_2) obj);
    }

    /**
     * Forwards the completed task, successful or failed, to the static helper with the target as
     * its first argument.
     */
    @Override
    public final void onComplete(Task task) {
        j0_2.b.b((j0_2.c) this.target, task);
    }

    /**
     * The billing result and list are passed as received, so a null list reaches n0_2.g unchanged.
     */
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        n0_2.g((n0_2) this.target, billingResult, list);
    }

    /**
     * The success value is cast to AppSetIdInfo, so this listener only fits a task that yields
     * that type.
     */
    @Override
    public final void onSuccess(Object appSetIdInfo) {
        AndroidPlatform.b((AndroidPlatform) this.target, (AppSetIdInfo) appSetIdInfo);
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 21 checks the markup against the stored id, kind 23 returns true only when the
        // tracking is absent from the target's collection b, and every other value asks the event
        // tracker.
        switch (this.kind) {
            case 21:
                return UbCache.b((UbId) this.target, (AdMarkup) obj);
            case 23:
                return !((com.smaato.sdk.video.vast.tracking.b) this.target).b.contains((Tracking) obj);
            default:
                return VastEventTracker.b((VastEventTracker) this.target, (Tracking) obj);
        }
    }

    /**
     * Ignores kind; both arguments are narrowed to r2_2 and b3_2 before reaching m2_2.b.
     */
    @Override
    public final void a(Object first, Object second) {
        ((m2_2) this.target).b((r2_2) first, (b3_2) second);
    }

    /**
     * The list is handed to o0_2.b as received, with no copy or null check.
     */
    @Override
    public final void a(List list) {
        ((o0_2) this.target).b(list);
    }
}
