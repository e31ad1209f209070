package app.model;

/**
 * The tehsil of a complaint.
 */
public class Binding {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
