// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.vast.tracking;

import java.util.Collection;

// Compiler-made name: holds the collection of trackings already handled.
public class b {
    public Collection<Object> b;
}
