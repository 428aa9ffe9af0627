/*
 * An abstract ViewContainer subtype with no members of its own.
 */
package app.base;

public abstract class ScrollContainer extends ViewContainer {
}
