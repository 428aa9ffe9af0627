// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package browser;

public class BrowserPresenterHandle {
    public BrowserComponent presenter;
}
