/*
 * Lazy sequence that keeps the source elements whose predicate result matches expected. It holds
 * only its configuration, and each iterator() call builds a new FilteringIterator over this
 * sequence, so nothing is tested until iteration and every call starts a separate pass.
 */
package app.sequence;

import app.functions.UnaryFunction;

import java.util.Iterator;

/**
 * The elements of source for which predicate gives expected (filter, or filterNot when false).
 */
public final class FilteringSequence implements Sequence {
    public final Sequence source;
    public final boolean expected;
    public final UnaryFunction predicate;

    public FilteringSequence(Sequence source, boolean expected, UnaryFunction predicate) {
        this.source = source;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
