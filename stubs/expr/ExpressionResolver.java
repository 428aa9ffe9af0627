// Stand-in for DivKit's ExpressionResolver (renamed): resolves the expressions of div models. The
// model stand-ins hold constant values, so no member is called on it.
package expr;

public interface ExpressionResolver {
}
