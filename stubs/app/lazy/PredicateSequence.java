// Stand-in for Kotlin's TakeWhileSequence (renamed stdlib, used by app.sequence.FilteringIterator):
// the leading elements of source while predicate holds.
package app.lazy;

import app.functions.BooleanPredicate;
import app.sequence.FilteringIterator;
import app.sequence.Sequence;

import java.util.Iterator;

public final class PredicateSequence implements Sequence {
    public final Sequence source;
    public final BooleanPredicate predicate;

    public PredicateSequence(Sequence source, BooleanPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
