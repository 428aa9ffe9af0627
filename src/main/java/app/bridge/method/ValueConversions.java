/*
 * Shared conversion rules of the array and dict getters. convert checks a read value against the
 * expected ValueType and keeps it when it already fits. It turns strings into colours or URLs and
 * numbers into double or long, and otherwise throws IllegalArgumentException. The getters catch
 * that exception and pass its message on as the script error, so every message here is user-facing
 * text.
 */
package app.bridge.method;

import app.script.ValueType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;

import values.ColorValue;
import values.UrlValue;

/**
 * Turns a value read from an array or dict into the expression type a function returns. A value
 * that does not fit throws IllegalArgumentException whose message is the reason shown to the user.
 */
final class ValueConversions {
    /**
     * Replaces whatever message ColorValue.parse gives, so every bad colour string reports the
     * same expected format.
     */
    static final String COLOR_FORMAT = "Unable to convert value to Color, expected format #AARRGGBB.";

    private ValueConversions() {
    }

    static Object convert(ValueType type, Object value) {
        // Each case returns when the value fits and otherwise breaks to the shared wrongType throw
        // after the switch.
        switch (type) {
            case BOOLEAN:
                if (value instanceof Boolean) return value;
                break;
            case COLOR:
                if (value instanceof ColorValue) return value;
                if (value instanceof String) return parseColor((String) value);
                break;
            case DICT:
                if (value instanceof JSONObject) return value;
                break;
            case ARRAY:
                if (value instanceof JSONArray) return value;
                break;
            case INTEGER:
                return toInteger(value);
            case NUMBER:
                // Any Number is accepted, so an integer 4 read from JSON comes back as 4.0.
                if (value instanceof Number) return ((Number) value).doubleValue();
                break;
            case STRING:
                if (value instanceof String) return value;
                break;
            case URL:
                if (value instanceof UrlValue) return value;
                if (value instanceof String) return new UrlValue((String) value);
                break;
            default:
                break;
        }
        throw new IllegalArgumentException(wrongType(type, value));
    }

    static ColorValue parseColor(String text) {
        try {
            return ColorValue.parse(text);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(COLOR_FORMAT);
        }
    }

    /** The parsed colour, or null when the value is not a colour string. */
    static ColorValue parseColorOrNull(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return ColorValue.parse((String) value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Long toInteger(Object value) {
        // Integer and Long are accepted and widened to long; BigInteger and BigDecimal are refused
        // outright, each with its own reason.
        if (value instanceof Integer) return ((Integer) value).longValue();
        if (value instanceof Long) return (Long) value;
        if (value instanceof BigInteger) throw new IllegalArgumentException("Integer overflow.");
        if (value instanceof BigDecimal) throw new IllegalArgumentException("Cannot convert value to integer.");
        if (value instanceof Double) {
            double d = (Double) value;
            // 1e19 fails here as an overflow, while 4.0 gives 4 and 2.5 fails the floor test. NaN
            // passes both range tests but fails the floor test, so it gets the not-integral
            // message.
            if (d < Long.MIN_VALUE || d > Long.MAX_VALUE) throw new IllegalArgumentException("Integer overflow.");
            if (d == Math.floor(d)) return (long) d;
            throw new IllegalArgumentException("Cannot convert value to integer.");
        }
        throw new IllegalArgumentException(wrongType(ValueType.INTEGER, value));
    }

    static String wrongType(ValueType expected, Object value) {
        // Names the found type in script terms: any boxed number is "Number", JSON objects and
        // arrays are "Dict" and "Array", and null is "Null". Anything else uses its Java simple
        // class name, so a String gives "got String."
        String got;
        if (value == null) {
            got = "Null";
        } else if (value instanceof Number) {
            got = "Number";
        } else if (value instanceof JSONObject) {
            got = "Dict";
        } else if (value instanceof JSONArray) {
            got = "Array";
        } else {
            got = value.getClass().getSimpleName();
        }
        return "Incorrect value type: expected " + expected.typeName + ", got " + got + ".";
    }
}
