// Stand-in for DivKit's expression Color value (renamed into package "values"). It does real work:
// the expression functions of app.bridge.method read and build colours through it.
package values;

public final class ColorValue {
    /** The colour as ARGB. */
    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }

    public int alpha() {
        return value >>> 24;
    }

    public int red() {
        return (value >> 16) & 0xFF;
    }

    public int green() {
        return (value >> 8) & 0xFF;
    }

    public int blue() {
        return value & 0xFF;
    }

    public static ColorValue argb(int alpha, int red, int green, int blue) {
        return new ColorValue((alpha << 24) | (red << 16) | (green << 8) | blue);
    }

    /**
     * Parses "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" (short forms double each digit; a missing
     * alpha is FF). Throws IllegalArgumentException for any other text.
     */
    public static ColorValue parse(String text) {
        if (text == null || !text.startsWith("#")) {
            throw new IllegalArgumentException("Wrong color format: " + text);
        }
        String digits = text.substring(1);
        if (digits.length() == 3 || digits.length() == 4) {
            StringBuilder sb = new StringBuilder();
            for (char ch : digits.toCharArray()) {
                sb.append(ch).append(ch);
            }
            digits = sb.toString();
        }
        if (digits.length() == 6) {
            digits = "FF" + digits;
        }
        if (digits.length() != 8) {
            throw new IllegalArgumentException("Wrong color format: " + text);
        }
        for (char ch : digits.toCharArray()) {
            if (Character.digit(ch, 16) < 0) {
                throw new IllegalArgumentException("Wrong color format: " + text);
            }
        }
        return new ColorValue((int) Long.parseLong(digits, 16));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.format("#%08X", value);
    }
}
