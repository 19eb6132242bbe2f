package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

/**
 * One row of a picture list (a product in the older buyer list, a notice or an old post in
 * Other_classes): id, title, picture URL, description and discount.
 */
public class Movie {

    private int id;
    private String title;
    private String thumbnailUrl;
    private String discription;
    private String discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
