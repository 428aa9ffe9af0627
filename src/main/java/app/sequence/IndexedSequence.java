package app.sequence;

/**
 * Sequence that can derive further sequences from an index.
 */
public interface IndexedSequence extends Sequence {
    /**
     * Each index yields a sequence derived from this one.
     */
    Sequence sequenceAt(int index);
    Sequence sequenceAfter(int index);
}
