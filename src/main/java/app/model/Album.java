/*
 * Holds one complaint as a mutable bean. Each private field has a getter and a setter that read or
 * replace it with no checks, so any field can be null until it is set. Classification and place
 * fields are small model objects, not text, so a reader goes one step further to reach their title
 * or name.
 */
package app.model;

/**
 * One complaint or suggestion as the list, detail and history screens read it from the server. On
 * the list, kind is its type (Open, Closed or Dropped), extra its feedback_due flag and title the
 * app that it belongs to ("1" complaints, "3" suggestions).
 */
public class Album {

    private String id;
    private String code;
    private String date;
    /**
     * status is an object, not text: the detail screen reads its title and a history row its name,
     * so the two screens can show different words for one status.
     */
    private ComplaintStatus status;
    /**
     * statusColor is kept as plain text apart from status, and nothing here checks that it parses
     * as a colour.
     */
    private String statusColor;
    private String subject;
    private String details;
    /**
     * levelOne is typed Source and levelTwo Format; because Format extends Source, a Format is
     * also accepted wherever a Source is expected.
     */
    private Source levelOne;
    private Format levelTwo;
    private Config category;
    private String address;
    private String gpsAddress;
    /**
     * Latitude and longitude stay strings, so a caller that needs numbers must parse them and
     * handle text that doesn't parse.
     */
    private String gpsLatitude;
    private String gpsLongitude;
    /**
     * province, district, tehsil and country each wrap only a name, which is read through getName.
     */
    private Theme province;
    private Owner district;
    private Binding tehsil;
    private Rating country;
    /**
     * attachments is one string for all of the complaint's files; splitting it into single
     * attachments is left to whoever reads it.
     */
    private String attachments;
    private String kind;
    private String extra;
    private String title;

    public String getId() {
        return id;
    }

    /**
     * Every setter stores its argument as given, null included, and every getter returns the
     * stored reference, so an object set here stays shared with the caller.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ComplaintStatus getStatus() {
        return status;
    }

    public void setStatus(ComplaintStatus status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Source getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(Source levelOne) {
        this.levelOne = levelOne;
    }

    public Format getLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(Format levelTwo) {
        this.levelTwo = levelTwo;
    }

    public Config getCategory() {
        return category;
    }

    public void setCategory(Config category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public Theme getProvince() {
        return province;
    }

    public void setProvince(Theme province) {
        this.province = province;
    }

    public Owner getDistrict() {
        return district;
    }

    public void setDistrict(Owner district) {
        this.district = district;
    }

    public Binding getTehsil() {
        return tehsil;
    }

    public void setTehsil(Binding tehsil) {
        this.tehsil = tehsil;
    }

    public Rating getCountry() {
        return country;
    }

    public void setCountry(Rating country) {
        this.country = country;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
