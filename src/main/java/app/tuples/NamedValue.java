/*
 * Immutable two-field value with null-tolerant equality. Both fields must match through
 * Objects.equals, so (null, 1) equals (null, 1), and the hash is built to agree with that
 * equality.
 */
package app.tuples;

/**
 * A pair of two values, compared by both (the shape of Kotlin's Pair).
 */
public final class NamedValue {
    public final Object name;
    public final Object value;

    public NamedValue(Object name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedValue)) {
            return false;
        }
        NamedValue pair = (NamedValue) other;
        return java.util.Objects.equals(name, pair.name) && java.util.Objects.equals(value, pair.value);
    }

    @Override
    public int hashCode() {
        // Computed as name's hash times 31 plus value's hash, with null counting as 0, so equal
        // pairs always hash alike; for example (null, null) gives 0, and the int arithmetic wraps
        // on overflow.
        return (name == null ? 0 : name.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "(" + name + ", " + value + ")";
    }
}
