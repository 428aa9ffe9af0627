/*
 * Holds the action code that DispatchTask kind 0 branches on: 1, 3 or anything else.
 */
package app.dispatch;

public final class ServiceEvent {
    public final int action;

    public ServiceEvent(int action) {
        this.action = action;
    }
}
