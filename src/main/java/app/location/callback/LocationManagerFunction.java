/*
 * Maps a LocationManager to a result through a static method on r, passing the stored owner. Kind
 * 0 calls r.b and every other kind calls r.a.
 */
package app.location.callback;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int kind;
    public final r owner;

    public LocationManagerFunction(r source, int kind) {
        this.kind = kind;
        this.owner = source;
    }

    @Override
    public final Object apply(Object manager) {
        switch (this.kind) {
            case 0:
                return r.b(this.owner, (LocationManager) manager);
            default:
                return r.a(this.owner, (LocationManager) manager);
        }
    }
}
