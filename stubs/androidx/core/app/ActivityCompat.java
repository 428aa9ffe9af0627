// Stand-in for androidx.core's ActivityCompat (the real androidx.core is not used, see README): the member
// this project calls, on the platform API.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Needs API 23 here; androidx.core's ActivityCompat also serves older versions.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
