package app.base;

/**
 * Base of the container markers (ViewContainer, ScrollContainer).
 */
public abstract class Container {
}
