package app.ads.secondary.source;

/**
 * Ad source of the secondary SCAR variant; the loaders only carry it.
 */
public final class SecondaryAdSource {
}
