package app.sequence;

import app.ads.events.EventMarker;
import app.descriptors.Descriptor;
import app.descriptors.DescriptorIterator;
import app.functions.Action;

import java.util.Iterator;

/**
 * Wraps a source with iterator creation.
 *
 * - mode 0: Sequence source (creates iterator via source.iterator())
 * - mode 1: Descriptor source (creates a DescriptorIterator)
 * - mode 2: Action source whose result is wrapped in an IteratorWrapper
 */
public final class IterableWrapper implements Iterable, EventMarker {
    public final int mode;
    public final Object source;

    public IterableWrapper(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Any mode other than 0 or 1 treats the source as an Action.
        switch (mode) {
            case 0:
                return ((Sequence) source).iterator();
            case 1:
                return new DescriptorIterator((Descriptor) source, 1);
            default:
                // The action supplies the iterator to wrap
                Action action = (Action) source;
                // The action runs on every iterator() call. Its result must be an Iterator, or the
                // cast fails.
                Object iteratorResult = action.invoke();
                return new IteratorWrapper((Iterator) iteratorResult);
        }
    }
}
