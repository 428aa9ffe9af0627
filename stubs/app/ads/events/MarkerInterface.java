// Stand-in for Kotlin's KMappedMarker (renamed stdlib marker on read-only iterators): no members.
package app.ads.events;

public interface MarkerInterface {
}
