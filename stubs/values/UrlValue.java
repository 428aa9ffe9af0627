// Stand-in for DivKit's expression Url value (renamed into package "values"): wraps the URL string.
package values;

public final class UrlValue {
    public final String value;

    public UrlValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlValue && ((UrlValue) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
