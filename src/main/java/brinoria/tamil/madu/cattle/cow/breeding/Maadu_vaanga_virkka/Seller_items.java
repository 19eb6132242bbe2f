/*
 * Plain data holder with no logic: each private field has a getter that returns it unchanged and a
 * setter that stores the value as given, with no checks, trimming or copying. Callers create a row
 * with the implicit no-argument constructor, fill it through the setters, then read it back
 * through the getters. Twenty fields are Strings and stay null until set; datediffer is the only
 * int and starts at 0.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

/**
 * One row of the marketplace lists: a sale post, a wanted request (rate holds its "quality",
 * details its "other") or an ad placeholder (catgory "Ads").
 */
public class Seller_items {

    private String id;
    private String username;
    /**
     * Holds the row's kind. An ad placeholder is told apart only by the value "Ads" here, so code
     * that builds or reads rows must keep that exact value.
     */
    private String catgory;
    private String product;
    private String qnt;
    /**
     * Stored as text rather than a number. For a wanted request it carries the quality instead of
     * a price, so readers must not assume it parses as a number.
     */
    private String rate;
    private String discount;
    private String imageurl;
    private String district;
    private String taluka;
    private String details;
    private String mobile;
    private String place;
    private String userId;
    private String inam_name;
    private String color;
    private String age;
    private String log_details;
    private String add_date;
    private String ads_name;
    /**
     * Primitive, so a row whose setter was never called reports 0 rather than null. It is the only
     * field a caller can read without a null check.
     */
    private int datediffer;

    public String getId() {
        return id;
    }

    /**
     * No uniqueness check is made, so two rows may carry the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCatgory() {
        return catgory;
    }

    public void setCatgory(String catgory) {
        this.catgory = catgory;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getQnt() {
        return qnt;
    }

    public void setQnt(String qnt) {
        this.qnt = qnt;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInam_name() {
        return inam_name;
    }

    public void setInam_name(String inam_name) {
        this.inam_name = inam_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLog_details() {
        return log_details;
    }

    public void setLog_details(String log_details) {
        this.log_details = log_details;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAds_name() {
        return ads_name;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public int getDatediffer() {
        return datediffer;
    }

    public void setDatediffer(int datediffer) {
        this.datediffer = datediffer;
    }
}
