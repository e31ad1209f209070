/*
 * Stand-in for part of the PDF pager library (es.voghdev.pdfviewpager), which no registry serves:
 * what a screen hears about the download of a PDF that RemotePDFViewPager fetches.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        /** The PDF from the URL is kept at destinationPath. */
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** Bytes received so far, of the total the server announced (-1 when it gave none). */
        void onProgressUpdate(int progress, int total);
    }
}
