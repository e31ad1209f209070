package util;

import java.util.UUID;

/**
 * Names for files that go to the server: the seed that the caller gives (a title or the time),
 * with characters unsafe in a file name replaced, and a random part that keeps two uploads apart.
 * The caller appends the extension.
 */
public class FileNameHelper {

    public static String uniqueName(String seed) {
        return seed.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + UUID.randomUUID().toString().substring(0, 8);
    }
}
