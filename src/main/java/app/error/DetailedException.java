package app.error;

public final class DetailedException extends RuntimeException {
    /**
     * Flag bit 1 drops the message and flag bit 2 drops the cause.
     */
    public DetailedException(String str, Exception e, int flags) {
        super((flags & 1) != 0 ? null : str, (flags & 2) != 0 ? null : e);
    }

    public DetailedException(String str, Throwable th) {
        super(str, th);
    }
}
