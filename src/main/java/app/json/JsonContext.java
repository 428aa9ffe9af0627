/*
 * Gives JSON parsers and writers a config and a session; isEnabled defaults to true.
 */
package app.json;

public abstract interface JsonContext
{
  default boolean isEnabled()
  {
    return true;
  }
  
  config.Config getConfig();
  
   session.Session getSession();
}
