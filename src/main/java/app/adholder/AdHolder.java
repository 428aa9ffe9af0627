/*
 * A mutable slot for one loaded full-screen ad; it is filled and read by other classes.
 */
package app.adholder;

/**
 * Holds a loaded full-screen ad until DispatchTask kind 11 shows it.
 */
public final class AdHolder {
    public Object ad;
}
