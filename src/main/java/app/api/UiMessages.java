/*
 * Holds fixed user-facing message texts in public static fields that any class can read or
 * replace, since none is final.
 */
package app.api;

public class UiMessages {

    public static String maintenanceMessage = "The System is under necessary maintenance, please try later.";
    /**
     * The 1 MB figure is plain text; nothing here ties it to a size check.
     */
    public static String fileSizeMessage = "File size exceeded from 1 MB, add file less than 1 MB";
    public static String technicalFaultError = "Some technical fault occurred! Try again later.";
    /**
     * Same text as technicalFaultError, yet the two fields can be changed separately.
     */
    public static String technicalFaultRetry = "Some technical fault occurred! Try again later.";
    public static String verificationSmsSent = "Verification SMS has been sent to your phone";
    public static String captureImageFailed = "Unable to capture image";
    /**
     * The embedded "\n" splits the message into two display lines.
     */
    public static String noComplaintsFound = "No Complaints found\nTap + to add";
    public static String noDataFound = "No data found.";
    /**
     * The part after " \n " is written as Unicode escapes, which the compiler turns into
     * characters; edits must keep each escape valid.
     */
    public static String categoryChangeNotAllowed = "You can not change category.Please go back to change your desire category \n \u0622\u067e \u0632\u0645\u0631\u06c1 \u062a\u0628\u062f\u06cc\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u0631\u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u067e\u0646\u06cc \u062e\u0648\u0627\u06c1\u0634 \u06a9\u06d2 \u0632\u0645\u0631\u06d2 \u06a9\u0648 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2 \u0648\u0627\u067e\u0633 \u062c\u0627\u0626\u06cc\u06ba\u06d4";
    public static String attachmentRequired = "Attachment is must.";
    public static String dataParseError = "Could not read the data from the server. Please try again.";
    public static String fileCreateError = "Unable to create the file for the attachment.";
}
