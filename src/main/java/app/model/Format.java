package app.model;

/**
 * A complaint's second level, in English and Urdu, read as its first level (Source) is. A row of
 * the level-two list carries its level one's id (parentId), show_country_box (level), field
 * (category) and field name (description).
 */
public class Format extends Source {

    public Format() {
    }

    public Format(String id, String parentId, String title, String titleUrdu, String icon, String color, String level,
                  String sortId, String imageUrl, String category, String description) {
        super(id, title, titleUrdu, icon, color, sortId, imageUrl, "", "levelTwo", category, description, "", parentId,
                level);
    }
}
