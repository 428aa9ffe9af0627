/*
 * Holds an error message; toString returns the same text, so a report prints as its message.
 */
package app.error;

/**
 * One reported error; its message is what the error lists sort and show.
 */
public class ErrorReport {
    private final String message;

    public ErrorReport(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
