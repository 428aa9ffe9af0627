/*
 * Adds no members; any implementer is also an AdListener and so an EventMarker.
 */
package app.ads.events;

public interface RichAdListener extends AdListener {
}
