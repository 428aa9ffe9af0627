package app.ads.primary.source;

/**
 * Ad source of the primary SCAR variant; the loaders only carry it.
 */
public final class PrimaryAdSource {
}
