// Stand-in for kotlinx.serialization's element iterators of a SerialDescriptor (renamed):
// kind 0 gives the element descriptors, any other kind the element names.
package app.descriptors;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DescriptorIterator implements Iterator {
    private final Descriptor descriptor;
    private final int kind;
    private int index;

    public DescriptorIterator(Descriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < descriptor.getElementsCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index++;
        return kind == 0 ? descriptor.getElementDescriptor(i) : descriptor.getElementName(i);
    }
}
