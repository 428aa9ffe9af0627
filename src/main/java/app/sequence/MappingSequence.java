/*
 * Lazy mapped sequence that stores only the source and the transform. Each iterator() call creates
 * a new MappingIterator bound to this sequence, so transform runs during iteration, never at
 * construction.
 */
package app.sequence;

import app.functions.UnaryFunction;

import java.util.Iterator;

/**
 * The elements of source, each passed through transform.
 */
public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final UnaryFunction transform;

    public MappingSequence(Sequence source, UnaryFunction transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
