/*
 * Packs six different one-argument callbacks into one Function1 class, picked by an integer kind
 * fixed at construction. invoke casts the stored target, the payload and its own argument to the
 * types that kind expects, then returns whatever the matching static a method returns.
 */
package R;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.internal.d4_2;
import com.ogury.ad.internal.e;
import com.ogury.ad.internal.g8;
import com.ogury.ad.internal.s6;
import com.ogury.ad.internal.v_2;
import com.ogury.ad.internal.x2_2;
import com.ogury.ad.internal.z7;

import java.util.List;

public final class CallbackFunction implements Function1 {
    public final int kind;

    public final Object target;

    public final Object payload;

    public CallbackFunction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 4 each have their own case, and any other value, including 5 or a negative
        // number, falls to the default branch. A target or payload of the wrong type for the kind
        // throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return OguryRewardedAd.a((OguryRewardedAdListener) target, ((OguryRewardedAd) payload), (g8) p1);
            case 1:
                return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2) target, ((Context) payload), (z7) p1);
            case 2:
                return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2) target, ((v_2) payload), (Throwable) p1);
            case 3:
                return d4_2.a((d4_2) target, ((List) payload), (Throwable) p1);
            case 4:
                return s6.a((s6) target, ((Activity) payload), (z7.e) p1);
            default:
                return x2_2.a((x2_2) target, (View) payload, (e) p1);
        }
    }
}
