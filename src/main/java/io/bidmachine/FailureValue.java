/*
 * Defers building an error value from a code and a BMError until get() is called. Kind 0 uses
 * ValueFactory, and every other kind uses EventTrackerImpl; both factories receive the same code
 * and error.
 */
package io.bidmachine;

import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class FailureValue implements LazyValue {

    public final int kind;
    public final int code;
    public final BMError error;

    public FailureValue(int code, BMError error, int kind) {
        this.kind = kind;
        this.code = code;
        this.error = error;
    }

    @Override
    public final Object get() {
        // kind selects which factory builds the value
        switch (kind) {
            case 0:
                return ValueFactory.errorValue(code, error);
            default:
                return EventTrackerImpl.createErrorValue(code, error);
        }
    }
}
