// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.rendering.internal;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.Executable;

public class j {
    public static void b(j target, Context context, Uri uri, Executable callback) {
    }
}
