/*
 * Holds one forecast entry as plain strings, with a getter and setter for each value, plus a list
 * of weather_sub entries for the conditions. Nothing here converts or checks a value, so units and
 * formats are whatever the reader stored.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import java.util.ArrayList;

/**
 * One 3-hour forecast entry as Activity_weather_report reads it from the weather provider: the
 * city, the "main" readings (temperatures in Kelvin), the conditions, clouds, wind and dt_txt.
 */
public class weather_class {

    /**
     * Fields are package-private, so code in this package can set them without the setters; a
     * value that is never set stays null.
     */
    String city_id, city_name, temp, temp_min, temp_max, pressure, sea_level, grnd_level, humidity, temp_kf;
    String clouds_all, wind_speed, dt_txt;
    /**
     * Starts as an empty list, so getWeather_sub_array returns a list rather than null for an
     * entry whose conditions were never filled.
     */
    ArrayList<weather_sub> weather_sub_array = new ArrayList<>();

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getTemp_min() {
        return temp_min;
    }

    public void setTemp_min(String temp_min) {
        this.temp_min = temp_min;
    }

    public String getTemp_max() {
        return temp_max;
    }

    public void setTemp_max(String temp_max) {
        this.temp_max = temp_max;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getSea_level() {
        return sea_level;
    }

    public void setSea_level(String sea_level) {
        this.sea_level = sea_level;
    }

    public String getGrnd_level() {
        return grnd_level;
    }

    public void setGrnd_level(String grnd_level) {
        this.grnd_level = grnd_level;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTemp_kf() {
        return temp_kf;
    }

    public void setTemp_kf(String temp_kf) {
        this.temp_kf = temp_kf;
    }

    /**
     * Returns the live list, so adding to it changes this entry.
     */
    public ArrayList<weather_sub> getWeather_sub_array() {
        return weather_sub_array;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show here;
     * passing null makes the getter return null.
     */
    public void setWeather_sub_array(ArrayList<weather_sub> weather_sub_array) {
        this.weather_sub_array = weather_sub_array;
    }

    public String getClouds_all() {
        return clouds_all;
    }

    public void setClouds_all(String clouds_all) {
        this.clouds_all = clouds_all;
    }

    public String getWind_speed() {
        return wind_speed;
    }

    public void setWind_speed(String wind_speed) {
        this.wind_speed = wind_speed;
    }

    public String getDt_txt() {
        return dt_txt;
    }

    public void setDt_txt(String dt_txt) {
        this.dt_txt = dt_txt;
    }
}
