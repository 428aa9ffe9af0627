// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package mraid;

public class MraidHolder {
    public MraidPresenter presenter;
}
