/*
 * Iterator decorator that forwards hasNext and next to the wrapped iterator but rejects remove, so
 * code walking a collection through it cannot change that collection.
 */
package app.sequence;

import java.util.Iterator;

/**
 * A read-only view of another iterator.
 */
public final class IteratorWrapper implements Iterator {
    private final Iterator inner;

    public IteratorWrapper(Iterator inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
