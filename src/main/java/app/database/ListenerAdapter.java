/*
 * Adapts a Kotlin one-argument callback to a ValueListener and turns the argument into text before
 * passing it on.
 */
package app.database;

import app.payment.PayCallbackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.ValueListener;

/**
 * A text-change listener of an input field: hands the field's new text ("" for none) to the
 * variable's listener.
 */
public final class ListenerAdapter implements Function1<Object, Unit> {
    public final int kind;
    public final PayCallbackHandler handler;
    public final ValueListener listener;

    public ListenerAdapter(int kind, PayCallbackHandler handler, ValueListener listener) {
        this.kind = kind;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public Unit invoke(Object text) {
        // null becomes the empty string; any other object, such as an Editable, is turned into its
        // toString text.
        listener.update(text == null ? "" : text.toString());
        return Unit.INSTANCE;
    }
}
