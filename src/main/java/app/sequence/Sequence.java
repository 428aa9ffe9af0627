package app.sequence;

import java.util.Iterator;

/**
 * Base interface for collections that can provide an Iterator.
 */
public interface Sequence {
    /**
     * This returns an iterator over the sequence's elements.
     */
    Iterator iterator();
}
