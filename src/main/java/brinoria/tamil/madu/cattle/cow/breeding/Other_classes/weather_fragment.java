/*
 * Shows a list of weather rows, one for each string passed in the fragment's arguments.
 * onCreateView inflates the layout and finds the list view, then onViewCreated reads two parallel
 * lists from the arguments and attaches the adapter. For each position, the adapter pairs the
 * label at that index with the entry in the static Activity_weather_report.weather that the
 * matching sno value selects. It shows temperature converted from Kelvin to Celsius, pressure,
 * wind speed, humidity and a description, with known English descriptions replaced by fixed Tamil
 * phrases.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class weather_fragment extends Fragment {

    /**
     * Assigned in onCreateView and used in onViewCreated, so it exists before the adapter is
     * attached.
     */
    ListView listview_weather;


    TextView day_heading;
    TextView current_temp;
    /**
     * Row labels; the "arraylist" argument replaces this list, and its size sets the number of
     * rows.
     */
    ArrayList<String> time_string = new ArrayList<>();
    /**
     * For each row, the value used to look up that row's entry in Activity_weather_report.weather;
     * it runs parallel to time_string and comes from the "sno" argument.
     */
    ArrayList<Integer> sno = new ArrayList<>();

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so data
     * arrives through arguments instead.
     */
    public weather_fragment() {

    }

    /**
     * Created only when arguments are present, after both lists have been taken from them.
     */
    Customs_Adapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_weather_fragment, container, false);
        listview_weather = v.findViewById(R.id.listview_weather);


        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            time_string = bundle.getStringArrayList("arraylist");
            sno = bundle.getIntegerArrayList("sno");
            // The adapter is built after both lists are assigned, so getCount and getView read the
            // bundle's lists.
            adapter = new Customs_Adapter();
            listview_weather.setAdapter(adapter);
        }
    }

    public class Customs_Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from time_string alone, so sno needs at least as many entries.
            return time_string.size();
        }

        @Override
        public Object getItem(int i) {
            // The position itself serves as both item and id; rows are built from the lists, not
            // from these values.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Uses the host activity, so the fragment must be attached while rows are drawn.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each call inflates a fresh row and does not use the passed-in view.
            convertView = inflater.inflate(R.layout.list_item_weather, null);
            TextView time = convertView.findViewById(R.id.time);

            time.setText(time_string.get(i));

            TextView temperature = convertView.findViewById(R.id.temperature);
            TextView wind_speed = convertView.findViewById(R.id.wind_speed);

            TextView rain_fall = convertView.findViewById(R.id.rain_fall);
            TextView humidity = convertView.findViewById(R.id.humidity);
            TextView preasure = convertView.findViewById(R.id.preasure);
            System.out.println("sno=== " + sno.get(i));

            // Kelvin to Celsius
            double value = Double.parseDouble(Activity_weather_report.weather.get(sno.get(i)).getTemp());
            // The stored temperature is parsed as a double, so non-numeric text throws
            // NumberFormatException. Example: "300.15" minus 273.15 gives 27.0, which the next
            // line shows as "27.00 ℃".
            value = value - 273.15;
            temperature.setText("வெப்பநிலை = " + String.format("%.2f", value) + " ℃");
            // Pressure and wind speed are shown as stored, with only a unit appended.
            preasure.setText("அழுத்தம் = " + Activity_weather_report.weather.get(sno.get(i)).getPressure() + " hPa");
            wind_speed.setText("காற்றின்வேகம் = " + Activity_weather_report.weather.get(sno.get(i)).getWind_speed() + " km/h");
            ArrayList<weather_sub> weather_sub_list = new ArrayList<>();
            // Only the first element's description is shown, so this list must hold at least one
            // entry.
            weather_sub_list = Activity_weather_report.weather.get(sno.get(i)).getWeather_sub_array();


            // Matching is exact and case-sensitive after trimming, and the first equal branch
            // wins. For example, " drizzle " trims to "drizzle" and gets that branch's Tamil
            // phrase.
            if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with light rain")) {

                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய மிதமான மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with rain")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with heavy rain")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய பலத்த மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with heavy rain")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய பலத்த மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm")) {
                rain_fall.setText("வானிலை  = " + "இடி");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("light thunderstorm")) {
                rain_fall.setText("வானிலை  = " + "இலேசான இடி");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("heavy thunderstorm")) {
                rain_fall.setText("வானிலை  = " + "பலத்த இடி");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("ragged thunderstorm")) {
                rain_fall.setText("வானிலை  = " + "அதிகபட்ச இடி");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("ragged thunderstorm")) {
                rain_fall.setText("வானிலை  = " + "அதிகபட்ச இடி");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with light drizzle")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய லேசான தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with drizzle")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("thunderstorm with heavy drizzle")) {
                rain_fall.setText("வானிலை  = " + "இடியுடன் கூடிய பலத்த தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("light intensity drizzle")) {
                rain_fall.setText("வானிலை  = " + "மின்னலுடன் கூடிய தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("drizzle")) {
                rain_fall.setText("வானிலை  = " + "தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("heavy intensity drizzle")) {
                rain_fall.setText("வானிலை  = " + "பலத்த மின்னலுடன் கூடிய தூறல்");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("light intensity drizzle rain")) {
                rain_fall.setText("வானிலை  = " + "மின்னலுடன் கூடிய தூறல் மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("drizzle rain")) {
                rain_fall.setText("வானிலை  = " + "தூறல் மழை");
            } else if (weather_sub_list.get(0).getWeather_description().trim().equals("drizzle rain")) {
                rain_fall.setText("வானிலை  = " + "தூறல் மழை");
            } else {
                // Any other description is shown exactly as stored.
                rain_fall.setText("வானிலை  = " + weather_sub_list.get(0).getWeather_description());
            }


            // Humidity is appended as stored, followed by a percent sign.
            humidity.setText("ஈரப்பதம் = " + Activity_weather_report.weather.get(sno.get(i)).getHumidity() + " %");

            return convertView;
        }


    }


}
