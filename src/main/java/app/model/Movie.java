/*
 * Holds one row of a complaint's history in mutable fields. state picks between a date heading and
 * a step, and both kinds share this one class, so a heading row leaves the step fields unused. The
 * nested Album and ComplaintStatus are kept by reference, so changes made to them elsewhere show
 * through this row.
 */
package app.model;

/**
 * One row of a complaint's history: a date heading (state 0) or a step (state 1), with the
 * step's fields as ComplaintTrackActivity stores them.
 */
public class Movie {

    /**
     * state is a plain int; values other than 0 and 1 are not rejected here, so a reader that
     * branches on it must decide what to do with any other value.
     */
    private int state;
    private String name;
    /**
     * album holds the whole complaint the step belongs to, not a copy of selected fields.
     */
    private Album album;
    private String path;
    private String artist;
    private String year;
    /**
     * cover holds a ComplaintStatus, whose name is what a history row shows for the step.
     */
    private ComplaintStatus cover;
    private String note;
    private String code;
    private String alias;
    private String subtitle;
    private String summary;
    private String tag;
    private String slug;
    private String extra;

    public int getState() {
        return state;
    }

    /**
     * Setting state does not clear or fill any other field, so switching a row between heading and
     * step keeps whatever was stored before.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public ComplaintStatus getCover() {
        return cover;
    }

    public void setCover(ComplaintStatus cover) {
        this.cover = cover;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getExtra() {
        return extra;
    }
}
