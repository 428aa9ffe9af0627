/*
 * Calls the expression functions the way an evaluator does. call() coerces the raw arguments and
 * evaluates, and assertFails expects an EvaluationException whose message is "Failed to evaluate
 * [signature]. reason". Array getters are checked with strict and fallback variants, dict getters
 * follow a key path, and colour functions read and set single channels. Each group also covers its
 * bounds, type, overflow and range errors.
 */
package app.bridge.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.bridge.TaggedWrapper;
import app.script.DeclarationList;
import app.script.EvaluationException;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import values.ColorValue;
import values.UrlValue;

/**
 * The DivKit expression functions of app.bridge.method, called the way an evaluator calls them:
 * arguments coerced to the declared types by TaggedWrapper.coerceToTypes, then evaluate().
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionFunctionsTest {

    /**
     * Returns what evaluate yields for the coerced list; any EvaluationException from coercion or
     * evaluation reaches the caller.
     */
    private static Object call(DeclarationList function, Object... args) {
        return function.evaluate(TaggedWrapper.coerceToTypes(function, new ArrayList<>(Arrays.asList(args))));
    }

    /**
     * Passes only on an EvaluationException with exactly this message. If nothing is thrown, fail
     * reports the expected text, and any other exception type escapes the test.
     */
    private static void assertFails(String message, DeclarationList function, Object... args) {
        try {
            call(function, args);
            fail("expected " + message);
        } catch (EvaluationException e) {
            assertEquals(message, e.getMessage());
        }
    }

    private static ColorValue color(String text) {
        return ColorValue.parse(text);
    }

    @Test
    public void arrayGettersConvertTheElementOrFailWithTheSignature() throws Exception {
        JSONArray numbers = new JSONArray("[1, 2.0, \"a\", 2.5, 1e20, true, [3], \"http://x\"]");
        // 2.0 has no fraction and becomes integer 2. Below, 2.5 cannot convert, and 1e20 exceeds
        // the largest long (about 9.22e18) and overflows.
        assertEquals(2L, call(GetIntegerFromArrayMethod.INSTANCE, numbers, 1L));
        assertEquals(1L, call(GetArrayIntegerMethod.INSTANCE, numbers, 0L));
        // The number getter widens integer 1 to 1.0.
        assertEquals(1.0, call(GetNumberFromArrayMethod.INSTANCE, numbers, 0L));
        assertEquals(true, call(GetArrayBooleanMethod.INSTANCE, numbers, 5L));
        assertEquals(3, ((JSONArray) call(GetArrayFromArrayMethod.INSTANCE, numbers, 6L)).get(0));
        assertEquals(new UrlValue("http://x"), call(GetUrlFromArrayMethod.INSTANCE, numbers, 7L));
        // A three-digit #f00 expands to opaque red 0xFFFF0000, while an eight-digit value keeps
        // its own alpha byte 0x80.
        assertEquals(new ColorValue(0xFFFF0000), call(GetArrayColorMethod.INSTANCE, new JSONArray("[\"#f00\"]"), 0L));
        assertEquals(new ColorValue(0x80FF0000), call(GetArrayColorMethod.INSTANCE, new JSONArray("[\"#80FF0000\"]"), 0L));

        // Index 8 equals the size of 8, so it is out of bounds. The signature prints the array as
        // <array> and the index as given.
        assertFails("Failed to evaluate [getArrayInteger(<array>, 8)]. Requested index (8) out of bounds array size (8).",
                GetArrayIntegerMethod.INSTANCE, numbers, 8L);
        assertFails("Failed to evaluate [getIntegerFromArray(<array>, 3)]. Cannot convert value to integer.",
                GetIntegerFromArrayMethod.INSTANCE, numbers, 3L);
        assertFails("Failed to evaluate [getIntegerFromArray(<array>, 4)]. Integer overflow.",
                GetIntegerFromArrayMethod.INSTANCE, numbers, 4L);
        // Type errors name the expected type and the kind of JSON value found, here String for
        // "a".
        assertFails("Failed to evaluate [getArrayBoolean(<array>, 2)]. Incorrect value type: expected Boolean, got String.",
                GetArrayBooleanMethod.INSTANCE, numbers, 2L);
        assertFails("Failed to evaluate [getArrayNumber(<array>, 2)]. Incorrect value type: expected Number, got String.",
                GetArrayNumberMethod.INSTANCE, numbers, 2L);
        assertFails("Failed to evaluate [getArrayColor(<array>, 2)]. Unable to convert value to Color, expected format #AARRGGBB.",
                GetArrayColorMethod.INSTANCE, numbers, 2L);

        // Method syntax: the receiver is the first argument and is left out of the signature.
        JSONArray strings = new JSONArray("[\"x\", 5]");
        // Index 0 holds "x", read both as a string and as a URL, while index 1 holds the number 5,
        // which getString rejects.
        assertEquals("x", call(GetStringMethod.INSTANCE, strings, 0L));
        assertEquals(new UrlValue("x"), call(GetUrlMethod.INSTANCE, strings, 0L));
        assertFails("Failed to evaluate [getString(1)]. Incorrect value type: expected String, got Number.",
                GetStringMethod.INSTANCE, strings, 1L);
    }

    @Test
    public void optionalArrayGettersFallBack() throws Exception {
        // By index: 0 is 7, 1 is 2.0, 2 is true, 3 is "#0f0", 4 is "bad".
        JSONArray values = new JSONArray("[7, 2.0, true, \"#0f0\", \"bad\"]");
        // The fallback 5 covers an empty array, index -1 and index 1. 2.0 falls back here even
        // though the strict getter above turns it into 2.
        assertEquals(5L, call(GetArrayOptIntegerMethod.INSTANCE, new JSONArray(), 0L, 5L));
        assertEquals(7L, call(GetArrayOptIntegerMethod.INSTANCE, values, 0L, 5L));
        assertEquals(5L, call(GetArrayOptIntegerMethod.INSTANCE, values, 1L, 5L));
        assertEquals(5L, call(GetArrayOptIntegerMethod.INSTANCE, values, -1L, 5L));
        // The boolean fallback is used when the element is not a boolean, so integer 7 at index 0
        // yields false.
        assertEquals(true, call(GetArrayOptBooleanMethod.INSTANCE, values, 2L, false));
        assertEquals(false, call(GetArrayOptBooleanMethod.INSTANCE, values, 0L, false));

        ColorValue blue = color("#0000ff");
        // "#0f0" parses to opaque green. "bad" at index 4 does not parse, and then the very
        // fallback object is returned.
        assertEquals(new ColorValue(0xFF00FF00), call(GetArrayOptColorMethod.INSTANCE, values, 3L, blue));
        assertSame(blue, call(GetArrayOptColorMethod.INSTANCE, values, 4L, blue));

        // The string-fallback overload parses the fallback and fails when neither is a colour.
        assertEquals(new ColorValue(0xFF00FF00), call(GetArrayOptColorAltMethod.INSTANCE, values, 4L, "#00ff00"));
        // An element that parses wins, so the invalid fallback "bad" causes no error at index 3.
        assertEquals(new ColorValue(0xFF00FF00), call(GetArrayOptColorAltMethod.INSTANCE, values, 3L, "bad"));
        // String arguments appear single-quoted in the signature, as 'nope'.
        assertFails("Failed to evaluate [getArrayOptColor(<array>, 4, 'nope')]. "
                + "Unable to convert value to Color, expected format #AARRGGBB.",
                GetArrayOptColorAltMethod.INSTANCE, values, 4L, "nope");
    }

    @Test
    public void dictGettersWalkThePath() throws Exception {
        // The string arguments after the dict form a path read from the top object inward, so
        // "a","b" reaches 3.
        JSONObject dict = new JSONObject("{\"a\":{\"b\":3,\"s\":\"t\",\"u\":\"http://y\",\"l\":[1]},\"x\":1,\"f\":1.5}");
        assertEquals(3L, call(GetIntegerFromDictMethod.INSTANCE, dict, "a", "b"));
        // Integer x = 1 is widened to 1.0 by the number getter.
        assertEquals(1.0, call(GetNumberMethod.INSTANCE, dict, "x"));
        assertEquals("t", call(GetStringFromDictMethod.INSTANCE, dict, "a", "s"));
        assertEquals(new UrlValue("http://y"), call(GetUrlFromDictMethod.INSTANCE, dict, "a", "u"));
        // GetUrlWithFlagMethod reads the same path as GetUrlFromDictMethod and yields the same
        // URL.
        assertEquals(new UrlValue("http://y"), call(GetUrlWithFlagMethod.INSTANCE, dict, "a", "u"));
        assertEquals(1, ((JSONArray) call(GetArrayFromDictMethod.INSTANCE, dict, "a", "l")).get(0));
        assertEquals(1, ((JSONArray) call(GetArrayMethod.INSTANCE, dict, "a", "l")).get(0));

        assertFails("Failed to evaluate [getStringFromDict(<dict>, 'k')]. Missing property \"k\" in the dict.",
                GetStringFromDictMethod.INSTANCE, new JSONObject(), "k");
        // The path x then b stops at x, whose value 1 is not an object, yet the message reports
        // "x" as the missing property.
        assertFails("Failed to evaluate [getIntegerFromDict(<dict>, 'x', 'b')]. Missing property \"x\" in the dict.",
                GetIntegerFromDictMethod.INSTANCE, dict, "x", "b");
        // 1.5 has a fraction, so it cannot become an integer.
        assertFails("Failed to evaluate [getIntegerFromDict(<dict>, 'f')]. Cannot convert value to integer.",
                GetIntegerFromDictMethod.INSTANCE, dict, "f");
        // getNumber's signature shows only the key, without the dict.
        assertFails("Failed to evaluate [getNumber('q')]. Missing property \"q\" in the dict.",
                GetNumberMethod.INSTANCE, dict, "q");
    }

    @Test
    public void colorComponentsReadAndSet() {
        // Alpha byte 0x80 = 128 gives 128 / 255 ≈ 0.50196.
        assertEquals(128 / 255.0, (Double) call(GetColorAlphaMethod.INSTANCE, color("#80FF0000")), 1e-9);
        assertEquals(0.50196, (Double) call(GetColorAlphaMethod.INSTANCE, color("#80FF0000")), 1e-5);
        assertEquals(1.0, (Double) call(GetColorBlueMethod.INSTANCE, color("#0000ff")), 1e-9);

        // Alpha 0.5 becomes the byte 0x80, so 0.5 × 255 = 127.5 ends up as 128, and blue 1.0
        // becomes 0xFF.
        assertEquals(new ColorValue(0x80FF0000), call(SetColorAlphaMethod.INSTANCE, color("#FFFF0000"), 0.5));
        assertEquals(new ColorValue(0xFF0000FF), call(SetColorBlueMethod.INSTANCE, color("#FF000000"), 1.0));
        // An integer argument is widened to the declared number.
        assertEquals(new ColorValue(0x00FF0000), call(SetColorAlphaMethod.INSTANCE, color("#FFFF0000"), 0L));

        try {
            // 1.5 lies outside 0..1. Only the prefix and suffix are checked, leaving out how the
            // colour and the number print inside the signature.
            call(SetColorAlphaMethod.INSTANCE, color("#FFFF0000"), 1.5);
            fail();
        } catch (EvaluationException e) {
            assertEquals(true, e.getMessage().startsWith("Failed to evaluate [setColorAlpha("));
            assertEquals(true, e.getMessage().endsWith("]. Value out of range 0..1."));
        }
        try {
            // A null argument fails with a bare message that has no "Failed to evaluate" signature
            // around it.
            call(GetColorAlphaMethod.INSTANCE, (Object) null);
            fail();
        } catch (EvaluationException e) {
            assertEquals("Unable to find type for null", e.getMessage());
        }
    }
}
