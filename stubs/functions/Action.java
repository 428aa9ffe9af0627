// Stand-in for Kotlin's Function0 under a renamed package (used by app.timer.RepeatingTask): only the member called.
package functions;

public interface Action {
    Object invoke();
}
