/*
 * A base for sequence operations whose AssetReader parent is always built with 0.
 */
package app.sequence;

import app.io.AssetReader;

public abstract class AbstractSequenceOp extends AssetReader {

    protected AbstractSequenceOp() {
        super(0);
    }
}
