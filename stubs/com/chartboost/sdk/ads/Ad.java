// Stand-in for the Chartboost SDK (com.chartboost.sdk, obfuscated; not served by any registry): only the members this project calls.
package com.chartboost.sdk.ads;

public interface Ad {
}
