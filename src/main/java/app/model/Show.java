package app.model;

import android.net.Uri;

/** A file picked for upload: its name (title), its full path (subtitle) and where it came from. */
public class Show {

    private String title;
    private String subtitle;
    private Uri iconUri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }
}
