// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.global;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Compiler-made name: holds a map of lists (the feature map; TaggedWrapper also uses it as a
// per-key list cache).
public class e {
    public Map<Object, List<Object>> a = new HashMap<>();

    public e() {}

    public void a(Object request, List<Object> value) {}
}
