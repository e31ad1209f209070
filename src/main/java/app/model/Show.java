package app.model;

import android.net.Uri;

/**
 * One attachment as a screen lists it: a title, a subtitle (the screens keep the file's path
 * there) and the URI that shows it.
 */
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
