/*
 * Shared static defaults for the JSON code: one MemoryStore cache and one Converter, created once
 * when the class loads.
 */
package app.json;

import convert.Converter;
import store.MemoryStore;

public abstract class JsonDefaults
{
  public static final MemoryStore cache = new MemoryStore(4);
  public static final Converter converter = new Converter();
}
