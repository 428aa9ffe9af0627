// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public class ConfigUrls {
    private final String somaUrl;

    // Order as the caller passes them: api (Soma), violations aggregator, UB, publisher config,
    // publisher log, event log; the last argument is an unused marker.
    public ConfigUrls(String somaUrl, String violationsAggregatorUrl, String ubUrl, String publisherConfigUrl,
                      String publisherLogUrl, String eventLogUrl, Object marker) {
        this.somaUrl = somaUrl;
    }

    public String getSomaUrl() { return somaUrl; }
}
