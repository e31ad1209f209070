package api;

import android.util.Base64;

/**
 * Encodes the credentials that the screens send (identifiers and passwords) as Base64 text, the
 * form in which the server reads them.
 */
public class EncodingUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
