/*
 * Maps lazily: each next pulls one element from the inner iterator and returns the transform's
 * result, while hasNext only asks the inner iterator. The inner iterator is made once, at
 * construction.
 */
package app.sequence;

import app.ads.events.EventMarker;

import java.util.Iterator;

public final class MappingIterator implements Iterator, EventMarker {
    public final MappingSequence source;
    public final Iterator inner;

    public MappingIterator(MappingSequence source) {
        this.source = source;
        this.inner = source.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public final Object next() {
        Object original = inner.next();
        return source.transform.invoke(original);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
