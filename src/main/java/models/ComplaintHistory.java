package models;

/**
 * One row of an alert's history (MyIncidentTrackHistory: officer, stage, status, remarks) or of the
 * citizens' reports on it (CitizenCommentAndReports: location, whereabouts, comment type, and the
 * type REPORTS or INFO). createdAt is the server's "yyyy-MM-dd hh:mm:ss" time and attachments the
 * row's attachment array as JSON text, "" when it has none.
 */
public class ComplaintHistory {

    private int id;
    private String createdAt;
    private String attachments;
    private String remarks;
    private String type;
    private String location;
    private String whereabouts;
    private String userCommentTypes;
    private String caseStage;
    private String caseStatus;
    private String assignedOfficer;

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public String getUserCommentTypes() {
        return userCommentTypes;
    }

    public void setUserCommentTypes(String userCommentTypes) {
        this.userCommentTypes = userCommentTypes;
    }

    public String getCaseStage() {
        return caseStage;
    }

    public void setCaseStage(String caseStage) {
        this.caseStage = caseStage;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getAssignedOfficer() {
        return assignedOfficer;
    }

    public void setAssignedOfficer(String assignedOfficer) {
        this.assignedOfficer = assignedOfficer;
    }
}
