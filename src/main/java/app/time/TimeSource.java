/*
 * Single-method abstraction for reading the current time as a TimeMark.
 */
package app.time;

/**
 * A source of time marks.
 */
public interface TimeSource {
    TimeMark now();
}
