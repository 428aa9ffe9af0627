package app.payment;

/**
 * A failed access to the card storage; cardId names the card when one is concerned.
 */
public class StorageException extends RuntimeException {
    public final String cardId;

    public StorageException(String message, String cardId, Exception cause) {
        super(message, cause);
        this.cardId = cardId;
    }
}
