/*
 * Holds one credits entry as seven text fields with plain getters and setters. prefix decides
 * which group of the other fields carries the entry's content; one class serves both kinds, so on
 * any entry one group of fields has no role.
 */
package app.model;

/**
 * One entry of the credits list. prefix tells a section label (LABEL_KEY: footer and header) from
 * a person (LIST_KEY: title, summary, body = photo URL, suffix = profile link).
 */
public class Heading {

    /**
     * prefix is free text, so nothing here stops it from holding a value that equals neither of
     * these two keys.
     */
    public static final String LABEL_KEY = "label";
    public static final String LIST_KEY = "list";

    private String prefix;
    private String title;
    private String summary;
    private String body;
    private String suffix;
    /**
     * header and footer belong to a label entry, as the class comment says; on a person entry they
     * play no part.
     */
    private String header;
    private String footer;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
