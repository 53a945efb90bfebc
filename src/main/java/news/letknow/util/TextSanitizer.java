package news.letknow.util;

/**
 * Cleans text that comes from the server or the user before it is stored.
 */
public final class TextSanitizer {

    private TextSanitizer() {
    }

    /**
     * Trims the text; blank or null text gives null, so only real content counts as set.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
