package news.letknow.util;

/**
 * Types of the local caches that are refreshed from the network.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Fresh data for a cached link preview: the page title and the preview image URL.
     */
    public static final class CacheUpdate {
        private final String label;
        private final String payload;

        public CacheUpdate(String label, String payload) {
            this.label = label;
            this.payload = payload;
        }

        public String getLabel() {
            return label;
        }

        public String getPayload() {
            return payload;
        }
    }
}
