package api;

import android.util.Base64;

import java.io.IOException;

/**
 * Encodes the credentials that the screens send (identifiers and passwords) as Base64 text, the
 * form in which the server reads them.
 */
public class EncodingUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The bytes that encode gave as text; text that isn't Base64 is an IOException. */
    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64 text", e);
        }
    }
}
