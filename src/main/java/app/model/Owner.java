package app.model;

/**
 * The district of a complaint.
 */
public class Owner {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
