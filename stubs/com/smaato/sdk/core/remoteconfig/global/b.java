// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

// Builder of the button delays (compiler-made name): the two delay options.
public class b {
    public ConfigButtonDelays.DelayOptions a;
    public ConfigButtonDelays.DelayOptions b;

    public b() {}
}
