// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    private DiLogLayer() {}

    public static Logger getLoggerFrom(DiConstructor di) { return null; }
}
