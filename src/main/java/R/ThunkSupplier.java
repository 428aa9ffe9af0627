/*
 * Adapts a stored target into a no-argument Function0 whose invoke picks one of four calls by
 * kind. Kinds 0, 1 and 2 pass the target to the static a method of OguryBidTokenProvider, j2_2 or
 * s6, and any other kind casts it to i7 and calls b().
 */
package R;

import kotlin.jvm.functions.Function0;

import com.chartboost.sdk.impl.i7;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.s6;
import com.ogury.ad.internal.u7;

public final class ThunkSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public ThunkSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return OguryBidTokenProvider.a((u7) target);
            case 1:
                return j2_2.a((j2_2) target);
            case 2:
                return s6.a((s6) target);
            default:
                return ((i7) target).b();
        }
    }
}
