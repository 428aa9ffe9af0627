/*
 * Callback that receives each DatabaseEvent through onEvent.
 */
package app.database;

public interface EventCallback {
    void onEvent(DatabaseEvent event);
}
