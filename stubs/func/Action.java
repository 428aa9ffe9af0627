// Stand-in for the no-argument function type (Kotlin Function0, renamed) that the Ogury/Chartboost lambdas in R/ implement: only the member they implement.
package func;

public interface Action {
    Object invoke();
}
