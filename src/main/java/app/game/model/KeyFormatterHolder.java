package app.game.model;

/**
 * Builds per-day prefs keys.
 */
public final class KeyFormatterHolder {
    private KeyFormatterHolder() {
    }

    public static final class KeyBuilder {
        private KeyBuilder() {
        }

        /** Prefix followed by the number, e.g. (2, "firebase-loginday_") gives "firebase-loginday_2". */
        public static String build(int value, String prefix) {
            return prefix + value;
        }
    }
}
