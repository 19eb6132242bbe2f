/*
 * Profile data holder for one user, passed from the login and registration screens to
 * HttpHandler1. All string fields start as "" and ismarketer starts as 0, so a field that is never
 * set is still sent, as an empty value or "0". The setters accept null, and HttpHandler1 turns a
 * null string into "" before sending.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

/**
 * A user's profile as the login and registration screens fill it and HttpHandler1 sends it
 * with a "register" call (Activity_Login.informations).
 */
public class Information {

    private String name = "";
    private String phone = "";
    private String email = "";
    private String district = "";
    private String taluk = "";
    private String address = "";
    /**
     * The one-time code the user typed; it is sent as the "otp" field of the register call.
     */
    private String otp = "";
    private String shop_name = "";
    private String shop_address = "";
    private String shop_mobileno = "";
    /**
     * HttpHandler1 sends this as its decimal string under "ismarketer"; the shop fields below go
     * out with every register call whatever this value is.
     */
    private int ismarketer = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluk() {
        return taluk;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_mobileno() {
        return shop_mobileno;
    }

    public void setShop_mobileno(String shop_mobileno) {
        this.shop_mobileno = shop_mobileno;
    }

    public int getIsmarketer() {
        return ismarketer;
    }

    public void setIsmarketer(int ismarketer) {
        this.ismarketer = ismarketer;
    }
}
