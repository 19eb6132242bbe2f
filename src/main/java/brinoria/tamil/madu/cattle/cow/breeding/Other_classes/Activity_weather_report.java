/*
 * Shows a multi-day weather forecast for one saved place and lets the user choose that place from
 * district and area spinners. The area list comes from a server, is cached in a local SQLite table
 * and feeds the two spinners. The chosen area ID and Tamil name are stored in the preference store
 * sp, and the forecast for that ID is then fetched from OpenWeatherMap. Both fetches run on a
 * worker thread and signal a Handler, which runs on the UI thread, dismisses the shared progress
 * dialog pDialog and rebuilds the screen. The forecast is parsed into three static lists aligned
 * by index, which the inner weather_status adapter splits into one pager page per distinct date,
 * each paired with a tab.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place selection and forecast display share state through fields. The spinners or the saved
 * preference set place_code_string, and load() reads it to build its request, so that field must
 * be set before load() runs.
 */
public class Activity_weather_report extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    Toolbar toolbar;
    TextView head_title;
    ImageView backarrow, account, new_articals_icon, information_button;
    TextView day_heading, current_temp, temp_head;
    /**
     * place_code_string holds the area ID sent as the forecast request's id parameter. It is empty
     * whenever no real area is selected, and submit refuses to go on while it is empty.
     */
    String city_name = "", place_code_string = "";
    TabLayout tabLayout;
    /**
     * One dialog reference is reused. Each show path builds a new non-cancelable dialog before
     * starting a fetch, and the fetch's UI step dismisses whichever dialog the field holds at that
     * moment.
     */
    AlertDialog pDialog;
    /**
     * weather, date and time are parallel lists: index i of each describes the same forecast
     * entry, holding the parsed record, its day as dd-MM-yyyy and its display time label. Being
     * static, they are shared by every instance of this activity. load() clears and refills them
     * on its worker thread.
     */
    public static ArrayList<weather_class> weather = new ArrayList<>();
    public static ArrayList<String> date = new ArrayList<>();
    public static ArrayList<String> time = new ArrayList<>();
    ViewPager2 viewPager;
    RelativeLayout viewpager_parent, select_area;
    AppCompatSpinner district_list, place_list;
    SharedPreference sp = new SharedPreference();
    SQLiteDatabase myDB;
    /**
     * adapter1 backs the district spinner and adapter backs the area spinner. Each is replaced
     * whenever its list is rebuilt.
     */
    ArrayAdapter adapter, adapter1;
    TextView submit;
    /**
     * These flags swallow each spinner's first onItemSelected call, which fires when an adapter is
     * attached rather than from a user tap. veryfirst_1 guards the district spinner and is never
     * set back to 0 in this class. veryfirst guards the area spinner and is reset to 0 each time a
     * district selection is handled, so the next area callback is skipped as well.
     */
    int veryfirst_1 = 0, veryfirst = 0;
    ImageView search, filter;
    /**
     * The current page callback is kept so load() can unregister it before adding a new one.
     * load() can run several times on the same pager, and each run would otherwise stack another
     * callback.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Back ends the activity outright. The toolbar arrow also routes through the dispatcher, so
     * both paths reach this finish().
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_report);
        getIntent().getExtras();
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this,callback);
        toolbar = findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);

        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        account = toolbar.findViewById(R.id.account_button);
        new_articals_icon = toolbar.findViewById(R.id.new_articals_icon);
        information_button = toolbar.findViewById(R.id.information_button);

        account.setVisibility(View.VISIBLE);
        information_button.setVisibility(View.GONE);
        new_articals_icon.setVisibility(View.GONE);

        day_heading = findViewById(R.id.day_heading);
        current_temp = findViewById(R.id.current_temp);
        temp_head = findViewById(R.id.temp_head);

        head_title.setText("வானிலை அறிக்கை");
        tabLayout = findViewById(R.id.tablayout_id_neermattam);
        viewpager_parent = findViewById(R.id.viewpager_parent);

        select_area = findViewById(R.id.select_area);
        district_list = findViewById(R.id.spinner_main_1);
        place_list = findViewById(R.id.spinner_main);
        submit = findViewById(R.id.submit);

        // The account button is reused as a change-location control with a weather icon.
        account.setImageResource(R.drawable.weather_change_icon);

        // A tap does something only while the selection panel is hidden. It reveals the panel,
        // shows a blocking progress dialog and reloads the area list from the server, which also
        // reinstalls the spinner and submit listeners.
        account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select_area.getVisibility() == View.GONE) {
                    select_area.setVisibility(View.VISIBLE);
                    View view1 = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                    TextView alertTitle = view1.findViewById(R.id.messageTextView);
                    alertTitle.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Activity_weather_report.this);
                    builder1.setView(view1);
                    builder1.setCancelable(false);
                    pDialog = builder1.create();
                    pDialog.show();
                    load_cities();
                }
            }
        });

        // myDB is opened here and closed in onDestroy. create table if not exists keeps an
        // existing table and its rows, so the cached area list survives restarts until load_cities
        // replaces it.
        myDB = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        myDB.execSQL("create table if not exists weather_areas (id integer,area_ID varchar,area_name varchar,area_name_tamil varchar,lat varchar,lan varchar,district varchar,district_tamil varchar,state varchar,country varchar)");

        // An empty saved place_id means no place has been chosen yet. In that case the area list
        // is fetched and the user must pick an area before any forecast loads. Otherwise the panel
        // is hidden and the forecast for the saved ID is fetched straight away.
        if (sp.getString(this, "place_id").equals("")) {
            View view1 = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            TextView alertTitle = view1.findViewById(R.id.messageTextView);
            alertTitle.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(view1);
            builder1.setCancelable(false);
            pDialog = builder1.create();
            pDialog.show();
            load_cities();
        } else {
            select_area.setVisibility(View.GONE);
            place_code_string = sp.getString(this, "place_id");
            View view1 = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            TextView alertTitle = view1.findViewById(R.id.messageTextView);
            alertTitle.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(view1);
            builder1.setCancelable(false);
            pDialog = builder1.create();
            pDialog.show();
            load();
        }

        // The arrow goes through the back dispatcher, so it reaches the same callback that
        // finishes the activity.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Tab and page indexes match because load() creates the adapter with the tab count as its page
     * count. The tab position is therefore used directly as the pager item.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The database is closed before super.onDestroy().
        if (myDB != null) {
            myDB.close();
        }
        super.onDestroy();
    }

    /**
     * Starts a worker thread that fetches the forecast for place_code_string, then rebuilds the
     * tabs, pager and current-temperature header on the UI thread. The Handler binds to the
     * calling thread's looper, so load() needs a thread with a looper. The calls shown come from
     * onCreate and click listeners on the main thread, and the UI work is also posted through
     * runOnUiThread.
     */
    public void load() {
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final Runnable r = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        // The dialog is dismissed first, so it closes whether or not data arrived.
                        // An empty weather list falls through to the toast branch.
                        pDialog.dismiss();
                        System.out.println("size : " + weather);
                        if (weather.size() > 0) {
                            // tempdate collects each distinct date in the order it is first seen.
                            // sno_list gets, for every entry, the index where that entry's date
                            // first occurs. For date = [A, A, B, B, B] this gives tempdate = [A,
                            // B] and sno_list = [0, 0, 2, 2, 2].
                            ArrayList<String> tempdate = new ArrayList<>();
                            ArrayList<Integer> sno_list = new ArrayList<>();

                            for (String temp : date) {
                                if (!tempdate.contains(temp)) {
                                    tempdate.add(temp);
                                }
                                sno_list.add(date.indexOf(temp));
                            }
                            // Old tabs are removed because load() runs again after a new place is
                            // submitted. Tab 0 gets the today label, tab 1 the tomorrow label and
                            // the rest show their dd-MM-yyyy date. The labels depend only on
                            // position, not on the dates themselves.
                            tabLayout.removeAllTabs();
                            for (int j = 0; j < tempdate.size(); j++) {
                                if (j == 0) {
                                    tabLayout.addTab(tabLayout.newTab().setText("இன்று"));
                                } else if (j == 1) {
                                    tabLayout.addTab(tabLayout.newTab().setText("நாளை"));
                                } else {
                                    tabLayout.addTab(tabLayout.newTab().setText(tempdate.get(j)));
                                }
                            }
                            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            tabLayout.setTabTextColors(getResources().getColor(brinoria.milkmanagement.R.color.white), getResources().getColor(brinoria.milkmanagement.R.color.white));
                            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(brinoria.milkmanagement.R.color.white));
                            viewPager = findViewById(R.id.viewpager);

                            // Clearing drops the listeners added by earlier runs, leaving a single
                            // listener that moves the pager to the tapped tab.
                            tabLayout.clearOnTabSelectedListeners();
                            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    viewPager.setCurrentItem(tab.getPosition());
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                    tab.getPosition();
                                    viewPager.getCurrentItem();
                                }
                            });

                            if (pageChangeCallback != null) {
                                viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
                            }
                            // A swipe on the pager selects the matching tab. Selecting a tab that
                            // is already selected goes to onTabReselected, which does not move the
                            // pager, so the tab and page listeners do not trigger each other in a
                            // loop.
                            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    tabLayout.selectTab(tabLayout.getTabAt(position));
                                }
                            };
                            viewPager.registerOnPageChangeCallback(pageChangeCallback);

                            // Each tab gets one page, built from the entries whose date equals
                            // that tab's date.
                            weather_status adapter = new weather_status(Activity_weather_report.this, tabLayout.getTabCount(), tempdate, sno_list);
                            viewPager.setAdapter(adapter);

                            temp_head.setText("இன்றைய வெப்பநிலை");
                            // The heading shows the Tamil place name saved under place_name_tamil,
                            // either at submit or on an earlier run.
                            day_heading.setText(sp.getString(Activity_weather_report.this, "place_name_tamil"));
                            // Kelvin to Celsius
                            double tmp = Double.parseDouble(weather.get(0).getTemp()) - 273.15;
                            // Only the first forecast entry is shown here. For example, a temp of
                            // 300.15 becomes 300.15 − 273.15 = 27.00 and is displayed as "27.00
                            // ℃".
                            current_temp.setText(String.format("%.2f", tmp) + " ℃");
                        } else {
                            // An empty weather list, whatever the cause (no response, an
                            // unexpected reply or a parse failure), shows a toast asking the user
                            // to check the internet connection.
                            Toast.makeText(Activity_weather_report.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                runOnUiThread(r);
            }
        };
        // The worker builds the forecast URL from place_code_string and the APPID query parameter,
        // sends it with makeSimplePostRequest and parses the JSON reply into the static lists.
        Thread feedback_update_thread = new Thread() {
            public void run() {
                System.out.println("feedback_update_thread starts");
                HttpHandler1 sh = new HttpHandler1();
                String url1 = "http://api.openweathermap.org/data/2.5/forecast?id=" + place_code_string + "&APPID=YOUR_OPENWEATHERMAP_APP_ID";
                String response = "";

                response = sh.makeSimplePostRequest(url1);
                System.out.println("response : " + response);

                try {
                    // The lists are cleared only after the reply parses and contains a list entry.
                    // If the request fails, the previous entries stay, and the UI step shows them
                    // again.
                    JSONObject jsonObject_root = new JSONObject(response);

                    System.out.println("Update===" + jsonObject_root.getString("list"));
                    JSONArray jsonArray = new JSONArray(jsonObject_root.getString("list"));
                    weather.clear();
                    date.clear();
                    time.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        weather_class weatherObject = new weather_class();

                        // City id and name come from the root city object and are copied into
                        // every entry.
                        JSONObject main_root = jsonObject_root.getJSONObject("city");
                        weatherObject.setCity_id(main_root.getString("id"));
                        weatherObject.setCity_name(main_root.getString("name"));
                        System.out.println("Update1=== " + jsonArray.length());
                        JSONObject weatherObject_main = jsonArray.getJSONObject(i);

                        // Each field is read with getString and stored as text, and org.json
                        // converts numeric values to strings. A missing key throws JSONException,
                        // which ends the whole loop in the outer catch, keeping the entries
                        // already added.
                        JSONObject main = weatherObject_main.getJSONObject("main");
                        weatherObject.setTemp(main.getString("temp"));
                        weatherObject.setTemp_min(main.getString("temp_min"));
                        weatherObject.setTemp_max(main.getString("temp_max"));
                        weatherObject.setPressure(main.getString("pressure"));
                        weatherObject.setSea_level(main.getString("sea_level"));
                        weatherObject.setGrnd_level(main.getString("grnd_level"));
                        weatherObject.setHumidity(main.getString("humidity"));
                        weatherObject.setTemp_kf(main.getString("temp_kf"));

                        // An entry's weather array can hold several conditions. All are kept, in
                        // order, as weather_sub objects.
                        JSONArray jsonArray_sub = new JSONArray(weatherObject_main.getString("weather"));
                        ArrayList<weather_sub> weather_sub_array = new ArrayList<>();

                        for (int j = 0; j < jsonArray_sub.length(); j++) {
                            JSONObject weatherObject_sub = jsonArray_sub.getJSONObject(j);
                            weather_sub wsu = new weather_sub();
                            wsu.setWeather_main(weatherObject_sub.getString("main"));
                            wsu.setWeather_description(weatherObject_sub.getString("description"));
                            weather_sub_array.add(wsu);
                        }
                        weatherObject.setWeather_sub_array(weather_sub_array);

                        JSONObject clouds = weatherObject_main.getJSONObject("clouds");
                        weatherObject.setClouds_all(clouds.getString("all"));

                        JSONObject wind = weatherObject_main.getJSONObject("wind");
                        weatherObject.setWind_speed(wind.getString("speed"));

                        weatherObject.setDt_txt(weatherObject_main.getString("dt_txt"));
                        weather.add(weatherObject);

                        String hour = "", minute = "";
                        // "yyyy-MM-dd HH:mm:ss"
                        String[] separated = weatherObject_main.getString("dt_txt").split(" ");
                        // dt_txt is split on its space into a date part and a time part. The date
                        // part is parsed as yyyy-MM-dd and reprinted below as dd-MM-yyyy, which
                        // the tabs then show as is.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try {
                            date1= sdf.parse(separated[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //dd-MM-yyyy
                        date.add(new SimpleDateFormat("dd-MM-yyyy").format(date1));

                        // Hour and minute are cut by character position from the HH:mm:ss part.
                        // For example, "15:00:00" gives hour "15" and minute "00".
                        hour = separated[1].substring(0, 2);
                        minute = separated[1].substring(3, 5);
                        int inthour = Integer.parseInt(hour);
                        String value = String.valueOf(inthour);
                        String ampm = "";
                        // Converts to a 12-hour clock. Hours of 12 and above are pm, hours above
                        // 12 lose 12, and results under 10 get a leading zero. Traced: 15 becomes
                        // pm and 3, giving "03"; 0 becomes am and "00"; 12 stays pm and "12".
                        if (inthour >= 12) {
                            ampm = "pm";
                        } else {
                            ampm = "am";
                        }
                        if (inthour > 12)
                            inthour -= 12;
                        if (inthour < 10)
                            value = "0" + inthour;
                        else
                            value = "" + inthour;

                        // Only am 00, 03, 06, 09 and pm 12, 03, 06, 09 get a Tamil time-of-day
                        // prefix and the "HH:mm மணி" form, and am 00 is shown as 12. Any other
                        // hour stays a bare two-digit value without minutes. For "15:00:00" the pm
                        // "03" case applies, giving its prefix followed by "03:00 மணி".
                        if (ampm.equals("am")) {
                            if (value.equals("00")) {
                                value = "இரவு 12:" + minute + " மணி";
                            }
                            if (value.equals("03")) {
                                value = "அதிகாலை " + value + ":" + minute + " மணி";
                            }
                            if (value.equals("06")) {
                                value = "காலை " + value + ":" + minute + " மணி";
                            }
                            if (value.equals("09")) {
                                value = "காலை " + value + ":" + minute + " மணி";
                            }
                        } else if (ampm.equals("pm")) {
                            if (value.equals("12")) {
                                value = "நண்பகல் " + value + ":" + minute + " மணி";
                            }
                            if (value.equals("03")) {
                                value = "பிற்பகல் " + value + ":" + minute + " மணி";
                            }
                            if (value.equals("06")) {
                                value = "மாலை " + value + ":" + minute + " மணி";
                            }
                            if (value.equals("09")) {
                                value = "இரவு " + value + ":" + minute + " மணி";
                            }
                        }
                        // The time label is appended after the record and the date, so the three
                        // lists stay aligned by index for each complete entry.
                        time.add(value);

                    }
                } catch (Exception er) {

                }

                System.out.println("feedback_update_thread ends");
                // The handler is signalled after the try block, including after a parse failure
                // swallowed there, so the UI step still runs and dismisses the dialog.
                handler.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();
    }

    /**
     * Refreshes the cached area table from the server on a worker thread. On the UI thread it then
     * fills the district spinner from the table and wires the district, area and submit listeners.
     * Selection state lives in local lists captured by those listeners and in the fields
     * place_code_string, veryfirst and veryfirst_1.
     */
    public void load_cities() {
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final Runnable r = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        // The spinners are built from whatever the table holds. The table is
                        // emptied only after a reply parses as an array, so a failed download
                        // leaves the previous cache in place.
                        pDialog.dismiss();
                        ArrayList<String> district_name = new ArrayList<String>();
                        ArrayList<String> tamilList = new ArrayList<String>();
                        ArrayList<String> place_name = new ArrayList<String>();
                        ArrayList<String> place_name_tamil = new ArrayList<String>();
                        ArrayList<String> area_ID = new ArrayList<String>();
                        // toast_string and place_name_string are one-element arrays because the
                        // anonymous listeners below can only capture effectively final locals, and
                        // the array lets them change the value. toast_string holds the message
                        // submit shows when no area is chosen.
                        String[] toast_string = {"மாவட்டத்தை தேர்வுசெய்க..."};
                        // Resetting the area ID means submit refuses until an area is picked again
                        // from the fresh lists.
                        place_code_string = "";
                        String[] place_name_string = {""};

                        Cursor c;
                        // Index 0 of both district lists is a prompt entry, so spinner position i
                        // maps to district_name.get(i) for i of 1 or more. The English name is
                        // kept for the area query, and the Tamil name is what the spinner shows.
                        c = myDB.rawQuery("select distinct district,district_tamil from weather_areas", null);
                        int row = c.getCount();
                        district_name.add("மாவட்டத்தை தேர்வுசெய்க");
                        tamilList.add("மாவட்டத்தை தேர்வுசெய்க");
                        for (int i = 0; i < row; i++) {
                            c.moveToPosition(i);
                            String tamilname = c.getString(c.getColumnIndexOrThrow("district_tamil"));
                            String engname = c.getString(c.getColumnIndexOrThrow("district"));
                            tamilList.add(tamilname);
                            district_name.add(engname);
                        }
                        c.close();

                        adapter1 = new ArrayAdapter(Activity_weather_report.this, R.layout.spinner, tamilList);
                        district_list.setAdapter(adapter1);

                        district_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // After the first call (which only sets veryfirst_1 to 1), each
                                // district selection clears the area lists and place_code_string.
                                // Position 0, the prompt, leaves the area spinner with an empty
                                // list.
                                if (veryfirst_1 == 1) {
                                    place_name.clear();
                                    place_name_tamil.clear();
                                    area_ID.clear();
                                    place_code_string = "";
                                    veryfirst = 0;
                                    if (i != 0) {
                                        Cursor c1;
                                        // Areas are looked up by English district name. Each area
                                        // list again starts with a prompt at index 0, so area
                                        // position i pairs place_name_tamil.get(i) with
                                        // area_ID.get(i). A district with no rows gets just the
                                        // prompt.
                                        c1 = myDB.rawQuery("select * from weather_areas where district=?", new String[]{district_name.get(i)});
                                        int row = c1.getCount();
                                        if (row > 0) {
                                            place_name.add("இடத்தை தேர்வு செய்க...");
                                            place_name_tamil.add("இடத்தை தேர்வு செய்க...");
                                            area_ID.add("இடத்தை தேர்வு செய்க...");
                                            for (int i1 = 0; i1 < row; i1++) {
                                                c1.moveToPosition(i1);
                                                String area_name = c1.getString(c1.getColumnIndexOrThrow("area_name"));
                                                String area_name_tamil = c1.getString(c1.getColumnIndexOrThrow("area_name_tamil"));
                                                String area_code = c1.getString(c1.getColumnIndexOrThrow("area_ID"));
                                                place_name.add(area_name);
                                                place_name_tamil.add(area_name_tamil);
                                                area_ID.add(area_code);
                                            }

                                        } else {
                                            place_name.add("இடத்தை தேர்வு செய்க...");
                                            place_name_tamil.add("இடத்தை தேர்வு செய்க...");
                                            area_ID.add("இடத்தை தேர்வு செய்க...");
                                        }
                                        c1.close();
                                        // The area adapter wraps the same place_name_tamil list
                                        // object that is cleared and refilled on every district
                                        // change.
                                        adapter = new ArrayAdapter(Activity_weather_report.this, R.layout.spinner, place_name_tamil);
                                        place_list.setAdapter(adapter);
                                        // From here on, submitting without an area asks for an
                                        // area instead of a district.
                                        toast_string[0] = "இடத்தை தேர்வுசெய்க...";
                                    } else {
                                        adapter = new ArrayAdapter(Activity_weather_report.this, R.layout.spinner, place_name_tamil);
                                        place_list.setAdapter(adapter);
                                        toast_string[0] = "மாவட்டத்தை தேர்வுசெய்க...";
                                        place_name_string[0] = "";
                                    }

                                } else {
                                    veryfirst_1 = 1;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        place_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Position 0 is the prompt, so it shows a toast and clears the
                                // area ID. Any other position stores that area's Tamil name and ID
                                // for submit.
                                if (veryfirst == 1) {
                                    if (i != 0) {
                                        place_name_string[0] = place_name_tamil.get(i);
                                        place_code_string = area_ID.get(i);
                                        toast_string[0] = "";
                                    } else {
                                        Toast.makeText(Activity_weather_report.this, "இடத்தை தேர்வு செய்க...", Toast.LENGTH_SHORT).show();
                                        toast_string[0] = "இடத்தை தேர்வுசெய்க...";
                                        place_code_string = "";
                                    }
                                } else {
                                    veryfirst = 1;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Submit needs a network connection and a chosen area ID. It saves the ID
                        // and Tamil name as place_id and place_name_tamil, which onCreate reads on
                        // later starts to skip selection. It then hides the panel, shows the
                        // dialog built before load_cities again and runs load(), which takes the
                        // ID from place_code_string.
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Utils.isNetworkAvailable(Activity_weather_report.this)) {
                                    if (!place_code_string.equals("")) {
                                        sp.putString(Activity_weather_report.this, "place_id", place_code_string);
                                        sp.putString(Activity_weather_report.this, "place_name_tamil", place_name_string[0]);
                                        select_area.setVisibility(View.GONE);
                                        pDialog.show();
                                        load();
                                    } else {
                                        Toast.makeText(Activity_weather_report.this, toast_string[0] + "", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(Activity_weather_report.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                };
                runOnUiThread(r);
            }
        };
        // The worker posts a JSON body whose action is get_areas through makeServiceCall and
        // expects a JSON array of area objects in reply.
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    String url = "https://cattle.example/vivasayam/cow_post/cow_weather_post.php";
                    JSONObject postparamdata = new JSONObject();

                    try {
                        postparamdata.put("action", "get_areas");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparamdata);
                    }
                    String response = sh.makeServiceCall(url, postparamdata);
                    System.out.println("response : " + response);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println("Update===" + response);
                        // Once the reply has parsed as an array, the table is emptied and each
                        // object is inserted with its ten fields. A missing field throws, which
                        // stops the loop and keeps the rows inserted so far.
                        myDB.execSQL("DELETE from weather_areas");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            values.put("id", object.getInt("id"));
                            values.put("area_ID", object.getString("area_ID"));
                            values.put("area_name", object.getString("area_name"));
                            values.put("area_name_tamil", object.getString("area_name_tamil"));
                            values.put("lat", object.getString("lat"));
                            values.put("lan", object.getString("lan"));
                            values.put("district", object.getString("district"));
                            values.put("district_tamil", object.getString("district_tamil"));
                            values.put("state", object.getString("state"));
                            values.put("country", object.getString("country"));

                            myDB.insert("weather_areas", null, values);

                        }
                    } catch (JSONException je1) {

                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception er) {

                }

                // The handler is signalled after both try blocks, so the dialog is dismissed and
                // the spinners rebuilt even when the download or parse failed.
                handler.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();
    }

    /**
     * Pager adapter with one page per distinct date. It keeps the ordered date list from load()
     * and reads the static date and time lists each time it creates a page, so those lists must
     * already hold the forecast the tabs were built from.
     */
    public class weather_status extends FragmentStateAdapter {
        int count;
        ArrayList<String> tempdate = new ArrayList<>();
        String category;

        public weather_status(@NonNull Activity_weather_report activity_weather_report, int count, ArrayList<String> tempdate, ArrayList<Integer> sno_array) {
            super(activity_weather_report);
            this.count = count;
            this.tempdate = tempdate;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Collects the time labels of the entries whose date equals this page's date, plus
            // each entry's index in the static lists, and passes them as arraylist and sno. With
            // date = [A, A, B] and tempdate = [A, B], position 1 yields arrayList = [time[2]] and
            // sno = [2].
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<Integer> sno_new_array = new ArrayList<>();
            for (int i = 0; i<date.size();i++){
                if (tempdate.get(position).equals(date.get(i))) {
                    arrayList.add(time.get(i));
                    sno_new_array.add(i);
                }
            }

            weather_fragment fragment = new weather_fragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("arraylist", arrayList);
            bundle.putIntegerArrayList("sno", sno_new_array);

            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
