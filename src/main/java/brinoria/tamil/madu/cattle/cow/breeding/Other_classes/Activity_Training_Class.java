/*
 * Shows a paged list of training-class events fetched from a server, with date sorting, free-text
 * search, and filters by district, category, type or event date. Every fetch goes through
 * load_type. It shows a loading dialog once per reset, reloads the type names on a worker thread,
 * and then runs GetContacts. GetContacts parses the JSON page into parallel row lists that
 * Customs_Adapter reads. Paging relies on the scroll listener together with lastid, end,
 * paging_blocked and adapter_attached. Each user action that changes the query first empties the
 * lists, restores those fields and the query strings, and then calls load_type. The back press
 * either closes the search or filter bar and reloads, or leaves the screen while updating counters
 * in shared preferences.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that owns all list state; listeners, the adapter and the background tasks all read and
 * write these fields directly, and all of that work on the lists happens on the main thread except
 * the filter-list loaders.
 */
public class Activity_Training_Class extends AppCompatActivity {
    ListView listview;
    /**
     * Parallel row lists: index i in each belongs to the same record. Customs_Adapter.getCount and
     * the item-click bounds check both use title.size(), so every list must be cleared together
     * and must gain exactly one entry per parsed record, as onPostExecute does.
     */
    ArrayList<String> title= new ArrayList<>();
    ArrayList<Integer> id_2= new ArrayList<>();
    ArrayList<String> description= new ArrayList<>();
    ArrayList<String> class_address= new ArrayList<>();
    ArrayList<String> type_main= new ArrayList<>();
    ArrayList<String> event_date= new ArrayList<>();
    ArrayList<String> event_time= new ArrayList<>();
    ArrayList<String> contact_no= new ArrayList<>();
    ArrayList<String> location_area= new ArrayList<>();
    ArrayList<String> district_main= new ArrayList<>();
    ArrayList<String> address_main= new ArrayList<>();
    ArrayList<String> discription= new ArrayList<>();
    ArrayList<String> contact_by= new ArrayList<>();
    ArrayList<String> source_url= new ArrayList<>();
    ArrayList<String> dayname= new ArrayList<>();
    Button search_wise,filtter_wise;
    RelativeLayout search_bar,relative_edit;
    TextView head_title, no_record;
    ImageView search, backarrow;
    EditText edittext_tamil;
    LinearLayout ads_lay;
    TextView searchbutton1;
    /**
     * The helper serves the local district table; it is closed together with myDB1 in onDestroy.
     */
    DataBaseHelper dbhelper;
    /**
     * Handle to the private Cow.db database, opened in onCreate and closed in onDestroy.
     */
    SQLiteDatabase myDB1;
    View mProgressBarFooter;
    /**
     * A single endpoint serves every request here: type lists, category lists, event dates and the
     * event pages, told apart by the action or parameters sent.
     */
    private static String url = "https://cattle-app.example/vivasayam/cow_post/cow_training_page.php";
    /**
     * These are the paging flags. paging_blocked 0 lets the scroll listener fetch the next page; 1
     * blocks it while a request runs or after the last page. adapter_attached 0 means the next
     * result is a first page, so a fresh adapter is attached; 1 means later results only notify
     * the existing adapter. dialog_shown 1 means the loading dialog has been shown since the
     * last reset.
     */
    int paging_blocked = 1,adapter_attached=0,dialog_shown=0;
    /**
     * Sent with lastid to HttpHandler1.makeServiceCall for every page request.
     */
    String type = "training";
    SwipeRefreshLayout swipeRefreshLayout;
    private String TAG = Main_Activitys.class.getSimpleName();
    /**
     * Offset of the next page as text. "0" marks a first-page request. After each parsed record it
     * becomes the number of rows held, so a first page of 20 records leaves "20" for the next
     * scroll fetch.
     */
    String lastid = "0";
    /**
     * 0 while more pages may exist; set to 1 when a later page answers NoData, after which
     * onPostExecute removes the footer and leaves paging blocked. Every reset puts it back to 0.
     */
    int end = 0;
    /**
     * Set to 1 when the scroll listener starts a fetch; onPostExecute clears it only on the
     * last-page path.
     */
    int bottom = 0;
    int ad_posi = 0, ad_posi_first = 0;
    /**
     * Query parameters passed to HttpHandler1 for each page. The reset paths clear all of them,
     * and the spinner, search and date handlers fill in at most one, so a request carries a single
     * filter at a time.
     */
    String category_string = "", type_string = "", search_string = "", date_string = "", district_string = "";
    /**
     * filter_list and filter_list_id feed the filter spinner. They hold districts, categories,
     * types or dates, depending on filtter_type, and spinner position i maps to index i in both.
     * district_list_new and district_list_id_new are filled once in onCreate and only resolve the
     * district ids shown in rows.
     */
    ArrayList<String> filter_list = new ArrayList<>();
    ArrayList<Integer> filter_list_id = new ArrayList<>();
    ArrayList<String> district_list_new = new ArrayList<>();
    ArrayList<Integer> district_list_id_new = new ArrayList<>();
    /**
     * Type id and name pairs from the server, replaced on every load_type call; Customs_Adapter
     * turns each row's type value into a heading through them.
     */
    ArrayList<String> type_name = new ArrayList<>();
    ArrayList<Integer> type_id = new ArrayList<>();
    /**
     * One spinner serves all four filters; its contents and meaning follow filtter_type.
     */
    AppCompatSpinner spinner_distict;
    Typeface typeface;
    Toolbar toolbar;
    ArrayAdapter filter_adapter;
    Dialog dialog;
    /**
     * Rebuilt on every reset and on the first result after it; while adapter_attached is 1, later
     * pages only notify this instance.
     */
    Customs_Adapter adapter;
    /**
     * Created by load_type when dialog_shown is 0 and dismissed by onPostExecute while
     * dialog_shown is 1.
     */
    private AlertDialog pDialog;
    /**
     * Sort order sent with each page request, toggled by the toolbar date icon; short_date_flag 0
     * pairs with "asc" and 1 with "desc".
     */
    String short_date = "asc";
    int short_date_flag = 0;
    /**
     * Active filter: 0 none or text search, 1 district, 2 category, 3 event date, 4 type. The
     * filter dialog's radio buttons set it, and closing the search bar or pressing back returns it
     * to 0.
     */
    int filtter_type = 0;
    int spinner_first = 0;
    String share_string = "", id_share = "";
    /**
     * Shared-preference wrapper used for the five_in_one and deeplink_via integer counters.
     */
    SharedPreference sp = new SharedPreference();
    private List<ResolveInfo> listApp;
    String color_name;

    /**
     * Enabled from construction, so it handles every back press, including the toolbar arrow,
     * which forwards to the dispatcher.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // With the search or filter bar open, back closes the bar and reloads the unfiltered
            // list instead of leaving the screen.
            if (search_bar.getVisibility() == View.VISIBLE) {
                filtter_type = 0;
                search_wise.setText("தேடுக");
                search_bar.setVisibility(View.GONE);
                spinner_distict.setVisibility(View.GONE);
                edittext_tamil.setVisibility(View.GONE);
                relative_edit.setVisibility(View.GONE);
                searchbutton1.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
                filtter_wise.setVisibility(View.VISIBLE);
                edittext_tamil.setText("");
                View view = getCurrentFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the search button's window token.
                imgr.hideSoftInputFromWindow(search_wise.getWindowToken(), 0);
                // Full reset: the offset returns to "0", every row list is emptied, the paging
                // flags return to their initial values and every query string is emptied. A fresh
                // adapter over the empty lists is then attached until onPostExecute delivers the
                // first page.
                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                // adapter_attached 0 makes the next result attach a new adapter; dialog_shown 0
                // lets load_type show the loading dialog again.
                adapter_attached = 0;
                dialog_shown = 0;
                category_string = "";
                type_string = "";
                search_string = "";
                date_string = "";
                district_string = "";
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                // The footer comes back only if onPostExecute receives rows.
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            } else {
                // five_in_one counts exits in a cycle: stored values 0 to 3 are incremented, and
                // at 4 it is written back to 0. Both branches go on to the deeplink check below,
                // which always finishes the activity.
                if (sp.getInt(getApplicationContext(), "five_in_one") == 4) {
                    sp.putInt(getApplicationContext(), "five_in_one", 0);
                    finish();
                } else {
                    sp.putInt(getApplicationContext(), "five_in_one", sp.getInt(getApplicationContext(), "five_in_one") + 1);

                }
                // deeplink_via 1 means the main screen is started before finishing; the flag is
                // cleared here and again in onDestroy.
                if (sp.getInt(getApplicationContext(), "deeplink_via") == 1) {
                    sp.putInt(getApplicationContext(), "deeplink_via", 0);
                    startActivity(new Intent(Activity_Training_Class.this, Main_Activitys.class));
                    finish();
                } else {
                    finish();
                }
            }

        }
    };


    /**
     * Wires the toolbar, views and listeners, reads the district table, and ends by starting the
     * first load; the paging flags start at their field defaults (paging_blocked 1,
     * adapter_attached 0).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__training__class);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // Registering with this activity as lifecycle owner ties the back callback to the
        // activity's lifetime.
        getOnBackPressedDispatcher().addCallback(Activity_Training_Class.this, callback);

        getIntent().getExtras();

        // Opens or creates Cow.db in private mode; the handle is kept until onDestroy.
        myDB1 = openOrCreateDatabase("Cow.db", Context.MODE_PRIVATE, null);
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "baamini.ttf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        head_title = (TextView) toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        search = (ImageView) toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.VISIBLE);
        search.setImageResource(R.drawable.date_low_white);
        head_title.setText("பயிற்சி வகுப்புகள்");
        dbhelper = new DataBaseHelper(Activity_Training_Class.this);
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        dialog = new Dialog(Activity_Training_Class.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.trainning_view_details);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.toolbar_color);
        listview = (ListView) findViewById(R.id.news_list);
        search_bar = (RelativeLayout) findViewById(R.id.search_bar);
        relative_edit = (RelativeLayout) findViewById(R.id.relative_edit);
        searchbutton1 = (TextView) findViewById(R.id.searchbutton1);
        edittext_tamil = (EditText) findViewById(R.id.edittext_tamil1);
        spinner_distict = (AppCompatSpinner) findViewById(R.id.spinner_distict);
        search_wise = (Button) findViewById(R.id.search_wise);
        filtter_wise = (Button) findViewById(R.id.filtter_wise);
        no_record = (TextView) findViewById(R.id.no_record);
        GradientDrawable gradientDrawable1 = (GradientDrawable) relative_edit.getBackground().getCurrent();
        edittext_tamil.setTextColor(Color.parseColor("#ffffff"));

        // The district table is read once into district_list_new and district_list_id_new, which
        // stay parallel. Customs_Adapter finds a row's district name by the id's index in the id
        // list.
        Cursor cursor = dbhelper.getQry("select * from district_list_table");
        district_list_new.clear();
        district_list_id_new.clear();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            district_list_new.add(cursor.getString(cursor.getColumnIndexOrThrow("district_name")));
            district_list_id_new.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        }
        cursor.close();
        // Each tap on the date icon flips the sort order and swaps the icon (flag 0 goes to desc,
        // flag 1 back to asc). It then reloads from the first page with every filter cleared.
        search.setOnClickListener(view -> {
            if (short_date_flag == 0) {
                short_date_flag = 1;
                short_date = "desc";
                search.setImageResource(R.drawable.date_high_white);
                // The list is detached and the footer removed before the lists are cleared; a
                // fresh adapter is attached again below.
                adapter = null;
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);

                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                adapter_attached = 0;
                dialog_shown = 0;
                category_string = "";
                type_string = "";
                search_string = "";
                date_string = "";
                district_string = "";
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            } else {
                short_date_flag = 0;
                search.setImageResource(R.drawable.date_low_white);
                short_date = "asc";
                adapter = null;
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                adapter_attached = 0;
                dialog_shown = 0;
                category_string = "";
                type_string = "";
                search_string = "";
                date_string = "";
                district_string = "";
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            }
        });
        // The search button covers three cases: with no filter and the bar hidden it opens text
        // search; with no filter and the bar shown it closes search and reloads; with a filter
        // active it drops the filter and reloads.
        search_wise.setOnClickListener(view -> {
            if (filtter_type == 0) {
                if (search_bar.getVisibility() == View.GONE) {
                    // Opening search detaches the list but keeps the row lists and lastid and does
                    // not call load_type, so nothing loads until searchbutton1 is tapped.
                    adapter = null;
                    listview.setAdapter(adapter);
                    listview.removeFooterView(mProgressBarFooter);
                    search_bar.setVisibility(View.VISIBLE);
                    spinner_distict.setVisibility(View.GONE);
                    relative_edit.setVisibility(View.VISIBLE);
                    edittext_tamil.setVisibility(View.VISIBLE);
                    searchbutton1.setVisibility(View.VISIBLE);
                    edittext_tamil.requestFocus();
                    edittext_tamil.setCursorVisible(true);
                    search_wise.setText("நீக்கு");
                    search.setVisibility(View.GONE);
                    filtter_wise.setVisibility(View.GONE);
                    InputMethodManager imgr = (InputMethodManager) getSystemService(
                            getApplicationContext().INPUT_METHOD_SERVICE);
                    imgr.showSoftInput(edittext_tamil, 0);
                    // A fixed placeholder that searchbutton1 replaces with the typed text.
                    search_string = "தேடல்";
                    end = 0;
                    ad_posi = 0;
                    ad_posi_first = 0;
                    bottom = 0;
                    // Keeps the scroll listener from fetching while the list is detached.
                    paging_blocked = 1;
                    adapter_attached = 0;
                    dialog_shown = 0;
                    category_string = "";
                    type_string = "";
                    date_string = "";
                    district_string = "";
                } else {
                    search_wise.setText("தேடுக");
                    search_bar.setVisibility(View.GONE);
                    spinner_distict.setVisibility(View.GONE);
                    edittext_tamil.setVisibility(View.GONE);
                    relative_edit.setVisibility(View.GONE);
                    searchbutton1.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                    filtter_wise.setVisibility(View.VISIBLE);
                    edittext_tamil.setText("");
                    // The keyboard is hidden only if some view holds focus.
                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        InputMethodManager imgr1 = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        imgr1.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }

                    lastid = "0";
                    id_2.clear();
                    title.clear();
                    description.clear();
                    class_address.clear();
                    type_main.clear();
                    event_date.clear();
                    event_time.clear();
                    contact_no.clear();
                    location_area.clear();
                    district_main.clear();
                    address_main.clear();
                    discription.clear();
                    contact_by.clear();
                    source_url.clear();
                    dayname.clear();
                    end = 0;
                    ad_posi = 0;
                    ad_posi_first = 0;
                    bottom = 0;
                    paging_blocked = 1;
                    adapter_attached = 0;
                    dialog_shown = 0;
                    category_string = "";
                    type_string = "";
                    search_string = "";
                    date_string = "";
                    district_string = "";
                    adapter = new Customs_Adapter();
                    listview.setAdapter(adapter);
                    listview.removeFooterView(mProgressBarFooter);
                    load_type();
                }
            } else {
                // A filter is active: clears it, restores the normal toolbar and buttons, and
                // reloads the unfiltered list.
                filtter_type = 0;
                search_wise.setText("தேடுக");
                search_bar.setVisibility(View.GONE);
                spinner_distict.setVisibility(View.GONE);
                edittext_tamil.setText("");
                spinner_distict.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
                filtter_wise.setVisibility(View.VISIBLE);
                adapter = null;
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                adapter_attached = 0;
                dialog_shown = 0;
                category_string = "";
                type_string = "";
                search_string = "";
                date_string = "";
                district_string = "";
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            }
        });
        // Filtering is allowed only while the text field is hidden; otherwise a toast asks the
        // user to clear the search first. It opens a non-cancelable dialog whose radio buttons
        // choose filtter_type.
        filtter_wise.setOnClickListener(view -> {
            if (edittext_tamil.getVisibility() == View.GONE) {
                filtter_type = 0;
                Dialog dialog1 = new Dialog(Activity_Training_Class.this);
                dialog1.setContentView(R.layout.filtter_dialog_view);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                RadioGroup radioGroup = dialog1.findViewById(R.id.radio_group);
                Button buttonDone = dialog1.findViewById(R.id.done);
                ImageView close_report = dialog1.findViewById(R.id.close_report);
                // A one-element array so the lambdas can write it. It is 1 when the dialog closes
                // without a usable choice, and the dismiss listener acts only when it is 0.
                final int[] close_int = {0};
                close_report.setOnClickListener(view1 -> {
                    filtter_type = 0;
                    close_int[0] = 1;
                    dialog1.dismiss();
                });
                buttonDone.setOnClickListener(view1 -> {
                    // Done with no radio choice behaves like the close icon: the flag is set to 1
                    // and nothing changes.
                    if (filtter_type != 0) {
                        search_wise.setText("நீக்கு");
                        filtter_wise.setVisibility(View.GONE);
                        search.setVisibility(View.GONE);
                        close_int[0] = 0;
                        dialog1.dismiss();
                    } else {
                        close_int[0] = 1;
                        dialog1.dismiss();
                    }
                });
                // button_1 selects district (1), button_2 category (2), button_3 date (3) and
                // button_4 type (4); the dismiss listener below acts on these values.
                radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
                    if (i == R.id.button_1) {
                        filtter_type = 1;
                    } else if (i == R.id.button_2) {
                        filtter_type = 2;
                    } else if (i == R.id.button_3) {
                        filtter_type = 3;
                    } else if (i == R.id.button_4) {
                        filtter_type = 4;
                    }
                });
                dialog1.show();
                // All the filter work happens on dismissal, so the dialog is closed before the
                // spinner is set up and the lists are loaded.
                dialog1.setOnDismissListener(dialogInterface -> {
                    if (close_int[0] == 0) {
                        // The list is emptied below, so the scroll listener must not fetch a page.
                        paging_blocked = 1;
                        // District filter: spinner entries come from the local table, so the
                        // adapter is set right away rather than after a network call.
                        if (filtter_type == 1) {
                            adapter = null;
                            listview.setAdapter(adapter);
                            listview.removeFooterView(mProgressBarFooter);
                            spinner_first = 0;
                            search_bar.setVisibility(View.VISIBLE);
                            searchbutton1.setVisibility(View.GONE);
                            edittext_tamil.setVisibility(View.GONE);
                            relative_edit.setVisibility(View.GONE);
                            search.setVisibility(View.GONE);
                            spinner_distict.setVisibility(View.VISIBLE);
                            // The same table as in onCreate, copied into the spinner lists so
                            // filter_list_id maps each spinner position to a district id.
                            Cursor cursor1 = dbhelper.getQry("select * from district_list_table");
                            filter_list.clear();
                            filter_list_id.clear();
                            for (int i = 0; i < cursor1.getCount(); i++) {
                                cursor1.moveToPosition(i);
                                filter_list.add(cursor1.getString(cursor1.getColumnIndexOrThrow("district_name")));
                                filter_list_id.add(cursor1.getInt(cursor1.getColumnIndexOrThrow("id")));
                            }
                            cursor1.close();
                            filter_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, filter_list);
                            spinner_distict.setAdapter(filter_adapter);
                        }
                        if (filtter_type == 2) {
                            adapter = null;
                            listview.setAdapter(adapter);
                            listview.removeFooterView(mProgressBarFooter);
                            spinner_first = 0;
                            search_bar.setVisibility(View.VISIBLE);
                            searchbutton1.setVisibility(View.GONE);
                            edittext_tamil.setVisibility(View.GONE);
                            relative_edit.setVisibility(View.GONE);
                            search.setVisibility(View.GONE);
                            spinner_distict.setVisibility(View.VISIBLE);
                            // Category filter: load fills the spinner lists on a worker thread and
                            // sets the spinner adapter when it finishes.
                            load("get_category");
                        }
                        if (filtter_type == 4) {
                            adapter = null;
                            listview.setAdapter(adapter);
                            listview.removeFooterView(mProgressBarFooter);
                            spinner_first = 0;
                            search_bar.setVisibility(View.VISIBLE);
                            searchbutton1.setVisibility(View.GONE);
                            edittext_tamil.setVisibility(View.GONE);
                            relative_edit.setVisibility(View.GONE);
                            search.setVisibility(View.GONE);
                            spinner_distict.setVisibility(View.VISIBLE);
                            // Type filter: load with any action other than get_category reads each
                            // entry's type field.
                            load("get_type");
                        }
                        if (filtter_type == 3) {
                            adapter = null;
                            listview.setAdapter(adapter);
                            listview.removeFooterView(mProgressBarFooter);
                            spinner_first = 0;
                            search_bar.setVisibility(View.VISIBLE);
                            searchbutton1.setVisibility(View.GONE);
                            edittext_tamil.setVisibility(View.GONE);
                            relative_edit.setVisibility(View.GONE);
                            spinner_distict.setVisibility(View.VISIBLE);
                            search.setVisibility(View.GONE);
                            // Date filter: load_date fills the spinner with event dates from the
                            // server.
                            load_date();
                        }
                        // Installed anew on each dismissal with a choice. Any selection fully
                        // resets the paging state and then loads with only the chosen filter set.
                        spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                lastid = "0";
                                id_2.clear();
                                title.clear();
                                description.clear();
                                class_address.clear();
                                type_main.clear();
                                event_date.clear();
                                event_time.clear();
                                contact_no.clear();
                                location_area.clear();
                                district_main.clear();
                                address_main.clear();
                                discription.clear();
                                contact_by.clear();
                                source_url.clear();
                                dayname.clear();
                                end = 0;
                                ad_posi = 0;
                                ad_posi_first = 0;
                                bottom = 0;
                                paging_blocked = 1;
                                adapter_attached = 0;
                                dialog_shown = 0;
                                // For district, type and category, the spinner position is mapped
                                // to its id through filter_list_id.
                                if (filtter_type == 1) {
                                    category_string = "";
                                    type_string = "";
                                    search_string = "";
                                    date_string = "";
                                    // For example, choosing the spinner entry whose filter_list_id
                                    // is 7 sends district_string "7".
                                    district_string = "" + String.valueOf(filter_list_id.get(i));
                                }
                                if (filtter_type == 4) {
                                    category_string = "";
                                    type_string = "" + String.valueOf(filter_list_id.get(i));
                                    search_string = "";
                                    date_string = "";
                                    district_string = "";
                                }
                                if (filtter_type == 2) {
                                    category_string = "" + String.valueOf(filter_list_id.get(i));
                                    type_string = "";
                                    search_string = "";
                                    date_string = "";
                                    district_string = "";
                                }
                                if (filtter_type == 3) {
                                    category_string = "";
                                    type_string = "";
                                    search_string = "";
                                    // The date filter sends the spinner text itself, because
                                    // load_date's ids are only list positions.
                                    date_string = "" + filter_list.get(i);
                                    district_string = "";
                                }
                                adapter = new Customs_Adapter();
                                listview.setAdapter(adapter);
                                listview.removeFooterView(mProgressBarFooter);
                                load_type();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                });
            } else {
                // Shown when the text field is visible, meaning text search is active.
                Toast.makeText(Activity_Training_Class.this, "தேடலை நீக்கிய பின்பு வடிக்கட்டுக...", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs the text search. Empty input does nothing apart from hiding the keyboard. With
        // filtter_type 0 the typed text becomes search_string; with any other type the earlier
        // query strings are kept.
        searchbutton1.setOnClickListener(view -> {
            View view1 = getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imgr1 = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imgr1.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
            if (edittext_tamil.getText().toString().length() > 0) {
                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                adapter_attached = 0;
                dialog_shown = 0;
                if (filtter_type == 0) {
                    category_string = "";
                    type_string = "";
                    search_string = edittext_tamil.getText().toString();
                    date_string = "";
                    district_string = "";
                }
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            }
        });
        // Inflated once and reused; onPostExecute adds it when rows exist and the reset paths
        // remove it.
        mProgressBarFooter = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);
        listview.setOnScrollListener(new scrollListener());
        // Positions at or past title.size() belong to the footer and are ignored; other positions
        // pass that row's values to the detail screen.
        listview.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i >= title.size()) {
                return;
            }
            Intent intent1 = new Intent(Activity_Training_Class.this, training_view_activity.class);
            // This extra carries the whole type_id list; the extras that follow carry values for
            // row i only.
            intent1.putExtra("ti", type_id);
            intent1.putExtra("tm", type_main.get(i));
            intent1.putExtra("dn", dayname.get(i));
            intent1.putExtra("cb", contact_by.get(i));
            intent1.putExtra("ev", event_date.get(i));
            intent1.putExtra("et", event_time.get(i));
            intent1.putExtra("la", location_area.get(i));
            intent1.putExtra("am", address_main.get(i));
            intent1.putExtra("contact", contact_by.get(i));
            intent1.putExtra("des", description.get(i));
            intent1.putExtra("tit", title.get(i));
            intent1.putExtra("cn", contact_no.get(i));
            intent1.putExtra("su", source_url.get(i));
            // share_id carries the server id of the row from id_2.
            intent1.putExtra("share_id", id_2.get(i));
            startActivity(intent1);
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh resets only lastid. The rows stay shown until the first-page response
                // replaces them, and adapter_attached stays 1, so the existing adapter is notified
                // rather than replaced.
                lastid = "0";
                listview.removeFooterView(mProgressBarFooter);
                load_type();
            }
        });
        // Routes through the dispatcher so the back callback decides between closing search and
        // leaving.
        backarrow.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });

        // First load. The field defaults make onPostExecute attach a new adapter and decide from
        // the result whether paging opens.
        load_type();
    }

    /**
     * Starts the next page when the list is scrolled to its end, gated by paging_blocked.
     */
    public class scrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Load the next page once the end of the list is reached
            if (firstVisibleItem == totalItemCount - visibleItemCount) {
                // This condition holds whenever the last item, including the footer, is visible,
                // and it fires on every scroll event there. Setting paging_blocked to 1 before
                // load_type stops those repeated events from starting more requests until
                // onPostExecute sets it back to 0. An empty list also satisfies it (0 == 0 - 0),
                // and the same flag guards that case.
                if (paging_blocked == 0) {
                    paging_blocked = 1;
                    // Marks that this fetch came from scrolling; only the last-page path of
                    // onPostExecute clears it.
                    bottom = 1;
                    load_type();
                }
            }

        }
    }

    /**
     * Builds rows straight from the parallel lists at bind time, so after new records are
     * appended, notifyDataSetChanged is enough to show them. Item and id are just the position.
     */
    public class Customs_Adapter extends BaseAdapter {


        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on each call; the view passed in for reuse is ignored.
            view = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calss_list, null);
            TextView type_heading = (TextView) view.findViewById(R.id.type_heading);
            TextView text_heading = (TextView) view.findViewById(R.id.text_heading);
            TextView text_place = (TextView) view.findViewById(R.id.text_place);
            TextView text_place_dist = (TextView) view.findViewById(R.id.text_place_dist);
            TextView text_date = (TextView) view.findViewById(R.id.text_date);
            TextView text_time = (TextView) view.findViewById(R.id.text_time);
            TextView text_phone = (TextView) view.findViewById(R.id.text_phone);
            ImageView source_image = (ImageView) view.findViewById(R.id.source_image);
            // Chosen below from the type lists; for example, a row type "3" with type_id [1, 3, 5]
            // gives pos_set 1 and type_name.get(1).
            int pos_set = 0;
            // Finds the type whose id, as text, equals the row's type value; if several match, the
            // last match wins. With no match, pos_set stays 0 and the first type name is shown; if
            // type_name is empty, the heading is left blank.
            for (int g = 0; g < type_id.size(); g++) {
                if (type_id.get(g).toString().equals(type_main.get(i))) {
                    pos_set = g;
                    System.out.println("pos type : 2 : " + pos_set);
                }
            }
            type_heading.setText("" + (pos_set < type_name.size() ? type_name.get(pos_set) : ""));
            text_heading.setText("" + title.get(i));
            text_time.setText("" + event_time.get(i));
            text_date.setText("" + event_date.get(i));
            text_phone.setText("" + contact_no.get(i));
            text_place.setText("" + location_area.get(i));
            // The district value is parsed as an integer and looked up in the id list; the name at
            // the same index is shown. For example, id 5 at index 4 shows
            // district_list_new.get(4).
            text_place_dist.setText(district_list_new.get(district_list_id_new.indexOf(Integer.parseInt(district_main.get(i)))));
            System.out.println("pos type : 1 : " + district_main);
            System.out.println("pos type : 2 : " + district_list_id_new);
            System.out.println("pos type : 3 : " + district_main);

            // Glide loads the row image with the app icon as placeholder and on error; memory and
            // disk caching are both turned off, so each bind fetches the image again.
            Glide.with(Activity_Training_Class.this).load(source_url.get(i))
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(source_image);

            return view;
        }
    }

    /**
     * Fills the spinner lists from the server. For get_category it reads each entry's category
     * field; any other action reads type. The spinner adapter is rebuilt when the request ends,
     * whether or not it succeeded, and after a failure it shows an empty list.
     */
    public void load(final String action) {
        // Built on the calling thread's looper; load is called from the dialog's dismiss listener
        // on the main thread. handleMessage then rebuilds the spinner adapter on the UI thread.
        @SuppressLint("HandlerLeak") final Handler handle = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable runnable = new Runnable() {
                    public void run() {

                        System.out.println("onPostExecute");
                        filter_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, filter_list);
                        spinner_distict.setAdapter(filter_adapter);
                    }
                };
                runOnUiThread(runnable);

            }
        };
        // Network and parsing run on a worker thread; only the handler message touches views.
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 jsonParser = new HttpHandler1();
                    JSONObject json = new JSONObject();
                    try {
                        // The request body carries only the action name.
                        json.put("action", "" + action);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);

                        System.out.println("postparamdata == :" + json);
                    }

                    // Returns the raw response text, which is expected to be a JSON array.
                    String json_test = jsonParser.makeServiceCall(url, json);

                    System.out.println("response : " + json_test);
                    try {
                        // Each element must carry an id and either a category or a type field; a
                        // missing field throws JSONException and leaves both lists empty.
                        JSONArray json_ary = new JSONArray(json_test);

                        System.out.println("Update===" + json_test);

                        System.out.println("Update===1 " + json_ary.length());

                        // Both lists are emptied just before refilling so their indexes stay
                        // paired with spinner positions.
                        filter_list_id.clear();
                        filter_list.clear();
                        for (int i = 0; i < json_ary.length(); i++) {
                            JSONObject jsonObject3 = json_ary.getJSONObject(i);
                            if (action.equals("get_category")) {
                                filter_list.add(jsonObject3.getString("category"));
                                filter_list_id.add(jsonObject3.getInt("id"));
                            } else {
                                filter_list.add(jsonObject3.getString("type"));
                                filter_list_id.add(jsonObject3.getInt("id"));
                            }
                        }

                    } catch (JSONException e) {
                        filter_list_id.clear();
                        filter_list.clear();
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    filter_list_id.clear();
                    filter_list.clear();
                }

                // Sent after success and after failure, so the spinner always gets an adapter over
                // the current list contents.
                handle.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();


    }

    /**
     * Works like load, but for event dates. Each entry's event_dates text goes into filter_list,
     * and its id is its 1-based position, so the third date gets id 3.
     */
    public void load_date() {
        // Same pattern as load: the handler on the calling looper swaps in the spinner adapter
        // once the worker thread ends.
        @SuppressLint("HandlerLeak") final Handler handle = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable runnable = new Runnable() {
                    public void run() {

                        System.out.println("onPostExecute");
                        filter_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, filter_list);
                        spinner_distict.setAdapter(filter_adapter);
                    }
                };
                runOnUiThread(runnable);

            }
        };
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 jsonParser = new HttpHandler1();
                    JSONObject json = new JSONObject();
                    try {
                        // The only parameter sent is this fixed action.
                        json.put("action", "get_traindate");
                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);

                        System.out.println("postparamdata == :" + json);
                    }

                    String json_test = jsonParser.makeServiceCall(url, json);

                    System.out.println("response : " + json_test);
                    try {
                        JSONArray json_ary = new JSONArray(json_test);

                        System.out.println("Update===" + json_test);

                        System.out.println("Update===1 " + json_ary.length());

                        filter_list_id.clear();
                        filter_list.clear();
                        for (int i = 0; i < json_ary.length(); i++) {
                            JSONObject jsonObject3 = json_ary.getJSONObject(i);
                            // Each entry must have an event_dates field; that text is both shown
                            // in the spinner and sent as date_string.
                            filter_list.add(jsonObject3.getString("event_dates"));
                            filter_list_id.add(i + 1);
                        }

                    } catch (JSONException e) {
                        filter_list_id.clear();
                        filter_list.clear();
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    filter_list_id.clear();
                    filter_list.clear();
                }

                // Signals the handler whether or not parsing succeeded.
                handle.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();


    }

    /**
     * Fetches one page on a background thread. onPostExecute then reads it into the parallel lists
     * and updates the list view and the paging flags on the main thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The query strings and sort order are read when the task runs, so the request
            // reflects whatever the last handler set before load_type.
            HttpHandler1 sh = new HttpHandler1(Activity_Training_Class.this, search_string, category_string, type_string, district_string, date_string, short_date);

            String jsonStr = null;
            try {
                // A JSONException from the request is rethrown unchecked from the background
                // thread.
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);
            // Stored so that onPostExecute, on the main thread, can parse it.
            response = jsonStr;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            String jsonStr = response;

            // Without a response nothing is parsed; the flag handling below still runs and closes
            // the dialog and refresh spinner.
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        // The first object must carry a NoData key. org.json's getString throws
                        // when it is absent, which jumps to the catch and parses nothing.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String na = jsonObject.getString("NoData");
                        if (na.equals("NoData")) {
                            // NoData on a first page empties the list and leaves end 0, so an
                            // empty adapter is attached. On a later page it sets end to 1 and the
                            // rows already shown stay.
                            if (lastid.equals("0")) {
                                title.clear();
                                description.clear();
                                class_address.clear();
                                type_main.clear();
                                event_date.clear();
                                event_time.clear();
                                contact_no.clear();
                                location_area.clear();
                                district_main.clear();
                                address_main.clear();
                                discription.clear();
                                contact_by.clear();
                                source_url.clear();
                                dayname.clear();
                                id_2.clear();
                                end = 0;
                            } else {
                                end = 1;
                            }
                        } else {
                            // A first page with data replaces the lists. The branch with existing
                            // rows, such as a refresh, also resets end to 0; otherwise both
                            // branches rebuild the lists the same way.
                            if (lastid.equals("0")) {
                                if (id_2.size() > 0) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    title.clear();
                                    description.clear();
                                    class_address.clear();
                                    type_main.clear();
                                    event_date.clear();
                                    event_time.clear();
                                    contact_no.clear();
                                    location_area.clear();
                                    district_main.clear();
                                    address_main.clear();
                                    discription.clear();
                                    contact_by.clear();
                                    source_url.clear();
                                    dayname.clear();
                                    id_2.clear();
                                    end = 0;
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject record = jsonArray.getJSONObject(i);
                                        id_2.add(record.getInt("id"));
                                        title.add(record.getString("title"));
                                        description.add(record.getString("description"));
                                        // The split and substring steps need event_time to have at
                                        // least two leading characters that parse as an integer
                                        // hour.
                                        String joint_date = record.getString("event_date") + " " + record.getString("event_time");
                                        String[] dateTimeParts = joint_date.split(" ");
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date1 = null;
                                        try {
                                            date1 = inputFormat.parse(dateTimeParts[0]);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        outputFormat.format(date1);
                                        String hourText = dateTimeParts[1].substring(0, 2);
                                        String afterHour = dateTimeParts[1].substring(2);
                                        int hour = Integer.parseInt(hourText);
                                        String hour12 = "" + hour;
                                        // Hours above 12 are turned into 12-hour form with zero
                                        // padding, for example 15 gives 3 and then "03"; hours up
                                        // to 12 keep their plain value.
                                        if (hour > 12) {
                                            hour = hour - 12;
                                            if (hour < 10) {
                                                hour12 = "0" + hour;
                                            } else {
                                                hour12 = "" + hour;
                                            }
                                        }
                                        class_address.add(record.getString("address"));
                                        type_main.add(record.getString("type"));
                                        SimpleDateFormat apiInputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date dateparse = null;
                                        try {
                                            dateparse = apiInputFormat.parse(record.getString("event_date"));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        SimpleDateFormat indianOutputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        // The stored event_date is reformatted from year-month-day
                                        // to day-month-year, which is the form shown in each row.
                                        String indianDate = indianOutputFormat.format(dateparse);
                                        event_date.add(indianDate);
                                        event_time.add(record.getString("event_time"));
                                        contact_no.add(record.getString("contact_no"));
                                        location_area.add(record.getString("place"));
                                        district_main.add(record.getString("district"));
                                        address_main.add(record.getString("address"));
                                        discription.add(record.getString("description"));
                                        contact_by.add(record.getString("contact_by"));
                                        source_url.add(record.getString("source_url"));
                                        dayname.add(record.getString("dayname"));
                                        // Updated after each record, so at the end of the loop it
                                        // holds the total row count; 20 records give "20".
                                        lastid = String.valueOf(id_2.size());
                                    }
                                } else {
                                    title.clear();
                                    description.clear();
                                    class_address.clear();
                                    type_main.clear();
                                    event_date.clear();
                                    event_time.clear();
                                    contact_no.clear();
                                    location_area.clear();
                                    district_main.clear();
                                    address_main.clear();
                                    discription.clear();
                                    contact_by.clear();
                                    source_url.clear();
                                    dayname.clear();
                                    id_2.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject record = jsonArray.getJSONObject(i);
                                        id_2.add(record.getInt("id"));
                                        title.add(record.getString("title"));
                                        description.add(record.getString("description"));
                                        String joint_date = record.getString("event_date") + " " + record.getString("event_time");
                                        String[] dateTimeParts = joint_date.split(" ");
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date1 = null;
                                        try {
                                            date1 = inputFormat.parse(dateTimeParts[0]);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        outputFormat.format(date1);
                                        String hourText = dateTimeParts[1].substring(0, 2);
                                        String afterHour = dateTimeParts[1].substring(2);
                                        int hour = Integer.parseInt(hourText);
                                        String hour12 = "" + hour;
                                        if (hour > 12) {
                                            hour = hour - 12;
                                            if (hour < 10) {
                                                hour12 = "0" + hour;
                                            } else {
                                                hour12 = "" + hour;
                                            }
                                        }
                                        class_address.add(record.getString("address"));
                                        type_main.add(record.getString("type"));
                                        SimpleDateFormat apiInputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date dateparse = null;
                                        try {
                                            dateparse = apiInputFormat.parse(record.getString("event_date"));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        SimpleDateFormat indianOutputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        String indianDate = indianOutputFormat.format(dateparse);
                                        event_date.add(indianDate);
                                        event_time.add(record.getString("event_time"));
                                        contact_no.add(record.getString("contact_no"));
                                        location_area.add(record.getString("place"));
                                        district_main.add(record.getString("district"));
                                        address_main.add(record.getString("address"));
                                        discription.add(record.getString("description"));
                                        contact_by.add(record.getString("contact_by"));
                                        source_url.add(record.getString("source_url"));
                                        dayname.add(record.getString("dayname"));
                                        lastid = String.valueOf(id_2.size());
                                    }
                                }
                            } else {
                                // A later page is appended to the existing rows, and lastid keeps
                                // counting: 20 rows plus 15 new records give "35".
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject record = jsonArray.getJSONObject(i);
                                    id_2.add(record.getInt("id"));
                                    title.add(record.getString("title"));
                                    description.add(record.getString("description"));
                                    String joint_date = record.getString("event_date") + " " + record.getString("event_time");
                                    String[] dateTimeParts = joint_date.split(" ");
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = null;
                                    try {
                                        date1 = inputFormat.parse(dateTimeParts[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    outputFormat.format(date1);
                                    String hourText = dateTimeParts[1].substring(0, 2);
                                    String afterHour = dateTimeParts[1].substring(2);
                                    int hour = Integer.parseInt(hourText);
                                    String hour12 = "" + hour;
                                    if (hour > 12) {
                                        hour = hour - 12;
                                        if (hour < 10) {
                                            hour12 = "0" + hour;
                                        } else {
                                            hour12 = "" + hour;
                                        }
                                    }
                                    class_address.add(record.getString("address"));
                                    type_main.add(record.getString("type"));
                                    SimpleDateFormat apiInputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateparse = null;
                                    try {
                                        dateparse = apiInputFormat.parse(record.getString("event_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat indianOutputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    String indianDate = indianOutputFormat.format(dateparse);
                                    event_date.add(indianDate);
                                    event_time.add(record.getString("event_time"));
                                    contact_no.add(record.getString("contact_no"));
                                    location_area.add(record.getString("place"));
                                    district_main.add(record.getString("district"));
                                    address_main.add(record.getString("address"));
                                    discription.add(record.getString("description"));
                                    contact_by.add(record.getString("contact_by"));
                                    source_url.add(record.getString("source_url"));
                                    dayname.add(record.getString("dayname"));
                                    lastid = String.valueOf(id_2.size());
                                }
                            }
                        }
                    }

                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());

                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }
            // Closes the loading dialog only if load_type showed it since the last reset.
            if (dialog_shown == 1) {
                pDialog.dismiss();
            }
            if (end == 0) {
                // First result after a reset: a fresh adapter is attached, and the footer is added
                // and paging allowed only if rows came back. isEmpty goes through getCount, i.e.
                // title.size(). An empty result keeps paging_blocked at 1, so scrolling does not
                // request more.
                if (adapter_attached == 0) {
                    adapter = new Customs_Adapter();
                    if (!adapter.isEmpty()) {
                        paging_blocked = 0;
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;
                        listview.addFooterView(mProgressBarFooter);
                    } else {
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        listview.removeFooterView(mProgressBarFooter);
                        paging_blocked = 1;
                    }
                } else {
                    // Adding to an attached adapter: the footer is taken off, the adapter is
                    // notified so the new rows appear, the footer is put back, and paging is
                    // reopened.
                    listview.removeFooterView(mProgressBarFooter);
                    adapter.notifyDataSetChanged();
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                    paging_blocked = 0;
                }

            } else {
                // After the last page the footer is removed and paging_blocked stays 1, so no
                // further page is requested.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);
                // The flag set by the scroll listener is cleared once the last page is reached.
                if (bottom == 1) {
                    bottom = 0;
                }
            }
            // Empty results hide the list and the ads layout and show the no-record text;
            // otherwise the list is shown.
            if (id_2.size() > 0) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                no_record.setVisibility(View.GONE);
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                no_record.setVisibility(View.VISIBLE);
                ads_lay.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Shows the loading dialog once per reset, reloads the type names on a worker thread, and then
     * starts GetContacts on the main thread. The page request is made even when the type fetch
     * fails, in which case the old type lists stay.
     */
    public void load_type() {
        if (dialog_shown == 0) {
            dialog_shown = 1;
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView messageTextView = dialogLayout.findViewById(R.id.messageTextView);
            messageTextView.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Training_Class.this);
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            pDialog = builder.create();
            pDialog.show();
        }
        // The handler uses the main looper because the worker thread sends the message.
        @SuppressLint("HandlerLeak") final Handler handle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable runnable = new Runnable() {
                    public void run() {

                        System.out.println("onPostExecute");
                        GetContacts getContacts = new GetContacts();
                        getContacts.execute();
                    }
                };
                runOnUiThread(runnable);

            }
        };
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 jsonParser = new HttpHandler1();
                    JSONObject json = new JSONObject();
                    try {
                        // Always asks for the type list, whatever filter is active.
                        json.put("action", "get_type");
                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);

                        System.out.println("postparamdata == :" + json);
                    }

                    String json_test = jsonParser.makeServiceCall(url, json);

                    System.out.println("response : " + json_test);
                    try {
                        JSONArray json_ary = new JSONArray(json_test);

                        System.out.println("Update===" + json_test);

                        System.out.println("Update===1 " + json_ary.length());

                        // New lists are built off-thread and swapped in on the UI thread, so
                        // getView never sees half-filled type lists. The swap is posted before the
                        // handler message, so it runs before GetContacts starts.
                        final ArrayList<Integer> new_type_id = new ArrayList<>();
                        final ArrayList<String> new_type_name = new ArrayList<>();
                        for (int i = 0; i < json_ary.length(); i++) {
                            JSONObject jsonObject3 = json_ary.getJSONObject(i);
                            new_type_name.add(jsonObject3.getString("type"));
                            new_type_id.add(jsonObject3.getInt("id"));
                        }
                        runOnUiThread(() -> {
                            type_id.clear();
                            type_name.clear();
                            type_id.addAll(new_type_id);
                            type_name.addAll(new_type_name);
                        });

                    } catch (JSONException e) {

                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }

                // Sent after success and after failure alike, so a page request always follows.
                handle.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();
    }

    /**
     * Opens a date picker set to today. Choosing a date fully resets the paging state and reloads,
     * using the chosen date for the date filter or the typed text when no filter is active.
     */
    public void date_pick() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_Training_Class.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                lastid = "0";
                id_2.clear();
                title.clear();
                description.clear();
                class_address.clear();
                type_main.clear();
                event_date.clear();
                event_time.clear();
                contact_no.clear();
                location_area.clear();
                district_main.clear();
                address_main.clear();
                discription.clear();
                contact_by.clear();
                source_url.clear();
                dayname.clear();
                end = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                bottom = 0;
                paging_blocked = 1;
                adapter_attached = 0;
                dialog_shown = 0;
                if (filtter_type==3) {
                    category_string = "";
                    type_string = "";
                    search_string = "";
                    // DatePicker months start at 0, so 1 is added; the parts are not zero-padded,
                    // so month index 2 and day 5 give "-3-5" after the year.
                    date_string = "" + year + "-" + (month + 1) + "-" + day;
                    district_string = "";
                }else   if (filtter_type==0) {
                    category_string = "";
                    type_string = "";
                    search_string = edittext_tamil.getText().toString();
                    date_string="";
                    district_string = "";
                }
                adapter = new Customs_Adapter();
                listview.setAdapter(adapter);
                listview.removeFooterView(mProgressBarFooter);
                load_type();
                // The field is cleared only after search_string has taken its text above.
                edittext_tamil.setText("");
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the deeplink flag so a later visit starts without it, then closes both database
     * handles before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        sp.putInt(getApplicationContext(), "deeplink_via", 0);
        myDB1.close();
        dbhelper.close();
        super.onDestroy();
    }
}
