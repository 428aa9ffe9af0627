/*
 * One Comparator class that performs any of 30 orderings, chosen by the integer passed to the
 * constructor and fixed for the instance's life. Kind 0 orders timestamped entry lists itself;
 * kinds 1 to 28 each cast both arguments to one type and hand them to a static comparison
 * elsewhere, and every other value falls to the default branch. The caller must pair the kind with
 * matching element types, since a mismatch fails with ClassCastException inside compare.
 */
package app.bridge;

import android.net.wifi.ScanResult;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import app.tuples.NamedValue;

import com.applovin.impl.n7;
import com.applovin.impl.o7;
import com.chartboost.sdk.impl.g4_2;
import com.my.target.n8;
import com.my.target.v1_2;
import com.my.target.v8;
import com.my.target.y1_2;
import com.my.target.ya;
import com.my.tracker.obfuscated.e0;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.VersionManager;
import io.bidmachine.ads.networks.gam.versions.VersionWrapper;
import io.bidmachine.ads.networks.gam_dynamic.A_2;
import io.bidmachine.ads.networks.gam_dynamic.E_2;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList;
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;
import io.bidmachine.media3.exoplayer.offline.Download;
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator {

    /**
     * Selects the branch in compare; values outside 0 to 28 use the default branch rather than
     * failing.
     */
    public final int comparisonKind;

    public MultiComparator(int comparisonKind) {
        this.comparisonKind = comparisonKind;
    }

    @Override
    public final int compare(Object target, Object payload) {
        switch (comparisonKind) {
            case 0:
                EntryList entryList = (EntryList) target;
                EntryList otherEntryList = (EntryList) payload;
                // Kind 0 sorts by ascending timestamp first; only equal timestamps reach the
                // entry-by-entry comparison.
                long timestamp1 = entryList.timestamp;
                long timestamp2 = otherEntryList.timestamp;
                if (timestamp1 == timestamp2) {
                    List entries = entryList.entries;
                    int size = entries.size();
                    List otherEntries = otherEntryList.entries;
                    // Walks only the common prefix so neither list is indexed past its end.
                    int count = Math.min(size, otherEntries.size());
                    for (int i = 0; i < count; i++) {
                        NamedValue namedValue = (NamedValue) entries.get(i);
                        NamedValue otherNamedValue = (NamedValue) otherEntries.get(i);
                        // At each position the name decides first and the value only breaks a name
                        // tie, both by String.compareTo, so "B" sorts before "a" because uppercase
                        // code points are smaller. Both fields are cast to String, so a non-String
                        // name or value throws ClassCastException.
                        int byName = ((String) namedValue.name).compareTo((String) otherNamedValue.name);
                        if (byName != 0) {
                            return byName;
                        }
                        int byValue = ((String) namedValue.value).compareTo((String) otherNamedValue.value);
                        if (byValue != 0) {
                            return byValue;
                        }
                    }
                    // With equal timestamps and an identical common prefix the shorter list sorts
                    // first: [(a,1)] against [(a,1),(b,2)] gives 1 - 2 = -1, and equal lists give
                    // 0.
                    return entries.size() - otherEntries.size();
                }
                // Long.compare avoids the overflow that subtracting two longs and narrowing to int
                // could cause.
                return Long.compare(timestamp1, timestamp2);
            case 1:
                // For this and the following kinds the ordering lives entirely in the called
                // method; this class only casts and delegates.
                return v1_2.a((File) target, (File) payload);
            case 2:
                return y1_2.f.a((ScanResult) target, (ScanResult) payload);
            case 3:
                return ya.a((v8) target, (v8) payload);
            case 4:
                return ya.b((v8) target, (v8) payload);
            case 5:
                return ya.a((n8) target, (n8) payload);
            case 6:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) target, (CacheSpan) payload);
            case 7:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) target, (SlowMotionData.Segment) payload);
            case 8:
                return n7.b((o7) target, (o7) payload);
            case 9:
                return com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.a((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) target, (com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) payload);
            case 10:
                return com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.a((com.google.android.exoplayer2.upstream.cache.CacheSpan) target, (com.google.android.exoplayer2.upstream.cache.CacheSpan) payload);
            case 11:
                return e0.b((ScanResult) target, (ScanResult) payload);
            case 12:
                return g4_2.a((File) target, (File) payload);
            case 13:
                return io.bidmachine.ads.networks.adaptiverendering.j.i((Rendering.Phase) target, (Rendering.Phase) payload);
            case 14:
                return GAMLoader.d((InternalGAMAd) target, (InternalGAMAd) payload);
            case 15:
                return GAMLoader.b((GAMUnitData) target, (GAMUnitData) payload);
            case 16:
                return VersionManager.a((VersionWrapper) target, (VersionWrapper) payload);
            case 17:
                return io.bidmachine.ads.networks.gam_dynamic.d.e((InternalAd) target, (InternalAd) payload);
            case 18:
                return A_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper) target, (io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper) payload);
            case 19:
                return E_2.f((Waterfall.Configuration.AdUnit) target, (Waterfall.Configuration.AdUnit) payload);
            case 20:
                return io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor.a((io.bidmachine.media3.datasource.cache.CacheSpan) target, (io.bidmachine.media3.datasource.cache.CacheSpan) payload);
            case 21:
                return BaseUrlExclusionList.a((BaseUrl) target, (BaseUrl) payload);
            case 22:
                return io.bidmachine.media3.exoplayer.offline.m.a((Download) target, (Download) payload);
            case 23:
                return BaseTrackSelection.a((Format) target, (Format) payload);
            case 24:
                // Kinds 24 to 27 all compare two List arguments, but through four different
                // compareSelections methods, so the kind alone decides which ordering applies.
                return io.bidmachine.media3.exoplayer.trackselection.g_2.compareSelections((List) target, (List) payload);
            case 25:
                return io.bidmachine.media3.exoplayer.trackselection.b.compareSelections((List) target, (List) payload);
            case 26:
                return io.bidmachine.media3.exoplayer.trackselection.c.compareSelections((List) target, (List) payload);
            case 27:
                return io.bidmachine.media3.exoplayer.trackselection.j.compareSelections((List) target, (List) payload);
            case 28:
                // Kind 28 is the only branch that compares boxed Integer values.
                return DefaultTrackSelector.c((Integer) target, (Integer) payload);
            default:
                // Any kind not matched above, including negative numbers and values above 28,
                // lands here and expects both arguments to be of the j class.
                return io.bidmachine.media3.exoplayer.trackselection.j.b((io.bidmachine.media3.exoplayer.trackselection.j) target, (io.bidmachine.media3.exoplayer.trackselection.j) payload);
        }
    }
}
