// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public class GenericConfig {
    private final ConfigUrls configUrls;

    public GenericConfig(ConfigUrls configUrls, ConfigProperties properties, ConfigFeatures features,
                         ConfigButtonSizes buttonSizes, ConfigButtonDelays buttonDelays, Object marker) {
        this.configUrls = configUrls;
    }

    public ConfigUrls getConfigUrls() { return configUrls; }
}
