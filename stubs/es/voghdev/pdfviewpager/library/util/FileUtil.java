/*
 * Stand-in for part of the PDF pager library (es.voghdev.pdfviewpager), which no registry serves:
 * the name under which a downloaded PDF is kept.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last segment of the URL's path, such as "notice.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
