package app.model;

/**
 * One row of a list of links. The tutorial list keeps the link in album, the English title in
 * genre and the Urdu title in url.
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
}
