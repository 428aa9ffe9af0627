// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import java.util.HashMap;

public class VerificationResourceMapper {
    public static void a(HashMap map, Verification verification, JavaScriptResource resource) {}
}
