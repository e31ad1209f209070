package app.model;

/**
 * A complaint's first level, in English and Urdu; also a service tile of the home dashboard
 * (id, names, icon and status).
 */
public class Source {

    private String id;
    private String title;
    private String titleUrdu;
    private String imageUrl;
    private String status;

    public Source() {
    }

    /** A home dashboard tile: status "0" marks the service as inactive. */
    public Source(String id, String title, String titleUrdu, String imageUrl, String status) {
        this.id = id;
        this.title = title;
        this.titleUrdu = titleUrdu;
        this.imageUrl = imageUrl;
        this.status = status;
    }

    public String getId() {
        return id;
    }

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

    /** The Urdu title under the name that the dashboard and level adapters read. */
    public String getUrduTitle() {
        return titleUrdu;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }
}
