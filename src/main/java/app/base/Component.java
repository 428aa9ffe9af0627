package app.base;

/**
 * Base of the component markers (ViewComponent).
 */
public abstract class Component {
}
