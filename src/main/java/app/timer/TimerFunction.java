package app.timer;

import app.functions.UnaryFunction;

/**
 * A one-argument function handed to OrderedEntryStore as its key mapper.
 */
public interface TimerFunction extends UnaryFunction {
}
