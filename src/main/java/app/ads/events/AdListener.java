/*
 * Adds no members; any type implementing it is also an EventMarker.
 */
package app.ads.events;

public interface AdListener extends EventMarker {
}
