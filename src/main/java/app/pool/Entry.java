package app.pool;

/**
 * A pooled entry: how many open streams read it, and whether it was released from the pool while
 * still read (then the last stream to close removes it).
 */
public final class Entry {
    public final String key;
    public int refCount;
    public boolean released;

    public Entry(String key) {
        this.key = key;
    }
}
