// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

import java.util.List;
import java.util.Map;

public class ConfigFeatures {
    public ConfigFeatures(Map<Object, List<Object>> features, Object marker) {}
}
