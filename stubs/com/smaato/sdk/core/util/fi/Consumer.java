// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.util.fi;

// Not generic: the callers implement it raw (Kotlin callers included).
public interface Consumer {
    void accept(Object value);
}
