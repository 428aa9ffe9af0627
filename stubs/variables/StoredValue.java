// Stand-in for DivKit's StoredValue (renamed into package "variables"): a named value kept in storage.
package variables;

public interface StoredValue {
    String getName();

    Object getValue();
}
