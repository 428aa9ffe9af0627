/*
 * Value types of the expression language, each paired with a display name. toString returns that
 * name, so messages print names like DateTime rather than the constant DATETIME.
 */
package app.script;

/**
 * The types of expression values, with the names used in error messages.
 */
public enum ValueType {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color"),
    URL("Url"),
    DICT("Dict"),
    ARRAY("Array");

    public final String typeName;

    ValueType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
