package app.sequence;

import app.context.Continuation;

/**
 * Handles one element together with the given continuation.
 */
public abstract class ElementHandler {

    /**
     * Implementations get the continuation together with the element.
     */
    public abstract void handle(Continuation continuation, Object element);
}
