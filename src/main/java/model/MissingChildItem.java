/*
 * A plain mutable holder: callers fill it one field at a time through setters and read it back
 * through getters, with no checks, conversions or derived values in between. Every value except id
 * is kept as the text it was given, so ages, heights and dates stay strings and any parsing is
 * left to the reader. Fields that were never set stay null, and id stays 0.
 */
package model;

/**
 * One missing-child alert, as the district listing, my listing and the alert details parse it from
 * the server: its id and code, the child's details (incident_parameters), where it was posted, who
 * posted it, the first photo's address (attachmentUrl) and, on the details screen, the whole
 * attachment array as JSON text. listType is the list that it came from, "allMissingList" or
 * "myAlerts", which decides how the card opens the details screen.
 */
public class MissingChildItem {
    /**
     * Stays 0 until setId runs, so a 0 here cannot tell an unfilled item from one whose id really
     * is 0.
     */
    private int id;
    private String incidentCode;
    private String name;
    /**
     * Held as text rather than a number: an empty or non-numeric age is stored as it comes, and
     * any comparison or arithmetic needs the caller to parse it first.
     */
    private String age;
    private String gender;
    private String guardianName;
    private String hairColor;
    private String eyeColor;
    private String height;
    private String address;
    /**
     * Stored exactly as received, with no format check, so ordering items by time means parsing
     * this text outside the class.
     */
    private String createdAt;
    /**
     * Province and district each come as an id and a name that are set separately, and nothing
     * here keeps a name in step with its id when only one of them changes.
     */
    private String provinceId;
    private String provinceName;
    private String districtId;
    private String districtName;
    private String postedById;
    private String postedByName;
    private String postedByPicture;
    /**
     * A single address, filled independently of attachments below, so either one can be null while
     * the other holds data.
     */
    private String attachmentUrl;
    /**
     * The whole attachment array kept as unparsed JSON text; reading single entries out of it is
     * left to whoever consumes it.
     */
    private String attachments;
    /**
     * Stored as given, with no check against the expected list names, so a misspelled value is
     * kept without any error.
     */
    private String listType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncidentCode(String incidentCode) {
        this.incidentCode = incidentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getHairColor() {
        return hairColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public void setEyeColor(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setPostedById(String postedById) {
        this.postedById = postedById;
    }

    public String getPostedByName() {
        return postedByName;
    }

    public void setPostedByName(String postedByName) {
        this.postedByName = postedByName;
    }

    public String getPostedByPicture() {
        return postedByPicture;
    }

    public void setPostedByPicture(String postedByPicture) {
        this.postedByPicture = postedByPicture;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }
}
