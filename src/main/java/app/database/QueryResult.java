/*
 * Immutable pair of the rows a query produced and the exceptions met while producing them.
 */
package app.database;

import java.util.List;

/**
 * The rows a storage query returned, with the errors it met; handed to ResultListener.
 */
public final class QueryResult {
    public final List<Object> rows;
    public final List<Exception> errors;

    public QueryResult(List<Object> rows, List<Exception> errors) {
        this.rows = rows;
        this.errors = errors;
    }
}
