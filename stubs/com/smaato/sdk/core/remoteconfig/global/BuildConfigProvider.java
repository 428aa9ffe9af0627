// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public final class BuildConfigProvider {
    private BuildConfigProvider() {}

    // This build names no Smaato server: each getter answers null ("not set").
    public static String getSOMA_UB_URL() { return null; }

    public static String getPublisherConfigUrl() { return null; }

    public static String getPublisherLogUrl() { return null; }

    public static String getEVENT_LOG_URL() { return null; }
}
