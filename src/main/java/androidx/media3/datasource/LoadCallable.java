/*
 * Turns a deferred load into a Callable: the constructor stores a target, a key and an extra
 * argument, and call casts them to the types the chosen loader expects and returns that loader's
 * result.
 */
package androidx.media3.datasource;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.inmobi.media.Fd;
import com.inmobi.media.f5;

import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    // Selects which loader the call is forwarded to.
    public final int kind;
    public final Object target;
    public final Comparable key;
    public final Object extra;

    public LoadCallable(Object target, Comparable key, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        // Only kind 0 reaches the bitmap branch and every other value takes the default; an
        // argument of the wrong type shows up as a ClassCastException when call runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.target, (Uri) this.key, (BitmapFactory.Options) this.extra);
            default:
                return Fd.a((Fd) this.target, (String) this.key, (f5) this.extra);
        }
    }
}
