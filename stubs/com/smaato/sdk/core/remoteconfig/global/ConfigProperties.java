// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public class ConfigProperties {
    public ConfigProperties(Integer first, Long second, Double third, Long fourth, Integer fifth, Object marker) {}
}
