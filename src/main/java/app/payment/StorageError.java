package app.payment;

/**
 * A storage error as reported to the caller: its message and the exception behind it.
 */
public final class StorageError {
    public final String message;
    public final StorageException exception;

    public StorageError(String message, StorageException exception) {
        this.message = message;
        this.exception = exception;
    }
}
