package app.model;

/**
 * One emergency helpline: its icon, name, number and description. The list row shows the number
 * as the helpline and the description as its details.
 */
public class HelpLine {

    private String icon;
    private String name;
    private String number;
    private String description;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHelpline() {
        return number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return description;
    }
}
