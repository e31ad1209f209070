package app.model;

/**
 * One row of a list of links. The tutorial list keeps the link in album, the English title in
 * genre and the Urdu title in url. The announcement list keeps an announcement in it: its id in
 * title, category id and title in artist and album, English and Urdu titles in genre and url,
 * English and Urdu messages in duration and imageUrl, start date in path, attachments (JSON) in
 * sortKey and "seen" or "unseen" in readStatus.
 */
public class Track {

    private String album;
    private String genre;
    private String url;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String title;
    private String artist;
    private String duration;
    private String imageUrl;
    private String path;
    private String sortKey;
    private String readStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
