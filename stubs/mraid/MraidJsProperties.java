// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package mraid;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;

// Type of MraidPresenter.mraidJsProperties (named after that field).
public class MraidJsProperties {
    public MraidExpandProperties getExpandProperties() { return null; }
}
