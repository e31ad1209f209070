package app.model;

/**
 * The province of a complaint.
 */
public class Theme {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
