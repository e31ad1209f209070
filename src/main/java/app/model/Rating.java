package app.model;

/**
 * The country of a complaint made from abroad.
 */
public class Rating {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
