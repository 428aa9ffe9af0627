/*
 * Callback that receives a QueryResult through onResult.
 */
package app.database;

public interface ResultListener {
    void onResult(QueryResult result);
}
