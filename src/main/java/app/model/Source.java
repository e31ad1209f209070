package app.model;

/**
 * A complaint's first level, in English and Urdu.
 */
public class Source {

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
