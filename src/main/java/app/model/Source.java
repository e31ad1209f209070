package app.model;

/**
 * A complaint's first level, in English and Urdu; also a service tile of the home dashboard
 * (id, names, icon and status). On the level-one screen a row of the grid is a
 * level one or a level two shown beside them (nextLevel "levelOne" or "levelTwo"): action is a
 * level one's corruption flag; parentId and parentTitle name a level two's level one, level its
 * show_country_box, category and description its field and field name.
 */
public class Source {

    private String id;
    private String title;
    private String titleUrdu;
    public String imageUrl;
    private String status;
    private String action;
    private String nextLevel;
    private String category;
    private String description;
    private String parentTitle;
    private String parentId;
    private String level;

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

    /** icon, color and sortId come with each row of the level lists; no screen shows them. */
    public Source(String id, String title, String titleUrdu, String icon, String color, String sortId, String imageUrl,
                  String action, String nextLevel, String category, String description, String parentTitle,
                  String parentId, String level) {
        this.id = id;
        this.title = title;
        this.titleUrdu = titleUrdu;
        this.imageUrl = imageUrl;
        this.action = action;
        this.nextLevel = nextLevel;
        this.category = category;
        this.description = description;
        this.parentTitle = parentTitle;
        this.parentId = parentId;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAction() {
        return action;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getParentId() {
        return parentId;
    }

    public String getLevel() {
        return level;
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

    public String getStatus() {
        return status;
    }
}
