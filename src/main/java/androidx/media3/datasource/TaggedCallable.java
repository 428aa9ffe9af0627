/*
 * Packs one stored object and a kind code into a Callable, so one class serves six deferred calls;
 * call casts the object to the type the chosen branch needs and returns that branch's result
 * unchanged.
 */
package androidx.media3.datasource;

import com.google.firebase.installations.FirebaseInstallations;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.appmetrica.analytics.impl.Q;
import io.appmetrica.analytics.impl.p0;

import java.util.concurrent.Callable;

import y3.f;

public final class TaggedCallable implements Callable {
    // Selects which call is made on the target.
    public final int kind;
    public final Object target;

    public TaggedCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        // Kinds 0 to 4 pick explicit branches, and 5 or any other value uses the default, which
        // invokes p on the target; kind 0 treats the target as a byte array rather than as a
        // receiver object.
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.b((byte[]) this.target);
            case 1:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 2:
                return VungleInternal.b((f) this.target);
            case 3:
                return UnclosedAdDetector.b((UnclosedAdDetector) this.target);
            case 4:
                return Q.e((Q) this.target);
            default:
                return ((p0) this.target).p();
        }
    }
}
