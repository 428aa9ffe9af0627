/*
 * A JsonContext that sits inside another context and returns that parent through getParent.
 */
package app.json;

public abstract interface NestedJsonContext
  extends JsonContext
{
  public abstract JsonContext getParent();
}
