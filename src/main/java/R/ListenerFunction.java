/*
 * Wraps a bid-token listener as a Function1: kind 0 passes the argument to OguryBidTokenProvider.a
 * as a d9, and every other kind passes it as a String, returning that call's result.
 */
package R;

import kotlin.jvm.functions.Function1;

import com.ogury.ad.OguryBidTokenListener;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.d9;

public final class ListenerFunction implements Function1 {
    public final int kind;

    public final OguryBidTokenListener listener;

    public ListenerFunction(OguryBidTokenListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return OguryBidTokenProvider.a(this.listener, (d9) p1);
            default:
                return OguryBidTokenProvider.a(this.listener, (String) p1);
        }
    }
}
