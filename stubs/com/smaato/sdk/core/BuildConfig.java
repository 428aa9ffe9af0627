// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core;

public final class BuildConfig {
    // This build names no Smaato server: the constants are empty.
    public static final String SOMA_API_URL = "";
    public static final String SOMA_VIOLATIONS_AGGREGATOR_URL = "";

    private BuildConfig() {}
}
