package app.threading;

/**
 * A unit of work handed to an event dispatcher to run on its thread (DispatchTask kind 9).
 */
public interface ThreadTask extends Runnable {
}
