/*
 * Reads from a session Input within a JsonContext, given an existing value, and may throw
 * JSONException.
 */
package app.json;

import org.json.JSONException;

public abstract interface JsonReader
{
  public abstract Object read(JsonContext context, session.Input input, Object value)
    throws JSONException;
}
