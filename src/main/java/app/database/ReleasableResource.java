/*
 * Marker type that adds no members to Closeable.
 */
package app.database;

import java.io.Closeable;

public interface ReleasableResource extends Closeable {
}
