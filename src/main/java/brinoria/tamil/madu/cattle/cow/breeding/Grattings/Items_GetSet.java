/*
 * A data holder for one content row. Image_ViewTab fills id, user, the four counts and images from
 * MAINTAB, and CustomNewImageAdapter reads only images to build its download URL. The fields are
 * public, so they can be read or written directly as well as through the accessors.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

public class Items_GetSet {
    /**
     * Holds the row's UID, the column the image query sorts by.
     */
    public int id ;
    /**
     * The counts are kept as text exactly as read from the cursor, so they need parsing before any
     * arithmetic.
     */
    public String user, like, unlike, share, favs;
    public String images;
    public String text,wallpaper;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getUnlike() {
        return unlike;
    }

    public void setUnlike(String unlike) {
        this.unlike = unlike;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getFavs() {
        return favs;
    }

    public void setFavs(String favs) {
        this.favs = favs;
    }

    public String getImages() {
        return images;
    }

    /**
     * The value is appended to the adapter's base image URL, so it should be a file name or
     * relative path rather than a full URL.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }
}
