// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package browser;

import com.smaato.sdk.core.log.Logger;

public class BrowserComponent {
    public Logger logger;
    public BrowserModel browserModel;
}
