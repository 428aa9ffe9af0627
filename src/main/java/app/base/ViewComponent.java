/*
 * An abstract Component subtype that adds no members of its own.
 */
package app.base;

public abstract class ViewComponent extends Component {
}
