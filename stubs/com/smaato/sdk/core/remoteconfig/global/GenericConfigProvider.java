// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

public interface GenericConfigProvider {
    GenericConfig getConfiguration();
}
