package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

/**
 * One row of Hospital_sandhai_Activity's list: the address of a hospital or market, and in
 * "day" the market days (column day of hospital_santhai).
 */
public class Address {
    private String address;
    private String day;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
