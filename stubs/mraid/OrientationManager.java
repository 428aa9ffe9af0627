// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package mraid;

import android.content.Context;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

// Type of MraidPresenter.orientationManager (named after that field).
public class OrientationManager {
    public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {}
}
