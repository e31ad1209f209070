package app.model;

/**
 * A complaint's second level, in English and Urdu.
 */
public class Format {

    private String title;
    private String titleUrdu;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrdu() {
        return titleUrdu;
    }

    public void setTitleUrdu(String titleUrdu) {
        this.titleUrdu = titleUrdu;
    }
}
