// Stand-in for Smaato SDK internals under a made-up name (not served by any registry): only the members this project calls.
package element;

public interface ElementCallback {
}
