/*
 * Immutable carrier of an event's name for database event callbacks.
 */
package app.database;

/**
 * An event of the storage database, handed to EventCallback.
 */
public final class DatabaseEvent {
    public final String name;

    public DatabaseEvent(String name) {
        this.name = name;
    }
}
