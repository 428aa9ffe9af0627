// Stand-in for com.mbridge.msdk.video.bt.component.e, a compiler-outlined helper that R8 placed in the Mintegral SDK (not served by any registry): the three small steps its callers outlined into it (hash folding for FlexLine/ShadowData, a null check for StreamSource).
package com.mbridge.msdk.video.bt.component;

public final class e {
    private e() {
    }

    // One step of a data-class hashCode: adds the value's hash to the running result, then multiplies.
    public static int d(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static int c(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static void m(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
