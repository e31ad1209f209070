/*
 * Builds and caches the content URI of the phenotype provider for the measurement package. The
 * first call encodes the package name, parses the URI and stores it, and every later call returns
 * that same Uri object.
 */
package app.eval;

import android.net.Uri;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

public final class PhenotypeUris {

    @GuardedBy("PhenotypeConstants.class")
    private static final ArrayMap uriCache = new ArrayMap<>();

    // Always resolves the measurement package, whatever is passed in
    public static synchronized Uri getUri(String packageName) {
        Uri uri = (Uri) uriCache.get("com.google.android.gms.measurement");
        if (uri == null) {
            String encodedPkgName = Uri.encode("com.google.android.gms.measurement");
            uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(encodedPkgName)));
            uriCache.put("com.google.android.gms.measurement", uri);
        }
        return uri;

    }
}
