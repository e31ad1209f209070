package app.model;

/**
 * A complaint's status: its title on the detail screen, its name on a history row.
 */
public class ComplaintStatus {

    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
