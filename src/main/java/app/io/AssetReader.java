package app.io;

/**
 * Base of function objects that know how many arguments they take (app.sequence ops pass 0).
 * Only the name is shared with the file helper app.assets.AssetReader.
 */
public abstract class AssetReader {
    public final int arity;

    protected AssetReader(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
