package model;

/**
 * One entry of the shop feed, parsed with Gson.
 */
public class Movie {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
