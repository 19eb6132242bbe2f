/*
 * Plain holder for a weather main category and description text; the fragment reads only the
 * description of the first element for display and matching.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

public class weather_sub {


    String weather_main, weather_description;

    public String getWeather_description() {
        return weather_description;
    }

    public String getWeather_main() {
        return weather_main;
    }

    public void setWeather_description(String weather_description) {
        this.weather_description = weather_description;
    }

    public void setWeather_main(String weather_main) {
        this.weather_main = weather_main;
    }
}
