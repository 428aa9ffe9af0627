// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public class ConfigButtonDelays {
    public ConfigButtonDelays(DelayOptions first, DelayOptions second, Object marker) {}

    public static class DelayOptions {
        public DelayOptions(int first, int second) {}
    }
}
