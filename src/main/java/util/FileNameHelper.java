package util;

/** Names under which picked files are uploaded. */
public class FileNameHelper {

    /** The name with every character that is not a letter, digit, dot, dash or underscore
     * replaced by an underscore. */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
