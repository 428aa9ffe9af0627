package app.sequence;

import app.ads.events.EventMarker;
import app.functions.BooleanPredicate;
import app.lazy.PredicateSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator implementation for FilteringSequence and PredicateSequence.
 *
 * - mode 0: FilteringSequence - returns elements whose predicate result equals the expected value
 * - mode 1: PredicateSequence - returns elements while the predicate holds, then stops
 *
 * State values:
 * - nextState = -1: Not computed yet
 * - nextState = 0:  Done (no more elements)
 * - nextState = 1:  Next element ready (nextItem is set)
 */
public final class FilteringIterator implements Iterator, EventMarker {
    public final int mode;
    public final Sequence source;
    public final Iterator sourceIterator;

    /**
     * This holds one element of lookahead. hasNext() may pull an element from the source, and
     * next() hands it out and resets to -1.
     */
    public int nextState;
    public Object nextItem;

    public FilteringIterator(FilteringSequence seq) {
        this.mode = 0;
        this.source = seq;
        this.sourceIterator = seq.source.iterator();
        this.nextState = -1;
    }

    public FilteringIterator(PredicateSequence seq) {
        this.mode = 1;
        this.source = seq;
        this.sourceIterator = ((Sequence) seq.source).iterator();
        this.nextState = -1;
    }

    /**
     * For mode 0: find next element whose predicate result equals the expected value
     */
    public void findNextMatch() {
        while (sourceIterator.hasNext()) {
            Object candidate = sourceIterator.next();
            FilteringSequence seq = (FilteringSequence) source;
            // The predicate must return a Boolean, because a null result fails on unboxing.
            boolean matches = (Boolean) seq.predicate.invoke(candidate);
            // Only elements whose result equals expected pass. With expected false, this keeps the
            // rejected ones.
            if (matches == seq.expected) {
                nextItem = candidate;
                nextState = 1;
                return;
            }
        }
        // State 0 is final. Later hasNext() calls return false without touching the source again.
        nextState = 0;
    }

    /**
     * For mode 1: take the next element only if it matches the predicate, otherwise finish
     */
    public void findNextPredicate() {
        // Iteration ends at the first failing element, which is consumed and dropped. Over 2, 4,
        // 5, 6 with an even test, this yields 2 and 4.
        if (sourceIterator.hasNext()) {
            Object candidate = sourceIterator.next();
            PredicateSequence seq = (PredicateSequence) source;
            boolean matches = (Boolean) ((BooleanPredicate) seq.predicate).invoke(candidate);
            if (matches) {
                nextState = 1;
                nextItem = candidate;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (nextState == -1) findNextMatch();
                return nextState == 1;
            default:
                if (nextState == -1) findNextPredicate();
                return nextState == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                if (nextState == -1) findNextMatch();
                // Calling next() without hasNext() still works, because the lookahead runs first.
                if (nextState == 0) throw new NoSuchElementException();
                Object result = nextItem;
                // Clearing nextItem drops the reference, and -1 makes the following call look
                // ahead again.
                nextItem = null;
                nextState = -1;
                return result;
            }
            default: {
                if (nextState == -1) findNextPredicate();
                if (nextState == 0) throw new NoSuchElementException();
                Object result = nextItem;
                nextItem = null;
                nextState = -1;
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
