/*
 * Stores one feedback as six text fields. Several getters are named for what the list shows rather
 * than for the field they read: getRating returns star, getDate returns createdAt and
 * getFeedbackBy returns userFullName. The setters keep the field names, so the getter and setter
 * for one value have different names.
 */
package app.model;

/** One feedback given on a complaint, as the complaint's feedback list shows it. */
public class Feedback {

    private String remarks;
    private String resolutionStatus;
    private String satisfactionStatus;
    /**
     * star stays text, so a caller that needs a number must parse it itself.
     */
    private String star;
    private String createdAt;
    private String userFullName;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResolutionStatus() {
        return resolutionStatus;
    }

    public void setResolutionStatus(String resolutionStatus) {
        this.resolutionStatus = resolutionStatus;
    }

    /**
     * Reads satisfactionStatus, the field that setSatisfactionStatus writes.
     */
    public String getSatisfiedStatus() {
        return satisfactionStatus;
    }

    public void setSatisfactionStatus(String satisfactionStatus) {
        this.satisfactionStatus = satisfactionStatus;
    }

    /** The stars given, as text ("4.0"). */
    public String getRating() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getDate() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFeedbackBy() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }
}
