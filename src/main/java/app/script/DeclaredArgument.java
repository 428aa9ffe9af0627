package app.script;

/**
 * One declared argument of a DeclarationList: its type, and whether it may repeat at the end.
 */
public final class DeclaredArgument {
    public final ValueType type;
    public final boolean isVariadic;

    public DeclaredArgument(ValueType type, boolean isVariadic) {
        this.type = type;
        this.isVariadic = isVariadic;
    }

    public DeclaredArgument(ValueType type) {
        this(type, false);
    }
}
