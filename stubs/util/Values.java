// Stand-in for Kotlin's Int.hashCode helper (renamed stdlib, used by app.image.ImageResult): only the member called.
package util;

public final class Values {
    private Values() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
