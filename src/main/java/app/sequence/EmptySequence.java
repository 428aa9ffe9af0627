package app.sequence;

import app.collections.NoElementsIterator;

import java.util.Iterator;

/**
 * Empty sequence implementation.
 * Represents a sequence with no elements.
 * Singleton object implementing both Sequence and IndexedSequence.
 */
public final class EmptySequence implements Sequence, IndexedSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    /**
     * Every derived sequence is the same EMPTY singleton, for any index, including negative ones.
     */
    @Override
    public final Sequence sequenceAt(int index) {
        return EMPTY;
    }

    @Override
    public final Sequence sequenceAfter(int index) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        // Iteration yields no elements.
        return NoElementsIterator.INSTANCE;
    }
}
