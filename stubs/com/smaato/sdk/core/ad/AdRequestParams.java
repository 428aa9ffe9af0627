// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.ad;

public abstract class AdRequestParams {
    public abstract String getUBUniqueId();
}
