package api;

import android.util.Base64;

import java.io.IOException;

/**
 * Encodes the credentials that the screens send (identifiers and passwords) as Base64 text, the
 * form in which the server reads them, and decodes such text back.
 */
public class EncodingUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException("Not Base64 text", e);
        }
    }
}
