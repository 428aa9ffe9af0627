package app.time;

/**
 * A source of time marks.
 */
public interface TimeSource2 {
    TimeMark now();
}
