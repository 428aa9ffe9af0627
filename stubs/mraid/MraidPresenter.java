// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package mraid;

// Type of MraidHolder.presenter (named after that field).
public class MraidPresenter {
    public OrientationManager orientationManager;
    public MraidJsProperties mraidJsProperties;
}
