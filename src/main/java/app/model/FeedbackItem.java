/*
 * Holds one feedback row as six final strings that only the constructor sets, so a row can't
 * change after it is built; showing a changed value means building a new item.
 */
package app.model;

/** One row of the citizen's positive or negative feedback list. */
public class FeedbackItem {

    private final String complaintCode;
    private final String satisfaction;
    private final String resolutionStatus;
    private final String rating;
    private final String feedback;
    private final String date;

    /**
     * Arguments come in the order code, satisfaction, resolution status, rating, feedback, date;
     * all are strings, so the compiler won't catch two swapped arguments.
     */
    public FeedbackItem(String complaintCode, String satisfaction, String resolutionStatus,
                        String rating, String feedback, String date) {
        this.complaintCode = complaintCode;
        this.satisfaction = satisfaction;
        this.resolutionStatus = resolutionStatus;
        this.rating = rating;
        this.feedback = feedback;
        this.date = date;
    }

    public String getComplaintCode() {
        return complaintCode;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getResolutionStatus() {
        return resolutionStatus;
    }

    public String getRating() {
        return rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getDate() {
        return date;
    }
}
