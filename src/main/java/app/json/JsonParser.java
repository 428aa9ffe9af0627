/*
 * Builds an object from a JSONObject within a JsonContext and passes JSONException on to the
 * caller.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface JsonParser
{
  public abstract Object parse(JsonContext context, JSONObject json)
    throws JSONException;
}
