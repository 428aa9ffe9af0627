// Stand-in for OkHttp's Headers under a renamed package (not served under this name): an immutable
// list of header names and values, alternating.
package http;

public final class HeaderSet {
    private final String[] namesAndValues;

    public HeaderSet(String[] namesAndValues) {
        this.namesAndValues = namesAndValues.clone();
    }

}
