package news.letknow.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Bytes from their stored text form.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** The bytes of a base64 text. */
    public static byte[] decode(String encoded) throws IOException {
        if (encoded == null) {
            throw new IOException("No data");
        }
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
