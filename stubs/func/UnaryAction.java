// Stand-in for the one-argument function type (Kotlin Function1, renamed) that the Ogury lambdas in R/ implement: only the member they implement.
package func;

public interface UnaryAction {
    Object invoke(Object p1);
}
