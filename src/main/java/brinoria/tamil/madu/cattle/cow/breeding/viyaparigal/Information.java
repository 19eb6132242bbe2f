/*
 * Holds one trader's profile: personal contact fields, shop fields, an OTP string and an int
 * marketer flag. Every field starts as an empty string or zero, so a fresh instance returns no
 * null from its getters. Each overridden getter and setter reads or writes only the field declared
 * in this subclass.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

/**
 * Instances can be used wherever the parent Information type is expected, and calls to these
 * accessors resolve to the fields below.
 */
public class Information extends brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Information {

    String name = "";
    String phone = "";
    String email = "";
    String district = "";
    String taluk = "";
    String address = "";
    /**
     * Kept as text like the other fields, so no numeric parsing or range check is applied when it
     * is stored.
     */
    String otp = "";
    String shop_name = "";
    String shop_address = "";
    String shop_mobileno = "";
    /**
     * Plain int flag that holds whatever setIsmarketer is given; zero until set.
     */
    int ismarketer = 0;

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public String getDistrict() {
        return this.district;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public int getIsmarketer() {
        return this.ismarketer;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getOtp() {
        return this.otp;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getShop_address() {
        return this.shop_address;
    }

    @Override
    public String getShop_mobileno() {
        return this.shop_mobileno;
    }

    @Override
    public String getShop_name() {
        return this.shop_name;
    }

    @Override
    public String getTaluk() {
        return this.taluk;
    }

    /**
     * Setters store their argument as is, so passing null makes the matching getter return null
     * afterwards.
     */
    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setIsmarketer(int ismarketer) {
        this.ismarketer = ismarketer;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    @Override
    public void setShop_mobileno(String shop_mobileno) {
        this.shop_mobileno = shop_mobileno;
    }

    @Override
    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    @Override
    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }
}
