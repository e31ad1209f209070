package app.model;

/**
 * One extra field of the complaint form, as the server defines it for a category (id, name of the
 * key it is sent under, type "text" or "drop_down", is_required "1", English and Urdu titles, its
 * level two, and the drop-down's values), or one value that the citizen gave for such a field
 * (the key in url, the value in name, the field's id).
 */
public class Contact {

    private String id;
    private String name;
    private String url;
    private String email;
    private String phone;
    private String website;
    private String fax;
    private String levelTwoId;
    private String description;

    /** A value given for an extra field: the field's key, the value, the field's id. */
    public Contact(String url, String name, String id) {
        this.url = url;
        this.name = name;
        this.id = id;
    }

    /** An extra field as the server lists it. */
    public Contact(String id, String url, String email, String phone, String website, String fax,
                   String levelTwoId, String description) {
        this.id = id;
        this.url = url;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.fax = fax;
        this.levelTwoId = levelTwoId;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The key that the field's value is sent under. */
    public String getUrl() {
        return url;
    }

    /** The field's type: "text" or "drop_down". */
    public String getEmail() {
        return email;
    }

    /** "1" when the field is required. */
    public String getPhone() {
        return phone;
    }

    /** The field's English title. */
    public String getWebsite() {
        return website;
    }

    /** The field's Urdu title. */
    public String getFax() {
        return fax;
    }

    /** A drop-down's values, comma-separated. */
    public String getDescription() {
        return description;
    }
}
