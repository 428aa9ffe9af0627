// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.video.fi;

// Not generic: implemented raw next to other accept(Object) interfaces.
public interface NonNullConsumer {
    void accept(Object value);
}
