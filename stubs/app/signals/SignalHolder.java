// Stand-in for an ad SDK internal that DispatchTask reaches under a made-up package (library unknown): only the members called.
package app.signals;

public class SignalHolder {
    public Object signals;
    public Object errorMessage;
}
