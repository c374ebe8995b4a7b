/*
 * Plain holder for one app of the more-apps list: its name, the url opened when it is picked, and
 * a photo url.
 */
package unnamed;

/** One app of the more-apps list. */
final class AppEntry {
    private String name;
    private String url;
    private String photoUrl;

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    String getPhotoUrl() {
        return photoUrl;
    }

    void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
