// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public class ConfigButtonSizes {
    public ConfigButtonSizes(int first, int second, Object marker) {}
}
