/*
 * Holds one row of a single-choice list in mutable fields set one by one. The row carries both an
 * English and an Urdu title, so the screen can choose which to show.
 */
package app.model;

/**
 * One row of the single-choice lists (FilterListActivity, ListActivity): what the row shows and
 * what goes back to the screen that asked for the pick.
 */
public class ListItem {

    /**
     * id is an int, unlike the text ids of the other models, so a caller holding a text id must
     * parse it first, and text that isn't a number fails there, not here.
     */
    private int id;
    private String title;
    private String titleUrdu;
    /**
     * detail starts as an empty string rather than null, so a row whose subtitle is never set
     * gives "" from getDetail; setSubtitle(null) would still make it null.
     */
    private String detail = "";
    private String department;
    private String corruptionCheck;
    private String iconUrl;
    private String label;
    private String shortCode;
    private String countryCode;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getTitleUrdu may be null when only the English title was set, since no field here has a
     * fallback except detail.
     */
    public String getTitleUrdu() {
        return titleUrdu;
    }

    public void setTitleUrdu(String titleUrdu) {
        this.titleUrdu = titleUrdu;
    }

    public String getDetail() {
        return detail;
    }

    /** The line under the title: the same text that getDetail gives. */
    public void setSubtitle(String subtitle) {
        this.detail = subtitle;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * corruptionCheck is text, and nothing here restricts the values it may take.
     */
    public String getCorruptionCheck() {
        return corruptionCheck;
    }

    public void setCorruptionCheck(String corruptionCheck) {
        this.corruptionCheck = corruptionCheck;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
