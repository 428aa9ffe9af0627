/*
 * An abstract Container subtype that adds no members of its own.
 */
package app.base;

public abstract class ViewContainer extends Container {
}
