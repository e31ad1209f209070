package app.api;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns the Uri that a picker or the media store hands back into the path of its file. */
public class FileUtils {

    /** The file's path: a file Uri's own path, or the file that the media store keeps for a
     * content Uri; null when the store holds no file for it. */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, column, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
