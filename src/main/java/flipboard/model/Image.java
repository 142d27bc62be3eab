/*
 * Holds an image URL, which FLImageView.setImage loads.
 */
package flipboard.model;

public class Image {
    public String url;

    public Image(String url) {
        this.url = url;
    }
}
