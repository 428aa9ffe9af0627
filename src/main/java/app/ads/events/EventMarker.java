package app.ads.events;

/**
 * Marker interface with no methods; AdListener extends it.
 */
public interface EventMarker {
}
