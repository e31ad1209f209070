package app.model;

/**
 * One entry of the smart-search list on the level-one screen. LevelOneActivity fills it: total is
 * the level-one id, limit the level-two id, owner the smart title (the text that search matches),
 * note and tag the level titles, code and status the category id and title, label and kind the
 * field and field name, and summary the corruption flag.
 */
public class Record {

    private int total;
    private int limit;
    private String owner;
    private String note;
    private String tag;
    private String code;
    private String status;
    private String label;
    private String kind;
    private String summary;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
