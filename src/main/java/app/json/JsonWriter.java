/*
 * Turns an object into a JSONObject within a JsonContext.
 */
package app.json;

import org.json.JSONObject;

public abstract interface JsonWriter
{
  public abstract JSONObject write(JsonContext context, Object value);
}
