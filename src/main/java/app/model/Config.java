/*
 * Holds only a title, which is stored and returned as given with no checks.
 */
package app.model;

/**
 * A complaint's category.
 */
public class Config {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
