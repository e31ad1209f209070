package app.model;

/**
 * One section of the terms and privacy policy: its heading and its text.
 */
public class PrivacyPolicyItem {

    private final String heading;
    private final String details;

    public PrivacyPolicyItem(String heading, String details) {
        this.heading = heading;
        this.details = details;
    }

    public String getHeading() {
        return heading;
    }

    public String getDetails() {
        return details;
    }
}
