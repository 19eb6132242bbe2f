package brinoria.milkmanagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;
import java.text.SimpleDateFormat;
import android.widget.DatePicker;
import android.graphics.Typeface;
import android.widget.TableRow;

/**
 * Fragment that shows the milk-sale report from sel_addmilk. Rows can be narrowed by client
 * (spin_client), by milk type or session (spin_milk) and by period (the filter popup). They can
 * also be reordered through the sort popup.
 */
public class selmilkreport extends Fragment {

    /**
     * These fields are static, so their values outlive this fragment instance and are shared by
     * every instance. onCreateView resets the ones it relies on.
     */
    public static int Cl1_s;
    /**
     * Set to 1 or 0 by each report run, according to whether any row matched.
     */
    public static int No_r1_s;
    /**
     * Holds the single-row sum of quantity for the same filter as c4_s. It is queried only when
     * c4_s has rows.
     */
    public static Cursor c2_s;
    /**
     * Holds the single-row sum of amount for the same filter as c4_s. It is queried only when c4_s
     * has rows.
     */
    public static Cursor c3_s;
    /**
     * The three cursors are static and every query method overwrites them, so they always hold the
     * most recent query's results.
     */
    public static Cursor c4_s;
    public static Cursor c_s;
    /**
     * Filter selector read by yesterdayrecords: 0 to 4 are handled, and any other value runs no
     * query.
     */
    public static int ch1_s;
    public static String curtype;
    public static String dt11_s;
    public static String dt22_s;
    public static File file_s;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
    /**
     * Header texts set by currentyearrecords. Being static, they hold the values of the last
     * report built by any instance.
     */
    public static String my1_s;
    public static File myDir_s;
    public static int pdfi_s;
    public static File saveFile1_s;
    public static String str_day1_s;
    public static String str_month1_s;
    public static String str_year1_s;
    public static String tot_amt_s;
    public static String ty1_s;

    ArrayAdapter<String> adapter;
    String bb_sort1;
    ArrayAdapter<String> cadapter;
    CardView card_view2;
    String curencytab;
    String currency;
    SharedPreferences.Editor editor;
    ImageView filter;
    int flag1;
    int flagc1;
    ImageView datepic1;
    ImageView datepic2;
    ImageView img_sort;
    LinearLayout lin_spin;
    int selectedclientid;
    String set_filfun1;
    String set_mfun1;
    int singleclientid;
    String singleclientname;
    SharedPreferences sp2;
    SearchableSpinner spin_client;
    Spinner spin_milk;
    String tot_quan;
    TextView txt_disp_option;
    String[] types;
    ArrayList<String> type = new ArrayList<>();
    /**
     * Source of the "sort" preference, which is read again on every call to currentyearrecords.
     */
    SharedPreference sp = new SharedPreference();
    int hide_mul1 = 0;
    /**
     * This suffix is appended to both the quantity header and the quantity total, so both carry
     * the same unit mark. The per-row quantities do not.
     */
    String Litre = " (\u2113)";
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();
    String seller_address_string = "";
    /**
     * popup_filtter_id records which period the report shows, and both filter menus and the type
     * spinner read it: 0 custom range, 1 today, 2 yesterday, 3 last seven days, 4 current month, 5
     * last month, 6 current year, 7 all records. It starts at 3, so last seven days is the default
     * period.
     */
    int popup_filtter_id = 3;

    /**
     * flg_d is 0 only while today or yesterday is the period. In that state the first two entries
     * of the sort menu are disabled. Every other period and every type change sets it back to 1.
     */
    int flg_d, flg_t;

    LinearLayout lini, lin_tab, lindate, lin_client, lin_singleclient;
    TableLayout tablelayout1, tab;
    TextView txt_disp1, txt_getdate1, txt_getdate2, txt_singleclient;

    String milkFilter, str_month, str_day, str_year;

    /**
     * Starts as null, so it must be set before datebw runs. Every branch there calls
     * strclient.equals, which throws on null.
     */
    String strclient;


    TextView seller_address;

    Calendar calendar;
    Calendar cal, cal1;
    int day, month, year;
    /**
     * dateFormat is reassigned inside currentmonthrecords. After a call it holds the yyyy-MMM-dd
     * pattern, not yyyy-MM-dd.
     */
    DateFormat dateFormat;

    DatePickerDialog datePickerDialog;

    LinearLayout lin1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.selmilkreport, container, false);

        // The grouping-free pattern with at most two fraction digits drops trailing zeros. For
        // example, 4.0 prints as "4", 2.5 as "2.5" and 1.236 as "1.24".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);

        // openOrCreateDatabase creates the database file if it does not exist. Queries below
        // against sel_addmilk and sel_client then depend on those tables being present.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);

        sp2 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp2.edit();

        // An empty string is returned when "ctype" was never saved.
        curtype = sp2.getString("ctype", "");

        card_view2 = rootView.findViewById(R.id.card_view2);
        spin_milk = rootView.findViewById(R.id.spin_milk);
        filter = rootView.findViewById(R.id.filter);
        lini = rootView.findViewById(R.id.lini);
        lin1 = rootView.findViewById(R.id.lin1);
        lin_tab = rootView.findViewById(R.id.lin_tab);
        lindate = rootView.findViewById(R.id.lindate);
        tablelayout1 = rootView.findViewById(R.id.table_layout1);
        tab = rootView.findViewById(R.id.tab);
        txt_disp1 = rootView.findViewById(R.id.txt_disp1);
        txt_getdate1 = rootView.findViewById(R.id.txt_getdate1);
        txt_getdate2 = rootView.findViewById(R.id.txt_getdate2);
        datepic1 = rootView.findViewById(R.id.datepic1);
        datepic2 = rootView.findViewById(R.id.datepic2);
        img_sort = rootView.findViewById(R.id.img_sort);
        seller_address = rootView.findViewById(R.id.seller_address);
        txt_disp_option = rootView.findViewById(R.id.txt_disp_option);
        lin_client = rootView.findViewById(R.id.lin_client);
        lin_singleclient = rootView.findViewById(R.id.lin_singleclient);
        lin_spin = rootView.findViewById(R.id.lin_spin);
        txt_singleclient = rootView.findViewById(R.id.txt_singleclient);
        spin_client = rootView.findViewById(R.id.spin_client);

        seller_address_string = sp.getString(getActivity(), "company_name");
        seller_address.setText(seller_address_string);
        seller_address.setVisibility(View.VISIBLE);

        // The statics may still hold values from an earlier visit, so the record flag and the
        // client count are zeroed before they are recomputed.
        Cl1_s = 0;
        No_r1_s = 0;

        //to find total record
        Cursor select_s = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        Cl1_s = select_s.getCount();

        // set_mfun1 holds the type choice as a digit: 0 for "அனைத்தும்", then 1 to 4 in the order
        // of the type spinner branches. set_filfun1 joins that digit with a period letter: a
        // custom, b today, c yesterday, d last seven days, e current month, f last month, g
        // current year. For example, type "2" with last month gives "2f". A type change stores
        // the digit with the letter of the period then shown, h for all records. Choosing the
        // all-records period always stores "0h", whatever the type.
        set_mfun1 = "0";
        set_filfun1 = "0";



        // With exactly one client there is nothing to pick. The name is shown as plain text in
        // place of the spinner, and the last seven days load at once.
        if (select_s.getCount() == 1) {

            No_r1_s = 1;
            cid.clear();
            ctype.clear();
            // The count is exactly 1 here, so this loop runs once. cid and ctype each end with at
            // most one entry.
            for (int i = 0; i < select_s.getCount(); i++) {

                select_s.moveToPosition(i);
                singleclientid = select_s.getInt(select_s.getColumnIndex("cid"));
                cid.add(singleclientid);
                int clientId = select_s.getInt(select_s.getColumnIndex("cid"));

                c_s = milkdb.rawQuery("select * from sel_client where id='" + clientId + "'", null);

                // If sel_client has no row for this id, singleclientname keeps its earlier value.
                // It is null on a fresh instance, so the label shows " null".
                if (c_s.getCount() != 0) {

                    c_s.moveToFirst();
                    singleclientname = c_s.getString(c_s.getColumnIndex("name"));
                    ctype.add(singleclientname);
                }
                c_s.close();

            }

            strclient = singleclientname;
            selectedclientid = singleclientid;

            txt_singleclient.setText(" " + strclient);

            lin_singleclient.setVisibility(View.VISIBLE);
            lin_client.setVisibility(View.GONE);

            lini.setVisibility(View.VISIBLE);

            // retrieve() runs before lastsevenrecords(), matching the order used when a client is
            // picked from the spinner.
            retrieve();

            popup_filtter_id = 3;

            txt_disp_option.setText("கடைசி 7 நாட்கள்");

            No_r1_s = 1;
            // Custom dates, my1_s and the type filter are cleared, so an earlier selection cannot
            // narrow this report.
            dt11_s = null;
            dt22_s = null;
            my1_s = null;
            ty1_s = null;

            lindate.setVisibility(View.GONE);
            card_view2.setVisibility(View.GONE);

            flg_d = 1;

            lastsevenrecords();

            // set_mfun1 was set to "0" a few lines above, so on this path set_filfun1 always ends
            // as "0d".
            if (set_mfun1.equals("0")) {
                set_filfun1 = "0d";
            } else if (set_mfun1.equals("1")) {
                set_filfun1 = "1d";
            } else if (set_mfun1.equals("2")) {
                set_filfun1 = "2d";
            } else if (set_mfun1.equals("3")) {
                set_filfun1 = "3d";
            } else if (set_mfun1.equals("4")) {
                set_filfun1 = "4d";
            }


        } else if (select_s.getCount() > 1) {

            Spinadap_client();

            lin_client.setVisibility(View.VISIBLE);
            lin_singleclient.setVisibility(View.GONE);

        } else {
            // No client has any entry, so card_view2 is shown in place of the report.
            No_r1_s = 0;
            lini.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            lini.setVisibility(View.VISIBLE);
        }

        // Picking a client always reloads the last seven days, whatever period was chosen before,
        // and clears any type filter.
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));

                // The placeholder entry triggers no query and leaves the current report as it is.
                if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

                    // "அனைத்தும்" checks every row in sel_addmilk, regardless of client, and
                    // leaves selectedclientid unchanged.
                    if (strclient.equals("அனைத்தும்")) {


                        No_r1_s = 1;
                        dt11_s = null;
                        dt22_s = null;
                        my1_s = null;
                        ty1_s = null;

                        Cursor select = milkdb.rawQuery("select * from sel_addmilk", null);

                        // When the chosen scope has no rows, card_view2 is shown and the report
                        // area is hidden, so no loader runs.
                        if (select.getCount() == 0) {
                            No_r1_s = 0;
                            lini.setVisibility(View.GONE);
                            card_view2.setVisibility(View.VISIBLE);

                        } else {


                            lini.setVisibility(View.VISIBLE);

                            retrieve();

                            popup_filtter_id = 3;

                            txt_disp_option.setText("கடைசி 7 நாட்கள்");

                            No_r1_s = 1;
                            dt11_s = null;
                            dt22_s = null;
                            my1_s = null;
                            ty1_s = null;

                            lindate.setVisibility(View.GONE);
                            card_view2.setVisibility(View.GONE);

                            flg_d = 1;

                            lastsevenrecords();

                            if (set_mfun1.equals("0")) {
                                set_filfun1 = "0d";
                            } else if (set_mfun1.equals("1")) {
                                set_filfun1 = "1d";
                            } else if (set_mfun1.equals("2")) {
                                set_filfun1 = "2d";
                            } else if (set_mfun1.equals("3")) {
                                set_filfun1 = "3d";
                            } else if (set_mfun1.equals("4")) {
                                set_filfun1 = "4d";
                            }

                        }
                        select.close();

                    } else {

                        No_r1_s = 1;
                        dt11_s = null;
                        dt22_s = null;
                        my1_s = null;
                        ty1_s = null;

                        // cid.get(position) needs cid to be indexed like the spinner's items,
                        // placeholder and "அனைத்தும்" included. If a spinner position has no
                        // matching entry in cid, this call throws.
                        Cursor select = milkdb.rawQuery("select * from sel_addmilk where cid='" + cid.get(position) + "' ", null);

                        if (select.getCount() == 0) {
                            No_r1_s = 0;
                            lini.setVisibility(View.GONE);
                            card_view2.setVisibility(View.VISIBLE);

                        } else {

                            // selectedclientid is updated only when the picked client has rows.
                            // Picking an empty client keeps the previous id.
                            selectedclientid = cid.get(position);


                            lini.setVisibility(View.VISIBLE);

                            retrieve();

                            popup_filtter_id = 3;

                            txt_disp_option.setText("கடைசி 7 நாட்கள்");

                            No_r1_s = 1;
                            dt11_s = null;
                            dt22_s = null;
                            my1_s = null;
                            ty1_s = null;

                            lindate.setVisibility(View.GONE);
                            card_view2.setVisibility(View.GONE);

                            flg_d = 1;

                            lastsevenrecords();

                            if (set_mfun1.equals("0")) {
                                set_filfun1 = "0d";
                            } else if (set_mfun1.equals("1")) {
                                set_filfun1 = "1d";
                            } else if (set_mfun1.equals("2")) {
                                set_filfun1 = "2d";
                            } else if (set_mfun1.equals("3")) {
                                set_filfun1 = "3d";
                            } else if (set_mfun1.equals("4")) {
                                set_filfun1 = "4d";
                            }

                        }
                        select.close();

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The sort popup opens only when sel_addmilk has at least one row. Otherwise a centred
        // toast is shown.
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Cursor db_select = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
                if (db_select.getCount() != 0) {

                    IconizedMenu popup = new IconizedMenu(getActivity(), v);
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu1, menu);


                    // Items 0 and 1 of nwsortmenu1 are switched on or off from flg_d each time the
                    // popup is built, so the state never carries over from an earlier popup.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }


                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == R.id.asort_date) {
                                // The sort order is saved as a code under "sort" before
                                // sortcondition() runs: 1 date ascending, 0 date descending, 2
                                // quantity descending, 3 quantity ascending, 4 price descending, 5
                                // price ascending.
                                sp.putString(getActivity(), "sort", "1");
                                sortcondition();
                            } else if (itemId == R.id.dsort_date) {
                                sp.putString(getActivity(), "sort", "0");
                                sortcondition();
                            } else if (itemId == R.id.dsort_quan) {
                                sp.putString(getActivity(), "sort", "2");
                                sortcondition();
                            } else if (itemId == R.id.asort_quan) {
                                sp.putString(getActivity(), "sort", "3");
                                sortcondition();
                            } else if (itemId == R.id.dsort_price) {
                                sp.putString(getActivity(), "sort", "4");
                                sortcondition();
                            } else if (itemId == R.id.asort_price) {
                                sp.putString(getActivity(), "sort", "5");
                                sortcondition();
                            }

                            // Returning false leaves the click unconsumed, and it is returned for
                            // every item, including unknown ones.
                            return false;
                        }
                    });

                    popup.show();

                } else {
                    Toast toast =
                            Toast.makeText(getActivity(),
                                    "No records to sort", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        if (select_s.getCount() != 0) {

            // The type spinner is reset to its first entry before its listener is attached, and it
            // is only wired up when at least one milk record exists.
            spin_milk.setSelection(0);
            spin_milk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int posi, long id) {
                    // Each type branch sets the same four values: ty1_s (the label, or null for
                    // all), ch1_s 0 to 4, set_mfun1 with the matching digit, and set_filfun1 with
                    // that digit and the current period's letter. It then reruns the current period.
                    milkFilter = parent.getItemAtPosition(posi).toString();
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);

                    // card_view2 is hidden before reloading, so it does not stay visible over
                    // fresh results.
                    card_view2.setVisibility(View.GONE);

                    if (milkFilter.equals("அனைத்தும்")) {

                        No_r1_s = 1;
                        ty1_s = null;
                        ch1_s = 0;
                        set_mfun1 = "0";
                        set_filfun1 = "0" + "abcdefgh".charAt(popup_filtter_id);
                        flg_d = 1;

                        // For periods 1 to 6 and the custom range, every type calls the same
                        // loader, with ty1_s and ch1_s already set for that type. Only period 7
                        // calls a loader specific to the type.
                        if (popup_filtter_id == 3) {
                            lastsevenrecords();

                        } else if (popup_filtter_id == 1) {

                            todayrecords();

                        } else if (popup_filtter_id == 2) {
                            yesterdayrecords();
                        } else if (popup_filtter_id == 4) {
                            currentmonthrecords();

                        } else if (popup_filtter_id == 5) {
                            lastmonthrecords();

                        } else if (popup_filtter_id == 6) {
                            currentyearrecords();

                        } else if (popup_filtter_id == 7) {
                            // After allrecords1(), ch1_s and pdfi_s are forced to 0 and
                            // set_filfun1 to "0h", whatever type was picked.
                            allrecords1();
                            ch1_s = 0;
                            pdfi_s = 0;
                            set_filfun1 = "0h";

                        } else if (popup_filtter_id == 0) {

                            // A custom range loads only once both dates are set. Otherwise a
                            // centred toast asks for both dates, and the current table stays as it
                            // is.
                            if (dt11_s != null && dt22_s != null) {
                                datebw();

                            } else {
                                Toast toast = Toast.makeText(getActivity(),
                                        "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }

                        }


                    } else if (milkFilter.equals("பசு மாடு")) {


                        // ty1_s gets the exact spinner label, so the label text and these branches
                        // must stay identical for a type to match.
                        No_r1_s = 1;
                        ty1_s = "பசு மாடு";
                        ch1_s = 1;
                        set_mfun1 = "1";
                        set_filfun1 = "1" + "abcdefgh".charAt(popup_filtter_id);
                        flg_d = 1;

                        if (popup_filtter_id == 3) {
                            lastsevenrecords();

                        } else if (popup_filtter_id == 1) {

                            todayrecords();

                        } else if (popup_filtter_id == 2) {
                            yesterdayrecords();
                        } else if (popup_filtter_id == 4) {
                            currentmonthrecords();

                        } else if (popup_filtter_id == 5) {
                            lastmonthrecords();

                        } else if (popup_filtter_id == 6) {
                            currentyearrecords();

                        } else if (popup_filtter_id == 7) {
                            cowrecords();

                        } else if (popup_filtter_id == 0) {

                            if (dt11_s != null && dt22_s != null) {
                                datebw();

                            } else {
                                Toast toast = Toast.makeText(getActivity(),
                                        " ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்  ", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }

                        }


                    } else if (milkFilter.equals("எருமை மாடு")) {


                        No_r1_s = 1;
                        ty1_s = "எருமை மாடு";
                        ch1_s = 2;
                        set_mfun1 = "2";
                        set_filfun1 = "2" + "abcdefgh".charAt(popup_filtter_id);
                        flg_d = 1;

                        if (popup_filtter_id == 3) {
                            lastsevenrecords();

                        } else if (popup_filtter_id == 1) {

                            todayrecords();

                        } else if (popup_filtter_id == 2) {
                            yesterdayrecords();
                        } else if (popup_filtter_id == 4) {
                            currentmonthrecords();

                        } else if (popup_filtter_id == 5) {
                            lastmonthrecords();

                        } else if (popup_filtter_id == 6) {
                            currentyearrecords();

                        } else if (popup_filtter_id == 7) {
                            buffrecords();

                        } else if (popup_filtter_id == 0) {

                            if (dt11_s != null && dt22_s != null) {
                                datebw();

                            } else {
                                Toast toast = Toast.makeText(getActivity(),
                                        "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }

                        }

                    } else if (milkFilter.equals("காலை வேளை")) {


                        No_r1_s = 1;
                        ty1_s = "காலை வேளை";
                        ch1_s = 3;
                        set_mfun1 = "3";
                        set_filfun1 = "3" + "abcdefgh".charAt(popup_filtter_id);
                        flg_d = 1;

                        if (popup_filtter_id == 3) {
                            lastsevenrecords();

                        } else if (popup_filtter_id == 1) {

                            todayrecords();

                        } else if (popup_filtter_id == 2) {
                            yesterdayrecords();
                        } else if (popup_filtter_id == 4) {
                            currentmonthrecords();

                        } else if (popup_filtter_id == 5) {
                            lastmonthrecords();

                        } else if (popup_filtter_id == 6) {
                            currentyearrecords();

                        } else if (popup_filtter_id == 7) {
                            mornrecords();

                        } else if (popup_filtter_id == 0) {

                            if (dt11_s != null && dt22_s != null) {
                                datebw();

                            } else {
                                Toast toast = Toast.makeText(getActivity(),
                                        "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }

                        }


                    } else if (milkFilter.equals("மாலை வேளை")) {

                        No_r1_s = 1;
                        ty1_s = "மாலை வேளை";
                        ch1_s = 4;
                        set_mfun1 = "4";
                        set_filfun1 = "4" + "abcdefgh".charAt(popup_filtter_id);
                        flg_d = 1;

                        if (popup_filtter_id == 3) {
                            lastsevenrecords();

                        } else if (popup_filtter_id == 1) {

                            todayrecords();

                        } else if (popup_filtter_id == 2) {
                            yesterdayrecords();
                        } else if (popup_filtter_id == 4) {
                            currentmonthrecords();

                        } else if (popup_filtter_id == 5) {
                            lastmonthrecords();

                        } else if (popup_filtter_id == 6) {
                            currentyearrecords();

                        } else if (popup_filtter_id == 7) {
                            evenrecords();

                        } else if (popup_filtter_id == 0) {

                            if (dt11_s != null && dt22_s != null) {
                                datebw();

                            } else {
                                Toast toast = Toast.makeText(getActivity(),
                                        "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }

                        }

                    }


                    // The filter icon and txt_disp_option get their menu listeners only inside
                    // this callback. They do not respond until a milk type has been selected at
                    // least once. Each type change attaches fresh listeners in place of the old
                    // ones.
                    filter.setVisibility(View.VISIBLE);
                    filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconizedMenu popup = new IconizedMenu(getActivity(), v);
                            Menu menu = popup.getMenu();
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter1, menu);

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.custom) {
                                        // Custom range clears both dates and their labels, hides
                                        // the table and shows the date row. Nothing loads until
                                        // datebw() runs with both dates chosen.
                                        popup_filtter_id = 0;
                                        // Every period choice moves the type spinner back to its
                                        // first entry.
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("விருப்பப்படி தேர்வு");

                                        // Every period choice clears the custom dates, my1_s and
                                        // ty1_s first, so the new period is not narrowed by an
                                        // older range or type.
                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;
                                        txt_getdate1.setText("");
                                        txt_getdate2.setText("");
                                        txt_disp1.setText("");
                                        lindate.setVisibility(View.VISIBLE);
                                        card_view2.setVisibility(View.GONE);
                                        lin_tab.setVisibility(View.GONE);

                                        // Custom range keeps the current type digit and adds "a".
                                        // flg_d is set to 1 only when set_mfun1 is one of "0" to
                                        // "4".
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4a";
                                            flg_d = 1;
                                        }

                                    } else if (itemId == R.id.today) {

                                        // Today and yesterday set flg_d to 0, which disables the
                                        // first two sort items for these periods.
                                        popup_filtter_id = 1;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("இன்று");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        // flg_d is set before the loader runs, so the sort popup
                                        // reflects the new period right away.
                                        flg_d = 0;

                                        todayrecords();

                                        // The type digit is read after the period loader runs, and
                                        // the letter for this period is appended. A set_mfun1
                                        // outside "0" to "4" leaves set_filfun1 unchanged.
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0b";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1b";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2b";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3b";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4b";
                                        }

                                    } else if (itemId == R.id.yesterday) {

                                        popup_filtter_id = 2;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நேற்று");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 0;

                                        yesterdayrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0c";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1c";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2c";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3c";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4c";
                                        }

                                    } else if (itemId == R.id.lastseven) {

                                        popup_filtter_id = 3;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("கடைசி 7 நாட்கள்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);

                                        flg_d = 1;

                                        lastsevenrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0d";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1d";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2d";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3d";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4d";
                                        }

                                    } else if (itemId == R.id.thismonth) {

                                        popup_filtter_id = 4;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நடப்பு மாதம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        currentmonthrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0e";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1e";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2e";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3e";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4e";
                                        }

                                    } else if (itemId == R.id.lastmonth) {

                                        popup_filtter_id = 5;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("கடந்த மாதம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        lastmonthrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0f";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1f";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2f";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3f";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4f";
                                        }

                                    } else if (itemId == R.id.thisyear) {

                                        popup_filtter_id = 6;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நடப்பு வருடம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        currentyearrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0g";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1g";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2g";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3g";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4g";
                                        }

                                    } else if (itemId == R.id.all) {

                                        // "All" ignores the type digit. set_filfun1 always becomes
                                        // "0h", and ch1_s and pdfi_s are reset after
                                        // allrecords1().
                                        popup_filtter_id = 7;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("அனைத்தும்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        allrecords1();
                                        ch1_s = 0;
                                        pdfi_s = 0;
                                        set_filfun1 = "0h";

                                    }
                                    // false is returned for every item, so the click is not marked
                                    // as handled.
                                    return false;
                                }
                            });
                            popup.show();

                        }
                    });

                    // This menu is identical to the one on the filter icon. Any change to one
                    // period branch must be made in both copies, or the two entry points will
                    // disagree.
                    txt_disp_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconizedMenu popup = new IconizedMenu(getActivity(), v);
                            Menu menu = popup.getMenu();
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter1, menu);

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.custom) {
                                        popup_filtter_id = 0;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("விருப்பப்படி தேர்வு");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;
                                        txt_getdate1.setText("");
                                        txt_getdate2.setText("");
                                        txt_disp1.setText("");
                                        lindate.setVisibility(View.VISIBLE);
                                        card_view2.setVisibility(View.GONE);
                                        lin_tab.setVisibility(View.GONE);

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4a";
                                            flg_d = 1;
                                        }

                                    } else if (itemId == R.id.today) {

                                        popup_filtter_id = 1;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("இன்று");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 0;

                                        todayrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0b";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1b";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2b";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3b";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4b";
                                        }

                                    } else if (itemId == R.id.yesterday) {

                                        popup_filtter_id = 2;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நேற்று");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 0;

                                        yesterdayrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0c";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1c";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2c";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3c";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4c";
                                        }

                                    } else if (itemId == R.id.lastseven) {

                                        popup_filtter_id = 3;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("கடைசி 7 நாட்கள்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);

                                        flg_d = 1;

                                        lastsevenrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0d";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1d";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2d";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3d";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4d";
                                        }

                                    } else if (itemId == R.id.thismonth) {

                                        popup_filtter_id = 4;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நடப்பு மாதம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        currentmonthrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0e";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1e";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2e";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3e";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4e";
                                        }

                                    } else if (itemId == R.id.lastmonth) {

                                        popup_filtter_id = 5;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("கடந்த மாதம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        lastmonthrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0f";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1f";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2f";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3f";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4f";
                                        }

                                    } else if (itemId == R.id.thisyear) {

                                        popup_filtter_id = 6;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("நடப்பு வருடம்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        currentyearrecords();

                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0g";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1g";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2g";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3g";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4g";
                                        }

                                    } else if (itemId == R.id.all) {

                                        popup_filtter_id = 7;
                                        spin_milk.setSelection(0);

                                        txt_disp_option.setText("அனைத்தும்");

                                        No_r1_s = 1;
                                        dt11_s = null;
                                        dt22_s = null;
                                        my1_s = null;
                                        ty1_s = null;

                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;

                                        allrecords1();
                                        ch1_s = 0;
                                        pdfi_s = 0;
                                        set_filfun1 = "0h";

                                    }
                                    return false;
                                }
                            });
                            popup.show();

                        }
                    });


                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } else {
            // No milk entries exist at all, so the type spinner is not wired up and card_view2 is
            // shown.
            No_r1_s = 0;
            lini.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
        select_s.close();



    /*to select date using datepicker */

        datepic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each date label is cleared before its picker opens, so a cancelled pick leaves
                // it blank, not showing a stale date.
                txt_getdate1.setText("");
                dpic_datebetweenone();
            }
        });


        txt_getdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_getdate1.setText("");
                dpic_datebetweenone();

            }
        });

        // The end-date picker is opened the same way from both the icon and the label.
        datepic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt_getdate2.setText("");
                dpic_datebetweentwo();
            }
        });


        txt_getdate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_getdate2.setText("");
                dpic_datebetweentwo();
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // sp2 must be assigned before onResume runs, or this line throws. For a stored ctype of
        // "X", currency becomes "X  " and curencytab becomes "(X) ". When ctype is empty, both
        // become two spaces, so the text next to the amounts stays the same width.
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }
    }

    private void closeCursors() {
        if (c4_s != null) c4_s.close();
        if (c2_s != null) c2_s.close();
        if (c3_s != null) c3_s.close();
    }

    /**
     * set_mfun1 picks a group from "0" to "4", and set_filfun1 must start with that same digit. A
     * pair that does not match, such as "1" with "0a", calls nothing and leaves the current
     * display unchanged. If either value is null, this method throws.
     */
    public void sortcondition() {
        if (set_mfun1.equals("0")) {
            switch (set_filfun1) {
                // In every group, the bare digit and the "h" suffix both run that group's base
                // query. The suffixes "a" to "g" run the same date-range methods whichever group
                // is chosen.
                case "0":
                    allrecords1();
                    break;
                case "0a":
                    datebetween();
                    break;
                case "0b":
                    todayrecords();
                    break;
                case "0c":
                    yesterdayrecords();
                    break;
                case "0d":
                    lastsevenrecords();
                    break;
                case "0e":
                    currentmonthrecords();
                    break;
                case "0f":
                    lastmonthrecords();
                    break;
                case "0g":
                    currentyearrecords();
                    break;
                case "0h":
                    allrecords1();
                    break;
            }
        } else if (set_mfun1.equals("1")) {
            switch (set_filfun1) {
                case "1":
                    cowrecords();
                    break;
                case "1a":
                    datebetween();
                    break;
                case "1b":
                    todayrecords();
                    break;
                case "1c":
                    yesterdayrecords();
                    break;
                case "1d":
                    lastsevenrecords();
                    break;
                case "1e":
                    currentmonthrecords();
                    break;
                case "1f":
                    lastmonthrecords();
                    break;
                case "1g":
                    currentyearrecords();
                    break;
                case "1h":
                    cowrecords();
                    break;
            }
        } else if (set_mfun1.equals("2")) {
            switch (set_filfun1) {
                case "2":
                    buffrecords();
                    break;
                case "2a":
                    datebetween();
                    break;
                case "2b":
                    todayrecords();
                    break;
                case "2c":
                    yesterdayrecords();
                    break;
                case "2d":
                    lastsevenrecords();
                    break;
                case "2e":
                    currentmonthrecords();
                    break;
                case "2f":
                    lastmonthrecords();
                    break;
                case "2g":
                    currentyearrecords();
                    break;
                case "2h":
                    buffrecords();
                    break;
            }
        } else if (set_mfun1.equals("3")) {
            switch (set_filfun1) {
                case "3":
                    mornrecords();
                    break;
                case "3a":
                    datebetween();
                    break;
                case "3b":
                    todayrecords();
                    break;
                case "3c":
                    yesterdayrecords();
                    break;
                case "3d":
                    lastsevenrecords();
                    break;
                case "3e":
                    currentmonthrecords();
                    break;
                case "3f":
                    lastmonthrecords();
                    break;
                case "3g":
                    currentyearrecords();
                    break;
                case "3h":
                    mornrecords();
                    break;
            }
        } else if (set_mfun1.equals("4")) {
            switch (set_filfun1) {
                case "4":
                    evenrecords();
                    break;
                case "4a":
                    datebetween();
                    break;
                case "4b":
                    todayrecords();
                    break;
                case "4c":
                    yesterdayrecords();
                    break;
                case "4d":
                    lastsevenrecords();
                    break;
                case "4e":
                    currentmonthrecords();
                    break;
                case "4f":
                    lastmonthrecords();
                    break;
                case "4g":
                    currentyearrecords();
                    break;
                case "4h":
                    evenrecords();
                    break;
            }
        }
    }

    /**
     * Lists every row, or only the selected client's rows, in the chosen order, then shows the
     * totals or the empty-state card.
     */
    public void allrecords1() {
        // Cleared first so that a result with no rows never shows text left over from an earlier
        // query.
        txt_disp1.setText("");
        closeCursors();
        String sort1 = sp.getString(getActivity(), "sort");
        // The cid filter is skipped only when strclient equals this exact literal. Any other value
        // filters by selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            // Sort codes "0" to "5" select date, quantity or amount, descending or ascending. Any
            // other code falls back to date descending, the same as "0".
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
            }
        } else {
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            }
        }
        // The totals are queried only when the list has rows. They use the same filter as the list
        // but ignore the sort order, because a sum does not depend on order.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk  where cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '" + selectedclientid + "'", null);
            }
            // A sum query always returns one row, and the cursor must be moved onto that row
            // before its value can be read.
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            // The list cursor is placed on its first row before the fill methods run.
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // The all-clients layout and the single-client layout are filled by different methods.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the count is reset to 0, the table is hidden and card_view2 is shown.
            // seller_address keeps whatever visibility it had before.
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works the same way as allrecords1, with a milktype filter added to every query, including
     * the totals.
     */
    public void cowrecords() {
        closeCursors();
        txt_disp1.setText("");
        String sort1 = sp.getString(getActivity(), "sort");

        if (strclient.equals("அனைத்தும்")) {
            if (sort1.equals("0")) {
                // The milktype literal must match the stored value exactly, because the comparison
                // is a plain string equality.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            }
        } else {
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        // The sums repeat the milktype filter and, when one client is selected, the cid filter, so
        // the totals match exactly the rows listed.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "'", null);
            }
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);

        }
    }

    // "sort" preference: 0/1 date desc/asc, 2/3 quantity desc/asc, 4/5 amount desc/asc
    public void buffrecords() {
        closeCursors();

        // Cleared first so text from an earlier load does not stay on screen, whichever branch
        // follows.
        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        // Only this exact literal in strclient skips the cid filter. Any other value, even one
        // differing only in spacing, restricts rows to selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            } else if (sort.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date asc", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount desc", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount asc", null);
            } else {
                // Any sort value other than "0" to "5" falls back to date descending, the same
                // order as "0".
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }


        // Totals are queried only when the list has rows, so the empty case never reads a sum over
        // no rows.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The sums use the same filter as the list but no ordering, so they cover every
                // matching row in any sort mode. For example, rows with amounts 10, 20 and 30
                // always total 60.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
            }

            // An aggregate without GROUP BY returns exactly one row, so moveToFirst lands on it.
            // All three cursors are positioned on their first row before either helper is called.
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            // card_view2 and lin_tab are always toggled opposite ways. The card shows only when
            // there are no rows, and the table only when there are.
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);

        } else {
            // This method sets No_r1_s only here, on the empty path.
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as buffrecords, but rows are chosen by session instead of milktype. With % on both
     * sides, LIKE matches the literal anywhere in the session text, not only as the whole value.
     */
    public void mornrecords() {
        closeCursors();

        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date desc", null);
            } else if (sort.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date asc", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by amount desc", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }

        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The sum queries repeat the session filter of the list query above. A change to
                // one must be made to the other, or the totals will not match the listed rows.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' ", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' ", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
            }

            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as mornrecords, with a different session literal. A session value containing both
     * literals would appear in both lists.
     */
    public void evenrecords() {
        closeCursors();

        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' order by date desc ", null);
            } else if (sort.equals("1")) {
                // The doubled and trailing spaces in these query strings do not change the SQL.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date asc ", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity desc ", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity asc ", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount desc ", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount asc ", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }
        } else {
            if (sort.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            } else if (sort.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date asc ", null);
            } else if (sort.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity desc ", null);
            } else if (sort.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity asc ", null);
            } else if (sort.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount desc ", null);
            } else if (sort.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount asc ", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }
        }

        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' ", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' ", null);
            } else {
                // As in the other two loaders, the cid condition must stay identical to the list
                // query's so that the totals describe the same client's rows.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
            }
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the report for the current date. milkdb must be open, and strclient, txt_disp1,
     * card_view2, lin_tab and seller_address must be assigned before this runs, because each is
     * dereferenced without a check.
     */
    public void todayrecords() {
        closeCursors();

        // Calendar.getInstance uses the device's default time zone, so "today" is the phone's
        // local calendar day.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The query compares this yyyy-MM-dd string with the date column by exact text equality.
        // Stored dates must use the same zero-padded pattern, or they never match today.
        String date = dateFormat.format(cal.getTime());
        // Splitting yyyy-MM-dd on the hyphen gives year, month and day at indexes 0, 1 and 2.
        // Reversing them gives dd-MM-yyyy, which is used only for display. The queries keep the
        // original order.
        String items1[] = date.split("\\-");
        String today1 = (items1[2] + "-" + items1[1] + "-" + items1[0]);

        // dt11_s holds the same label text shown in txt_disp1. dt22_s and my1_s are reset to null
        // so that values set by an earlier run do not stay alongside this single-day report.
        dt11_s = "தேதி : " + today1;
        dt22_s = null;
        my1_s = null;
        txt_disp1.setText("தேதி : " + today1);

        // ch1_s selects the filter. 0 adds nothing beyond the date. 1 and 2 match milktype exactly
        // against a fixed literal. 3 and 4 match session with a LIKE substring test. Any other
        // value runs no query: c4_s, c2_s, c3_s and No_r1_s keep what an earlier call left in
        // them, while the date label is still updated.
        if (ch1_s == 0) {
            //all milk types

            String sort = sp.getString(getActivity(), "sort");

            // When strclient equals this label, no cid filter is applied and get_valuesall1 fills
            // the view. Any other value filters on selectedclientid and uses get_values1. This
            // test is repeated before the sum queries and the helper call, and all copies must
            // stay in step.
            if (strclient.equals("அனைத்தும்")) {

                // Sort codes come from the shared preference. "0" and "1" order by date descending
                // and ascending, "2" and "3" by quantity, and "4" and "5" by amount. Any other
                // string falls back to date descending, the same as "0".
                if (sort.equals("0")) {
                    // Every row here has the same date, so ordering by date in either direction
                    // gives equal keys. The order among rows is then left to SQLite.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    // selectedclientid is written into the SQL as a quoted literal, and the same
                    // value is used in the sum queries below so the totals stay limited to this
                    // client.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                }

            }

            // The two sum queries run only when the row query returned at least one row. They
            // repeat its filter without the ordering, so the totals cover exactly the listed rows.
            // A change to any where clause above must be copied into the matching sum query, or
            // the totals and the table will disagree.
            if (c4_s.getCount() != 0) {
                // No_r1_s records the outcome of the last run: 1 when the filtered query returned
                // rows, 0 when it returned none.
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // These run only after a non-empty row query with the same filter. SUM
                    // therefore sees at least one row and returns a value instead of NULL, unless
                    // every quantity or amount in those rows is NULL.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "'", null);
                }

                // A new Cursor starts before its first row. All three are moved to the first row
                // here, before the helper calls, so reads from them see the first record and the
                // single-row sum results instead of an invalid position.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // With rows found, the empty-state card is hidden. The table and seller_address
                // become visible only after the helper call.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // With no rows, the table is hidden and the empty-state card is shown. The sum
                // queries are skipped, so c2_s and c3_s still refer to cursors from an earlier
                // run.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        } else if (ch1_s == 1) {
            //cow milk

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Milktype is matched by exact text, so stored values must equal this literal
                    // character for character, including the inner space.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and  milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            }

            // As in the all-types branch, the sums run only for a non-empty result.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Same filter as the row query above, minus the ordering, so the totals match
                    // the listed cow-milk rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {

                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

            }

        } else if (ch1_s == 2) {

            //buffalo milk

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Exact text match again: a stored milktype that differs in spacing or
                    // spelling is left out of both the list and the totals.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Keeps the buffalo-milk totals in step with the row query's filter.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {

                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

            }


        } else if (ch1_s == 3) {

            //morning session

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // LIKE with % on both sides matches any session text that contains the word
                    // anywhere, unlike the exact equality used for milktype.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Uses the same LIKE pattern as the row query, so the totals cover the same
                    // morning rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {

                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

            }

        } else if (ch1_s == 4) {

            //evening session

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Substring match as in the morning branch. A session value containing both
                    // words would appear in both reports.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Uses the same LIKE pattern as the row query, so the totals cover the same
                    // evening rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {

                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Loads yesterday's sel_addmilk rows under the current filter, client and sort, and shows the
     * date. It then switches between the result views and card_view2 according to whether anything
     * matched.
     */
    public void yesterdayrecords() {
        closeCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year ends, so the first of a month gives the last
        // day of the month before. The day follows the device's default time zone.
        cal.add(Calendar.DATE, -1);
        String date = dateFormat.format(cal.getTime());

        // The date column is matched by plain string equality, so stored dates must use this exact
        // yyyy-MM-dd form. The split turns yyyy-MM-dd into [yyyy, MM, dd], which is rejoined as
        // dd-MM-yyyy for display only.
        String[] datearr = date.split("\\-");
        String change_date = datearr[2] + "-" + datearr[1] + "-" + datearr[0];

        txt_disp1.setText("தேதி : " + change_date);
        // dt11_s keeps the display form, not the query form. dt22_s and my1_s are cleared so no
        // earlier value sits beside this single-day date.
        dt11_s = change_date;
        dt22_s = null;
        my1_s = null;
        // ch1_s picks the filter: 0 none, 1 and 2 an exact milktype, 3 and 4 a session substring.
        // Other values skip every query and leave the views as they were, though the date text and
        // dt11_s are still updated.
        if (ch1_s == 0) {
            // sort is compared with equals, so getString must return non-null here. For example,
            // "2" gives quantity desc and "5" amount asc, and any value outside "0" to "5" falls
            // back to date desc.
            String sort = sp.getString(getActivity(), "sort");
            // When strclient equals this literal, no cid filter is applied and get_valuesall1
            // renders. Any other value filters by selectedclientid and renders with get_values1.
            // strclient must be non-null.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // All rows here share one date, so ordering by date leaves their order within
                    // the day to SQLite. Sort values "0", "1" and any unknown value therefore set
                    // no real order, while "2" to "5" order by quantity or amount.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                }
            }
            // The sums run only when at least one row matched. SQL sum over no rows yields NULL
            // rather than zero, so this guard keeps c2_s and c3_s holding a number.
            if (c4_s.getCount() != 0) {
                // No_r1_s records whether the last query matched: 1 for rows, 0 for none.
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // These filters must stay identical to the row query's filters, apart from the
                    // sort, or the totals will disagree with the listed rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + date + "' ", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + date + "' ", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "' ", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "' ", null);
                }
                // An aggregate query without GROUP BY always returns exactly one row, so
                // moveToFirst lands on the total.
                c2_s.moveToFirst();
                c3_s.moveToFirst();

                // card_view2 is hidden whenever rows matched and shown when none did; lin_tab is
                // the reverse.
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    // The cursors are queried and positioned before this render call, which runs
                    // only on a nonempty result.
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // No space is needed between the closing quote and order, because the quote
                    // ends the literal token for SQLite.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                }
            }

            // Same guard as the unfiltered branch: totals are queried only when the row cursor is
            // nonempty.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The milktype literal here must match the one in the row query above,
                    // character for character, since equality is exact.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                }
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                }
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Session uses LIKE with wildcards on both sides, so any session text
                    // containing the literal matches. This is unlike the exact equality used for
                    // milktype.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The session pattern here must match the row query's pattern, or the totals
                    // cover different rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 4) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                }

            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {

                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs one list query and, when it finds rows, two total queries for the window from seven
     * days ago to yesterday. The filter depends on ch1_s, the client choice in strclient and the
     * stored "sort" preference. If ch1_s is outside 0 to 4, nothing is queried and no view or
     * static field past my1_s changes.
     */
    public void lastsevenrecords() {
        closeCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String full_date;


        // Calendar.add rolls across month and year ends. Today is excluded, so for today D the
        // window is D-7 through D-1: seven days.
        cal.add(Calendar.DATE, -7);

        // The bounds go into SQL as quoted text and are compared as strings. The range holds only
        // if stored dates use the same zero-padded year-first yyyy-MM-dd form.
        full_date = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // Upper bound is yesterday, inclusive through the <= in each query.
        cal1.add(Calendar.DATE, -1);

        String full_date1 = dateFormat.format(cal1.getTime());


        // Reorders yyyy-MM-dd into dd-MM-yyyy for display only. The queries keep using full_date
        // and full_date1 in yyyy-MM-dd form.
        String[] fulldate = full_date.split("\\-");
        String datecurr = fulldate[2] + "-" + fulldate[1] + "-" + fulldate[0];

        String[] fulldate1 = full_date1.split("\\-");
        String datecurr2 = fulldate1[2] + "-" + fulldate1[1] + "-" + fulldate1[0];

        txt_disp1.setText("தேதி : " + datecurr + "  முதல்  " + datecurr2+ " வரை");
        // Kept in static fields so other code can label the report with the same range shown in
        // txt_disp1.
        dt11_s = "தேதி : " + datecurr;
        dt22_s = datecurr2;
        // This report sets only the date-range statics. my1_s is cleared so no value left over
        // from an earlier call stays behind.
        my1_s = null;
        // ch1_s picks the extra filter: 0 none, 1 milktype 'பசு மாடு', 2 milktype 'எருமை மாடு', 3
        // session containing 'காலை', 4 session containing 'மாலை'. Each branch follows the same
        // steps.
        if (ch1_s == 0) {
            String orderStr = "";
            // Sort codes "0" to "5" choose date, quantity or amount, each descending then
            // ascending. Any other stored value falls back to date descending.
            String order = sp.getString(getActivity(), "sort");
            // When strclient is "அனைத்தும்", rows for every cid are included. Otherwise only rows
            // with cid equal to selectedclientid are included.
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + full_date + "'and date<='" + full_date1 + "' " + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // selectedclientid is quoted here, so cid is matched against its text form.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "' " + orderStr, null);
            }
            // The total queries run only when the list has rows. That makes the sums non-null when
            // the callee reads them. No_r1_s records the outcome as 1 for rows found and 0 for
            // none.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The where clause must match the list query's filter, minus the ordering, so
                    // the totals add up to exactly the listed rows. When changing a filter, update
                    // all three queries together.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }

                // Each cursor is moved to its first row before the callee reads it. For c2_s and
                // c3_s that row holds the single sum value.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                // The same client test as the query decides which reader runs. get_valuesall1 is
                // used for all clients and get_values1 for a single client.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No rows: the table is hidden and card_view2 is shown in its place. c2_s and c3_s
                // keep whatever they held before this call.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {
            // Same steps as the ch1_s == 0 branch, with milktype limited to 'பசு மாடு' in the list
            // and in both totals.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // Here orderStr follows the closing quote with no space. SQLite still parses it
                // because the string literal ends at the quote.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {
            // Same steps as the ch1_s == 0 branch, with milktype limited to 'எருமை மாடு' in the
            // list and in both totals.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {
            // Same steps as the ch1_s == 0 branch, limited to rows whose session text contains
            // 'காலை' anywhere. The match uses LIKE with wildcards on both sides, not equality.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // The filter and the list query must stay in step with the two total queries
                // below, which repeat the same session and date conditions.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 4) {
            // Same steps as the ch1_s == 3 branch, but matching session text that contains 'மாலை'.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // The list query and the totals below share the session pattern and date bounds.
                // Keep them identical so the totals match the listed rows.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works out the first and last day of the previous calendar month, shows that period, and
     * fills c4_s with the matching rows. When c4_s has rows, it also fills c2_s and c3_s with the
     * quantity and amount totals. ch1_s picks the extra filter: 0 none, 1 and 2 an exact milktype,
     * 3 and 4 a session substring. Any other ch1_s value runs no query, and the cursors and
     * No_r1_s keep what an earlier call left.
     */
    public void lastmonthrecords() {
        closeCursors();
        cal = Calendar.getInstance();
        // Calendar.getInstance and SimpleDateFormat use the device's default time zone and locale,
        // so "last month" is relative to local time.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Steps back one month before pinning the day to 1. On the 31st, the add clamps to the
        // last valid day of the shorter month, and the next line then moves it to day 1 either
        // way.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        String firstDayOfLastMonth = dateFormat.format(cal.getTime());

        // getActualMaximum returns 28, 29, 30 or 31 depending on the month and leap year, so the
        // upper bound is the true last day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDayOfLastMonth = dateFormat.format(cal.getTime());

        // MMM gives a month name that depends on the locale. It is only used for display text,
        // never in SQL.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // Resets to day 1 because the line above moved the calendar to the month's last day. monthParts
        // splits into year, month name and day.
        cal.set(Calendar.DATE, 1);
        String[] monthParts = dateFormat.format(cal.getTime()).split("\\-");

        String strday = monthParts[2];
        String strmonth1 = monthParts[1];
        String yr = monthParts[0];

        // Display dates are dd-MM-yyyy; queries keep the yyyy-MM-dd form
        String[] s1 = firstDayOfLastMonth.split("\\-");
        // Reverses the yyyy-MM-dd parts, so a first day of yyyy-MM-01 becomes 01-MM-yyyy.
        String firstDayDisplay = s1[2] + "-" + s1[1] + "-" + s1[0];

        String[] s11 = lastDayOfLastMonth.split("\\-");
        String lastDayDisplay = s11[2] + "-" + s11[1] + "-" + s11[0];

        // Uses the locale month name and the two display dates. The query bounds stay in the
        // sortable form.
        String dispText = "மாதம் : " + strmonth1 + "\nதேதி    : " + firstDayDisplay + " முதல் " + lastDayDisplay + " வரை";

        txt_disp1.setText(dispText);

        // Shared labels for the selected period
        my1_s = "மாதம் : " + strmonth1;
        // dt11_s carries its label prefix, but dt22_s holds only the bare end date. Code that
        // joins them must add its own separator.
        dt11_s = "தேதி    : " + firstDayDisplay;
        dt22_s = lastDayDisplay;


        // The same layout repeats in each branch: pick the row query by client and sort, then
        // fetch totals only if rows exist, then toggle the views.
        if (ch1_s == 0) {

            // Sort codes: "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
            // amount desc, "5" amount asc. Any other value falls back to date desc, the same as
            // "0".
            String sort = sp.getString(getActivity(), "sort");

            // strclient must be set before this runs, because calling equals on a null reference
            // throws. Only the exact literal selects all clients. Any other value filters by
            // selectedclientid.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // The date bounds are compared as text and include both ends. Rows fall inside
                    // only if their date column is stored in the same zero-padded yyyy-MM-dd form.
                    // The missing space in "'and" is accepted, because the closing quote already
                    // ends the literal.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // Same bounds as the all-clients query, narrowed to one cid. selectedclientid
                    // is an int, so the quoted value contains only digits and an optional minus
                    // sign.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            }


            // Totals are fetched only when the row query found something. In that case No_r1_s is
            // 1, and readers can rely on c2_s and c3_s matching c4_s.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;


                // The totals repeat the row filter without ORDER BY, so they sum exactly the rows
                // that c4_s lists.
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);


                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);

                }


                // Each aggregate query returns a single row. All three cursors are moved to their
                // first row before the rendering calls below.
                c2_s.moveToFirst();
                c3_s.moveToFirst();

                c4_s.moveToFirst();
                // card_view2 and lin_tab are toggled as a pair: the table shows when there are
                // rows, and card_view2 shows when there are none.
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {

                    get_valuesall1();
                } else {

                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // The empty case does not requery c2_s or c3_s, so they still hold any cursors
                // from an earlier call. Check No_r1_s before reading them.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        } else if (ch1_s == 1) {
            // Same sort codes and fallback as the unfiltered branch, with an exact match on
            // milktype added.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // milktype is compared with "=", so only rows whose stored text matches the
                    // literal exactly are included.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            }
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                // The same client test decides whether the totals cover all clients or only
                // selectedclientid.
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {
            // Same structure as ch1_s 1, with a different milktype literal.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    // SQLite identifiers are case-insensitive, so Quantity names the same column
                    // as quantity in the other branches.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by Quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by Quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by Quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by Quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            }
            // As in the other branches, c2_s and c3_s are refreshed only when c4_s is non-empty.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                }

                c2_s.moveToFirst();
                c2_s.moveToFirst();
                c3_s.moveToFirst();

                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {
            // Session filters use LIKE with wildcards on both sides, so any session text that
            // contains the literal matches. A value containing both session literals would appear
            // under both ch1_s 3 and 4.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // The "' " + " and" concatenation produces a double space, which SQL ignores.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            }
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The totals use the same LIKE pattern as the row query, so the sums cover the
                    // same rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();

                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 4) {
            // Mirrors ch1_s 3, with the other session literal.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "' order by date desc", null);
                }
            }
            // Same totals and view toggling as the other filters. No_r1_s records whether this
            // filter found any rows for the period.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + firstDayOfLastMonth + "'and date<='" + lastDayOfLastMonth + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();

                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the month-to-date report: rows from the 1st of the current month up to today, both
     * ends inclusive, filtered by ch1_s and by client, and ordered by the saved "sort" preference.
     * When ch1_s is 0 to 4, strclient must be non-null, because it is compared with equals before
     * any query runs.
     */
    public void currentmonthrecords() {
        closeCursors();


        cal = Calendar.getInstance();
        String strfromdb;
        String strtoday;
        String strdisplay;
        String displayString = "";
        // The queries compare date as text. Both bounds must therefore stay zero-padded
        // yyyy-MM-dd, where string order matches calendar order: "YYYY-MM-09" sorts before
        // "YYYY-MM-10". The range only selects correctly if stored dates use the same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // strfromdb is the first day of the current month in yyyy-MM-dd and is the lower bound of
        // every query.
        strfromdb = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        // strtoday holds today's date and is the upper bound of every query below.
        strtoday = (dateFormat = new SimpleDateFormat("yyyy-MM-dd")).format(cal1.getTime());
        // The MMM pattern gives the month as text in the default locale. That text, found at index
        // 1 after the split, is what the header shows.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        //month
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // cal is still on day 1 here, so the day part of strdisplay is always "01".
        strdisplay = dateFormat.format(cal.getTime());
        // Splitting on "-" gives year, month text and day in that order.
        String[] separateday = strdisplay.split("\\-");
        String date, month, year, startdate, enddate;
        date = separateday[2];
        month = separateday[1];
        year = separateday[0];
        //start date
        String[] separatefrom = strfromdb.split("\\-");
        // This reorders to dd-MM-yyyy for display only, so "YYYY-MM-01" becomes "01-MM-YYYY". The
        // queries keep using strfromdb in yyyy-MM-dd.
        startdate = separatefrom[2] + "-" + separatefrom[1] + "-" + separatefrom[0];
        //end date
        String[] separateenddate = strtoday.split("\\-");
        // This is the same reordering for today's date, giving the closing date shown in the
        // header.
        enddate = separateenddate[2] + "-" + separateenddate[1] + "-" + separateenddate[0];
        //print yearmonth
        my1_s = "மாதம்: " + month;
        dt11_s = "தேதி    : " + startdate;
        dt22_s = enddate;
        displayString = "மாதம் : " + month + "\nதேதி    : " + startdate + "  முதல்  " + enddate + " வரை";

        // The header is written before any query runs. It therefore updates even when no rows
        // match or ch1_s is outside 0 to 4.
        txt_disp1.setText(displayString);
        //report type selects the filter
        if (ch1_s == 0) {

            // records from db
            String sortby = sp.getString(getActivity(), "sort");

            // "அனைத்தும்" means every client, and no cid condition is added. Any other strclient
            // filters by selectedclientid, which must belong to that client.
            if (strclient.equals("அனைத்தும்")) {

                // Sort codes from the "sort" preference are "0" date newest first, "1" date oldest
                // first, "2"/"3" quantity high/low, and "4"/"5" amount high/low. Any other value
                // falls back to date newest first. This mapping is repeated in all ten chains in
                // this method, so a new code has to be added to each of them.
                if (sortby.equals("0")) {


                    // Every query is assembled as a string with the two bounds quoted, so the
                    // quotes around strfromdb and strtoday have to stay in place for the
                    // comparison to be textual.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by date desc", null);
                } else if (sortby.equals("1")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by date asc", null);
                } else if (sortby.equals("2")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by quantity desc", null);
                } else if (sortby.equals("3")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by amount asc", null);
                } else {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strtoday + "'order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {

                    // cid is compared with selectedclientid written as a quoted literal. The same
                    // form is used for the sums, so the list and the totals filter identically.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'order by date desc", null);

                }
            }

            // Totals are queried only when at least one row matched. On an empty result, c2_s and
            // c3_s keep whatever the previous call left in them.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                    // The totals use the same WHERE conditions as the row query, so they always
                    // agree with the listed rows. ORDER BY is left out because each sum returns a
                    // single row.
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                // A new cursor starts before its first row, so each one is moved onto it before
                // reading. The sum queries always return exactly one row.
                c3_s.moveToFirst();
                c4_s.moveToFirst();

                // Rows were found, so the empty-state card is hidden before the table is filled
                // and shown.
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // No rows matched. No_r1_s is set to 0 to flag the empty result, the table is
                // hidden, and card_view2 is shown instead.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {

            // records from db

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    // The milktype test is exact equality, so a stored value must match 'பசு மாடு'
                    // character for character, including the space.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                }
            }

            // The flow here matches the unfiltered case: totals are fetched only when rows exist,
            // cursors are moved to their first row, and then the views are switched.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                }

                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {

            // records from db


            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                } else if (sortby.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='"
                            + strfromdb + "'and date<='" + strtoday + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {

            // records from db

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    // LIKE '%காலை%' matches any session text that contains the word, not only an
                    // exact value. The sum queries use the same pattern, so the totals cover the
                    // same rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                }
            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                }
            }

            // The morning-session case computes its totals with the same LIKE pattern as its row
            // query, so a session value containing both words counts in both the 3 and 4 reports.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where" +
                            " session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where" +
                            " session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" +
                            selectedclientid + "' and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }  else if (ch1_s == 4) {

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strtoday + "' order by date desc", null);
                }
            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "' order by date desc", null);

                }
            }

            // The evening-session case follows the same rules as the morning one, with 'மாலை' as
            // the pattern.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where" +
                            " session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where" +
                            " session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strtoday + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Queries the current year to date and shows either the table or the empty card.
     * Preconditions: milkdb, strclient, txt_disp1, lin_tab, card_view2 and seller_address are set,
     * and the fragment is attached so getActivity() can read the preference.
     */
    public void currentyearrecords() {
        closeCursors();
        // Starts from the current time in the default time zone. Only the day and month are reset
        // below, and the format drops the time of day.
        cal = Calendar.getInstance();
        // The bounds are yyyy-MM-dd text, so the >= and <= tests in SQL are plain string
        // comparisons. They follow date order only while the date column is stored in this same
        // zero-padded form.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // get the first day of the year
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        // Inclusive lower bound of every query below.
        String firstDateOfCurrentYear = dateFormat.format(cal.getTime());

        // get today's date
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is today, not the end of the year, so rows dated later this year are
        // left out. Both bounds are inclusive.
        String todayDate = dateFormat.format(cal1.getTime());

        // MMM gives a month name in the default locale. Only split[0], the four-digit year, is
        // used, and it stays at index 0 even if the month name contains a dash.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // cal still holds the first of January here, so yearText is the current year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String s1 = dateFormat.format(cal.getTime());
        String split[] = s1.split("\\-");
        String s3 = split[2];
        String s2 = split[1];
        String yearText = split[0];

        String startShown = firstDateOfCurrentYear;
        String splitf1[] = startShown.split("\\-");
        // Reverses yyyy-MM-dd into dd-MM-yyyy for display only; for example "yyyy-01-01" becomes
        // "01-01-yyyy". The queries keep the unreversed strings.
        startShown = splitf1[2] + "-" + splitf1[1] + "-" + splitf1[0];

        String endShown = todayDate;
        String splitf3[] = endShown.split("\\-");
        endShown = splitf3[2] + "-" + splitf3[1] + "-" + splitf3[0];

        // Static copies of the header: the year label, the start-date label and the bare end date.
        my1_s = "வருடம் : " + yearText;
        dt11_s = "தேதி : " + startShown;
        dt22_s = endShown;

        // The on-screen range uses the reversed dd-MM-yyyy strings, not the query bounds.
        txt_disp1.setText("வருடம் :" + yearText + "\n" + "தேதி : " + startShown + "  முதல்  " + endShown + " வரை");

        // Every branch follows the same pattern. It picks a row query by sort, runs the two sum
        // queries only when rows exist, then switches the views.
        if (ch1_s == 0) {//all

            // Values "0" to "5" pick date, quantity or amount, each first descending and then
            // ascending. Any other value falls back to newest date first.
            String sort = sp.getString(getActivity(), "sort");
            // strclient must equal this fixed label exactly to report every client. Any other
            // value restricts rows to selectedclientid.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // No space is needed before "and" or "order", because the closing quote of the
                    // date literal already ends the token. If the quotes around a value were
                    // removed, a space would have to be added.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);

                }
            } else {  //for particular client
                if (sort.equals("0")) { //newest first
                    // selectedclientid is inserted between quotes, so it is compared with cid as a
                    // text literal.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) { //oldest first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) { //highest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {//lowest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {  //lowest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else   //default
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
            }
            // The sums are computed only when rows exist, so an empty period never reaches the sum
            // queries. On an empty report, c2_s and c3_s still point at whatever an earlier call
            // left.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The totals use the same filters as the row query but no ORDER BY. Any change
                    // to a WHERE clause above must be repeated here, or the totals will not match
                    // the listed rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);

                }
                // Each cursor starts before its first row. Moving all three here leaves the sum
                // cursors on their only row and c4_s on the first listed row before the values are
                // read.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // The empty card and the table are shown in turn, never together.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    // The same strclient test picks the value routine, so it always matches the
                    // query that filled the cursors.
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                // seller_address is only made visible here; the empty branch leaves it as it was.
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // For an empty result the table is hidden and the card is shown in its place.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) { //poosu maadu

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // milktype is matched exactly, so rows whose value differs in spacing or
                    // spelling are left out.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // The client filter is combined with the milktype filter. Both must also
                    // appear in the sum queries below.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Same filters as the row query above, without ordering.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);

                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {//erumai maadu

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Same layout as the ch1_s == 1 branch, with a different exact milktype value.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {//newest to oldest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {//oldest to newest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {//highest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) { //lowest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);

                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);

                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {//kaalai

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // session is matched with LIKE and wildcards on both sides, so any session
                    // text containing this word is included.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);

                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);

                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);

                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);

                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);

                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);

                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Keep the LIKE pattern identical to the row query so the totals cover the
                    // same rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 4) { //maalai
            // Mirrors the ch1_s == 3 branch with a different session pattern. The row and sum
            // queries must keep the same pattern.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) { //newest to older
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) { //oldest to newest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) { // highest qty
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) { // lowest qty
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {//lowest amt
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Same filters as the row query above, without ordering.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + todayDate + "'", null);
                }
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    public void dpic_datebetweenone() {
        // Clearing the start date first means a cancelled picker leaves datebetween with nothing
        // to compare.
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mo, int da) {
                String date, month1;
                date = String.valueOf(da);
                // The picker's month is zero-based, so mo=0 becomes "01".
                month1 = String.valueOf(mo + 1);
                if (date.length() == 1) {
                    date = "0" + date;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                // Stored as dd-MM-yyyy with a two-digit day and month. For example, da=5 and mo=2
                // give "05-03-" plus the year, and datebetween splits on this format.
                txt_getdate1.setText(date + "-" + (month1) + "-" + yr);
                datebetween();
            }
        }, year, month, day);
        // No date after the end of today can be picked
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mo, int da) {
                String date, month1;
                date = String.valueOf(da);
                month1 = String.valueOf(mo + 1);
                if (date.length() == 1) {
                    date = "0" + date;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                // Uses the same dd-MM-yyyy format as the start date, which datebetween relies on.
                txt_getdate2.setText(date + "-" + (month1) + "-" + yr);
                datebetween();
            }
        }, year, month, day);
        // No date after the end of today can be picked
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void datebetween() {
        // Does nothing until both dates are set, so picking only one date starts no report.
        if (txt_getdate1.getText().toString().length() != 0 && txt_getdate2.getText().toString().length() != 0) {
            String[] asr = txt_getdate1.getText().toString().split("\\-");
            String da = asr[0];
            String ma = asr[1];
            String ya = asr[2];

            String[] asr2 = txt_getdate2.getText().toString().split("\\-");
            String da2 = asr2[0];
            String ma2 = asr2[1];
            String ya2 = asr2[2];

            // Parsing to int makes "05" and "5" equal. Identical dates call date() rather than
            // datebw().
            if (Integer.parseInt(da) == Integer.parseInt(da2) && Integer.parseInt(ma) == Integer.parseInt(ma2) && Integer.parseInt(ya) == Integer.parseInt(ya2)) {

                date();

            } else if (Integer.parseInt(ma) == Integer.parseInt(ma2) && Integer.parseInt(ya) == Integer.parseInt(ya2)) {

                // Within the same month the end day must be strictly later, since equal days were
                // handled above.
                if (Integer.parseInt(da) < Integer.parseInt(da2)) {
                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (Integer.parseInt(ya) == Integer.parseInt(ya2)) {
                // Within the same year a later month is enough, whatever the days are.
                if (Integer.parseInt(ma) < Integer.parseInt(ma2)) {
                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (Integer.parseInt(ya) < Integer.parseInt(ya2)) {
                datebw();
            } else {
                Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }

    // Builds the report for the chosen date range, filter and sort order, and shows or hides the results.
    public void datebw() {
        closeCursors();

        // Both date fields must hold three parts separated by '-', in day-month-year order. With
        // fewer parts the array index below throws ArrayIndexOutOfBoundsException.
        String s1 = txt_getdate1.getText().toString();
        String[] separated = s1.split("\\-");
        String day = separated[0];
        String month = separated[1];
        String year = separated[2];
        // The date is rebuilt year first, so dd-mm-yyyy becomes yyyy-mm-dd. The range test in the
        // queries then follows calendar order, as long as every field has a fixed width.
        String date = year + "-" + month + "-" + day;

        String s11 = txt_getdate2.getText().toString();
        String[] separated1 = s11.split("\\-");
        String day1 = separated1[0];
        String month1 = separated1[1];
        String year1 = separated1[2];
        String date1 = year1 + "-" + month1 + "-" + day1;

        // Published through static fields so the active range can be read outside this instance.
        // They are set before the queries run, so they hold the new range even when no rows are
        // found.
        dt11_s = date;
        dt22_s = date1;
        my1_s = null;

        // The display text is cleared before querying, so old text never sits next to new results.
        txt_disp1.setText("");
        flg_d = 1;

        // The five branches differ only in the WHERE filter. The sort handling, the sum queries
        // and the show/hide steps are repeated in each, so a change to one branch must be copied
        // to all five.
        if (ch1_s == 0) {
            // Mapping of the saved sort code: "0" is date newest first, "1" is date oldest first,
            // "2"/"3" are quantity high/low, and "4"/"5" are amount high/low. Any other non-null
            // value falls back to date newest first. A null value throws at equals.
            String mysort = sp.getString(getActivity(), "sort");
            // This exact string means no client filter. Any other value limits rows to cid equal
            // to selectedclientid, both here and in the sum queries.
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Both date bounds are inclusive, so a range whose start and end are the same
                    // day still returns that day's rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                }

            } else {

                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                }
            }


            // Sums are only queried once the row query has found something. When nothing matches,
            // the table is hidden and card_view2 is shown in its place. seller_address is left
            // with whatever visibility it already had.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                // The sum queries repeat the row query's filter without ORDER BY, so the totals
                // cover exactly the rows listed in c4_s.
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + date + "'and date<='" + date1 + "'", null);
                }

                // A new rawQuery cursor sits before its first row. All three cursors are moved to
                // the first row before the fill methods run, so they start reading there. The
                // single-row sum results are read from that position.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // card_view2 is hidden before the table is filled and shown, so the two are never
                // visible together.
                card_view2.setVisibility(View.GONE);
                // The all-clients case uses get_valuesall1 and a single client uses get_values1.
                // This choice must match the cid filter used in the queries above.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1_s is set to 0 so other readers of this static flag see that the last
                // report had no rows.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {
            // Same as branch 0, plus an exact-match filter on milktype. Rows whose milktype
            // differs even slightly, such as by extra spaces, are left out.
            String mysort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // There is no space between the closing quote and "order". The quote still
                    // ends the literal, so SQLite reads these as separate tokens.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }


            // Same empty check as branch 0. The totals are then limited to the milktype chosen
            // here.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 2) {
            // Same as branch 1 but matching the other milktype value. Both the row query and the
            // sum queries use this filter.
            String mysort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 3) {
            // Session filters use LIKE with % on both sides, so a match anywhere inside the
            // session text counts. Because this is not an exact match, a session value containing
            // both words would appear under both branch 3 and branch 4.
            String mysort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Branch 3's LIKE pattern. The row query and both sum queries must use the
                    // same pattern, or the totals will not match the listed rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            // Same empty check as the other branches. When no session text in the range contains
            // the pattern, card_view2 is shown.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                }


                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 4) {
            // Same structure as branch 3 with the other session word. An unmatched ch1_s value
            // after this branch falls through with no query at all.
            String mysort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Branch 4's LIKE pattern. It matches session values that contain the word,
                    // not only values equal to it.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            // Totals for branch 4 use the same session pattern as its row query.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                }


                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);


            } else {
                // The empty result path is the same in all five branches: the flag is cleared, the
                // table is hidden and card_view2 is shown.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        }

    }

/**
 * Builds the one-day report. It reads the date shown in txt_getdate1 and filters sel_addmilk by
 * it. ch1_s picks the filter, the saved "sort" preference picks the row order, and strclient
 * decides whether only one client is shown. milkdb must already be open, and txt_getdate1,
 * txt_disp1, lin_tab, card_view2 and seller_address must already be bound. A ch1_s value other
 * than 0 to 4 matches no branch. In that case no query runs and no view visibility changes, but
 * the date, the cleared fields and the reset flag below still take effect.
 */
public void  date (){
        closeCursors();
        String dateLabel1 = txt_getdate1.getText().toString();
        // The label must have at least three dash-separated parts in day-month-year order. Fewer
        // parts throw ArrayIndexOutOfBoundsException at the indexing below. The parts are not
        // trimmed or padded, so they must already match how dates are stored.
        String[] dateParts = dateLabel1.split("\\-");
        String d = dateParts[0];
        String m = dateParts[1];
        String y = dateParts[2];
        // Reorders the parts into year-month-day, so "dd-mm-yyyy" becomes "yyyy-mm-dd". The query
        // compares with plain string equality, so this text must match the stored date column
        // exactly.
        dt11_s = y + "-" + m + "-" + d;
        // Any range end or month value from an earlier report is cleared, so after this call only
        // dt11_s holds a selection.
        dt22_s = null;
        my1_s = null;
        txt_disp1.setText("");
        // The flag is reset to 0 on every run, whatever filter is chosen.
        flg_d = 0;
        if (ch1_s == 0) {
            // The sort codes are 0 and 1 for date descending and ascending, 2 and 3 for quantity,
            // and 4 and 5 for amount. Any other value falls back to date descending. Every row
            // here shares the same date, so codes 0 and 1 leave the order among rows to SQLite.
            String sort = sp.getString(getActivity(), "sort");
            // Comparing against this literal decides whether the per-client filter is left off.
            // strclient must not be null here.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // selectedclientid is written into the SQL as a quoted literal and compared
                    // with cid. It must hold the id of the client named by strclient.
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date desc", null);
                }
            }


            // The totals are queried only when at least one row matched. Their WHERE clauses
            // mirror the row query of the same branch, so the quantity and amount sums cover
            // exactly the listed rows.
            if (c4_s.getCount() != 0) {
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + dt11_s + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'", null);

                }

                // No_r1_s is a public static set to 1 when rows exist and 0 when none do. It is
                // the row-presence result of the last call, readable outside this fragment.
                No_r1_s = 1;
                // All three cursors are moved to their first row before the fill method runs. A
                // sum query always returns one row, and these sums run only when rows exist, so
                // none of these moves lands on an empty cursor.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // With rows present the table is shown and card_view2 is hidden. The empty case
                // below does the reverse.
                card_view2.setVisibility(View.GONE);

                // The all-clients report and the single-client report use different fill methods.
                // The same choice repeats in every filter branch.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No rows matched, so no sum cursors are queried and c2_s and c3_s keep whatever
                // an earlier call left in them.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 1) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                }
            }
            if (c4_s.getCount() != 0) {
                // In this branch the flag is set before the totals are queried rather than after.
                // Nothing between the two reads it, so the order makes no difference here.
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);

                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 4) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
}

    /**
     * Rebuilds the whole report from c2_s, c3_s and c4_s. The heading lives in a different
     * TableLayout from the detail rows, so the two don't share column widths. Each cell is
     * therefore forced with setWidth to the widest cell seen for its column.
     */
    public void get_values1() {
        // Both tables are cleared first, so a repeat call replaces the report rather than
        // appending a second copy.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TextView slno, date, sess,qun,remark, amount, amount_total, quantity_total, remark_total;
        TextView slno_total, date_total, milk_total, session_total, milk;
        slno = new TextView(getActivity());
        date = new TextView(getActivity());
        sess = new TextView(getActivity());
        qun = new TextView(getActivity());
        amount = new TextView(getActivity());
        remark = new TextView(getActivity());
        slno_total = new TextView(getActivity());
        date_total = new TextView(getActivity());
        milk_total = new TextView(getActivity());
        session_total = new TextView(getActivity());
        amount_total = new TextView(getActivity());
        quantity_total = new TextView(getActivity());
        remark_total = new TextView(getActivity());
        milk = new TextView(getActivity());
        TableRow total = new TableRow(getActivity());
        TableRow heading = new TableRow(getActivity());
        slno.setPadding(5, 5, 5, 5);
        date.setPadding(10, 10, 10, 10);
        sess.setPadding(10, 10, 10, 10);
        remark.setPadding(10, 10, 10, 10);
        milk.setPadding(10, 10, 10, 10);
        amount.setPadding(10, 10, 10, 10);
        qun.setPadding(10, 10, 10, 10);
        slno_total.setPadding(10, 10, 10, 10);
        date_total.setPadding(10, 10, 10, 10);
        session_total.setPadding(10, 10, 10, 10);
        milk_total.setPadding(10, 10, 10, 10);
        amount_total.setPadding(10, 10, 10, 10);
        quantity_total.setPadding(10, 10, 10, 10);

        amount_total.setGravity(Gravity.RIGHT);
        qun.setGravity(Gravity.RIGHT);
        amount.setGravity(Gravity.RIGHT);
        quantity_total.setGravity(Gravity.RIGHT);

        // The total is read from the first column of the first row. On an empty cursor, tot_quan
        // and tot_amt_s keep whatever they held before this call. tot_amt_s is static, so that
        // value can come from another instance.
        if (c2_s.getCount() != 0) {
            c2_s.moveToFirst();
            tot_quan = format.format(c2_s.getDouble(0));
        }
        if (c3_s.getCount() != 0) {
            c3_s.moveToFirst();
            tot_amt_s = format.format(c3_s.getDouble(0));
        }
        slno.setText("வ.எண்");
        date.setText("தேதி");
        sess.setText("நேரம்");
        milk.setText("பால் வகை");
        qun.setText("அளவு" + Litre);
        amount.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remark.setText("குறிப்புகள்");
        slno_total.setText("");
        date_total.setText("");
        session_total.setText("");
        milk_total.setText("மொத்தம் :");
        quantity_total.setText(tot_quan + Litre);
        amount_total.setText(currency + tot_amt_s);
        slno.setTextColor(Color.parseColor("#ffffff"));
        date.setTextColor(Color.parseColor("#ffffff"));
        sess.setTextColor(Color.parseColor("#ffffff"));
        milk.setTextColor(Color.parseColor("#ffffff"));
        qun.setTextColor(Color.parseColor("#ffffff"));
        amount.setTextColor(Color.parseColor("#ffffff"));
        remark.setTextColor(Color.parseColor("#ffffff"));
        milk_total.setTextColor(Color.parseColor("#740995"));
        quantity_total.setTextColor(Color.parseColor("#004d38"));
        amount_total.setTextColor(Color.parseColor("#ff0080"));
        slno.setTypeface(null, Typeface.BOLD);
        date.setTypeface(null, Typeface.BOLD);
        sess.setTypeface(null, Typeface.BOLD);
        milk.setTypeface(null, Typeface.BOLD);
        amount.setTypeface(null, Typeface.BOLD);
        qun.setTypeface(null, Typeface.BOLD);
        remark.setTypeface(null, Typeface.BOLD);
        milk_total.setTypeface(null, Typeface.BOLD);
        milk_total.setTextSize(16);
        quantity_total.setTypeface(null, Typeface.BOLD);
        quantity_total.setTextSize(16);
        amount_total.setTypeface(null, Typeface.BOLD);
        amount_total.setTextSize(16);
        heading.addView(slno);
        heading.addView(date);
        heading.addView(sess);
        heading.addView(milk);
        heading.addView(qun);
        heading.addView(amount);
        heading.addView(remark);
        heading.setBackgroundColor(Color.parseColor("#f2752d"));
        total.addView(slno_total);
        total.addView(date_total);
        total.addView(session_total);
        total.addView(milk_total);
        total.addView(quantity_total);
        total.addView(amount_total);
        total.addView(remark_total);
        tablelayout1.addView(heading);

        // total
        slno_total.measure(0, 0);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED, so each view reports the natural width of
        // its text plus padding, even though nothing has been laid out yet.
        date_total.measure(0, 0);
        session_total.measure(0, 0);
        milk_total.measure(0, 0);
        quantity_total.measure(0, 0);
        amount_total.measure(0, 0);
        remark_total.measure(0, 0);

        // These are the starting widths of the total cells for the first row's comparison. After
        // each row, the end of the loop replaces three of them with remeasured values.
        int total_sldate = date_total.getMeasuredWidth();
        int total_session = session_total.getMeasuredWidth();
        int total_milkType = milk_total.getMeasuredWidth();
        int total_quan = quantity_total.getMeasuredWidth();
        int total_amount = amount_total.getMeasuredWidth();

        int actual_quan = 0, actual_amount = 0, actual_remark = 0;
        int slno_width = 0, date_width = 0, session_width = 0, milkType_width = 0, qun_width = 0, amount_width = 0, remark_width = 0;
        // With no records, neither detail rows nor the totals row are added, and tab stays empty
        // under the heading.
        if (c4_s.getCount() != 0) {

            for (int i = 0; i < c4_s.getCount(); i++) {

                c4_s.moveToPosition(i);
                TableRow detail = new TableRow(getActivity());
                TextView slno_det = new TextView(getActivity());
                TextView date_det = new TextView(getActivity());
                TextView sess_det = new TextView(getActivity());
                TextView qun_det = new TextView(getActivity());
                TextView milk_det = new TextView(getActivity());
                TextView amount_det = new TextView(getActivity());
                TextView remark_det = new TextView(getActivity());
                // Even rows (0, 2, 4...) are grey and odd rows are white.
                if (i % 2 == 0) {

                    detail.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    detail.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                slno_det.setPadding(5, 5, 5, 5);
                date_det.setPadding(10, 10, 10, 10);
                sess_det.setPadding(10, 10, 10, 10);
                qun_det.setPadding(10, 10, 10, 10);
                milk_det.setPadding(10, 10, 10, 10);
                amount_det.setPadding(10, 10, 10, 10);
                remark_det.setPadding(10, 10, 10, 10);

                qun_det.setGravity(Gravity.RIGHT);
                amount_det.setGravity(Gravity.RIGHT);

                slno_det.setTextColor(Color.parseColor("#FF0000"));
                date_det.setTextColor(Color.parseColor("#116212"));
                sess_det.setTextColor(Color.parseColor("#F204C6"));
                milk_det.setTextColor(Color.parseColor("#740995"));
                qun_det.setTextColor(Color.parseColor("#004d38"));
                amount_det.setTextColor(Color.parseColor("#ff0080"));
                remark_det.setTextColor(Color.parseColor("#F9760A"));

                // Serial numbers start at 1, not at the cursor position.
                slno_det.setText("" + (i + 1));

                String p = c4_s.getString(c4_s.getColumnIndex("date"));
                // stored as year-month-day, shown as day-month-year
                String[] separatedByDash = p.split("\\-");
                str_day = separatedByDash[2];
                str_month = separatedByDash[1];
                str_year = separatedByDash[0];
                date_det.setText(str_day + "-" + str_month + "-" + str_year);
                // getColumnIndex returns -1 for a name the cursor lacks. So c4_s must carry date,
                // session, milktype, quantity, amount and remarks.
                sess_det.setText(c4_s.getString(c4_s.getColumnIndex("session")));
                // The addView order below sets the column, and it follows the heading order of
                // milk type, quantity, then the currency column.
                milk_det.setText(c4_s.getString(c4_s.getColumnIndex("milktype")));

                qun_det.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("quantity"))));
                amount_det.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("amount"))));
                remark_det.setText(c4_s.getString(c4_s.getColumnIndex("remarks")));

                detail.addView(slno_det);
                detail.addView(date_det);
                detail.addView(sess_det);
                detail.addView(milk_det);
                detail.addView(qun_det);
                detail.addView(amount_det);
                detail.addView(remark_det);

                // Measured before any setWidth on these new cells, so the running maxima use the
                // natural text widths.
                slno_det.measure(0, 0);
                date_det.measure(0, 0);
                sess_det.measure(0, 0);
                milk_det.measure(0, 0);
                qun_det.measure(0, 0);
                amount_det.measure(0, 0);
                remark_det.measure(0, 0);

                int detail_slno = slno_det.getMeasuredWidth();
                int detail_date = date_det.getMeasuredWidth();
                int detail_session = sess_det.getMeasuredWidth();
                int detail_milkType = milk_det.getMeasuredWidth();
                int detail_qun = qun_det.getMeasuredWidth();
                int detail_amount = amount_det.getMeasuredWidth();
                int detail_remark = remark_det.getMeasuredWidth();

                // These hold the largest width among the rows built so far, including this one.
                // Rows already added to tab keep the width they were given.
                if (detail_slno > slno_width) {
                    slno_width = detail_slno;
                }
                if (detail_date > date_width) {
                    date_width = detail_date;
                }
                if (detail_session > session_width) {
                    session_width = detail_session;
                }
                if (detail_milkType > milkType_width) {
                    milkType_width = detail_milkType;
                }
                if (detail_qun > qun_width) {
                    qun_width = detail_qun;
                }
                if (detail_amount > amount_width) {
                    amount_width = detail_amount;
                }
                if (detail_remark > remark_width) {
                    remark_width = detail_remark;
                }

                // Once setWidth has been applied on an earlier row, it pins these cells' measured
                // width. From then on, the value read here is the width set on the previous row.
                slno.measure(0, 0);
                date.measure(0, 0);
                sess.measure(0, 0);
                milk.measure(0, 0);
                amount.measure(0, 0);
                remark.measure(0, 0);

                int heading_slno = slno.getMeasuredWidth();
                int heading_date = date.getMeasuredWidth();
                int heading_session = sess.getMeasuredWidth();
                int heading_milkType = milk.getMeasuredWidth();
                actual_quan = qun.getMeasuredWidth();
                actual_amount = amount.getMeasuredWidth();
                actual_remark = remark.getMeasuredWidth();

                // give each detail cell the widest of its column's detail, heading and total widths
                if (slno_width > heading_slno) {
                    slno_det.setWidth(slno_width);
                } else {
                    slno_det.setWidth(heading_slno);
                }
                if (date_width > heading_date) {
                    date_det.setWidth(date_width);
                } else {
                    date_det.setWidth(heading_date);
                }
                if (session_width > heading_session) {
                    sess_det.setWidth(session_width);
                } else {
                    sess_det.setWidth(heading_session);
                }
                // All three comparisons are strict. If two widths tie for largest, no branch runs
                // and this cell keeps its natural width. For example, detail 120, heading 120 and
                // total 80 leave it unsized.
                if ((milkType_width > heading_milkType) && (milkType_width > total_milkType)) {
                    milk_det.setWidth(milkType_width);
                } else if ((heading_milkType > milkType_width) && (heading_milkType > total_milkType)) {
                    milk_det.setWidth(heading_milkType);
                } else if ((total_milkType > milkType_width) && (total_milkType > heading_milkType)) {
                    milk_det.setWidth(total_milkType);
                }

                if ((qun_width > actual_quan) && (qun_width > total_quan)) {
                    qun_det.setWidth(qun_width);
                } else if ((actual_quan > qun_width) && (actual_quan > total_quan)) {
                    qun_det.setWidth(actual_quan);
                } else if ((total_quan > qun_width) && (total_quan > actual_quan)) {
                    qun_det.setWidth(total_quan);
                }

                if ((amount_width > actual_amount) && (amount_width > total_amount)) {
                    amount_det.setWidth(amount_width);
                } else if ((actual_amount > amount_width) && (actual_amount > total_amount)) {
                    amount_det.setWidth(actual_amount);
                } else if ((total_amount > amount_width) && (total_amount > actual_amount)) {
                    amount_det.setWidth(total_amount);
                }
                if (remark_width > actual_remark) {
                    remark_det.setWidth(remark_width);
                } else {
                    remark_det.setWidth(actual_remark);
                }
                tab.addView(detail);

                // Re-measured after this row's detail cells are sized, so the widths read here
                // include anything set on the previous row.
                slno.measure(0, 0);
                date.measure(0, 0);
                sess.measure(0, 0);
                milk.measure(0, 0);
                qun.measure(0, 0);
                amount.measure(0, 0);

                int slno_widt = slno.getMeasuredWidth();
                int date_widt = date.getMeasuredWidth();
                int sess_width = sess.getMeasuredWidth();
                int milk_widt = milk.getMeasuredWidth();
                int qun_widt = qun.getMeasuredWidth();
                int amount_widt = amount.getMeasuredWidth();
                int remark_widt = remark.getMeasuredWidth();

                slno_total.measure(0, 0);
                date_total.measure(0, 0);
                session_total.measure(0, 0);
                milk_total.measure(0, 0);
                quantity_total.measure(0, 0);
                amount_total.measure(0, 0);
                remark_total.measure(0, 0);

                int slno_tot_wdt = slno_total.getMeasuredWidth();
                int date_tot_wdt = date_total.getMeasuredWidth();
                int session_tot_wdt = session_total.getMeasuredWidth();
                int milkType_tot_wdt = milk_total.getMeasuredWidth();
                int qun_tot_wdt = quantity_total.getMeasuredWidth();
                int amount_tot_wdt = amount_total.getMeasuredWidth();

                // widen heading and total cells to match the detail columns
                if (slno_width > slno_widt) {
                    slno.setWidth(slno_width);
                } else {
                    slno.setWidth(slno_widt);
                }
                if (date_width > date_widt) {
                    date.setWidth(date_width);
                } else {
                    date.setWidth(date_widt);
                }
                if (session_width > sess_width) {
                    sess.setWidth(session_width);
                } else {
                    sess.setWidth(sess_width);
                }
                // The milk-type heading and its total cell are always given the same width, as are
                // the quantity and currency pairs below, so heading and totals line up over the
                // column. On a tie for largest, neither is changed.
                if ((milkType_width > milk_widt) && (milkType_width > milkType_tot_wdt)) {
                    milk.setWidth(milkType_width);
                    milk_total.setWidth(milkType_width);
                } else if ((milk_widt > milkType_width) && (milk_widt > milkType_tot_wdt)) {
                    milk.setWidth(milk_widt);
                    milk_total.setWidth(milk_widt);
                } else if ((milkType_tot_wdt > milkType_width) && (milkType_tot_wdt > milk_widt)) {
                    milk.setWidth(milkType_tot_wdt);
                    milk_total.setWidth(milkType_tot_wdt);
                }

                if ((qun_width > qun_widt) && (qun_width > qun_tot_wdt)) {
                    qun.setWidth(qun_width);
                    quantity_total.setWidth(qun_width);
                } else if ((qun_widt > qun_width) && (qun_widt > qun_tot_wdt)) {
                    qun.setWidth(qun_widt);
                    quantity_total.setWidth(qun_widt);
                } else if ((qun_tot_wdt > qun_width) && (qun_tot_wdt > qun_widt)) {
                    qun.setWidth(qun_tot_wdt);
                    quantity_total.setWidth(qun_tot_wdt);
                }

                if ((amount_width > amount_widt) && (amount_width > amount_tot_wdt)) {
                    amount.setWidth(amount_width);
                    amount_total.setWidth(amount_width);
                } else if ((amount_widt > amount_width) && (amount_widt > amount_tot_wdt)) {
                    amount.setWidth(amount_widt);
                    amount_total.setWidth(amount_widt);
                } else if ((amount_tot_wdt > amount_width) && (amount_tot_wdt > amount_widt)) {
                    amount.setWidth(amount_tot_wdt);
                    amount_total.setWidth(amount_tot_wdt);
                }
                if (remark_width > remark_widt) {
                    remark.setWidth(remark_width);
                } else {
                    remark.setWidth(remark_widt);
                }

                // Carried into the next row's comparison, so detail cells are measured against the
                // widened total cells.
                total_milkType = milkType_tot_wdt;
                total_quan = qun_tot_wdt;
                total_amount = amount_tot_wdt;

            }
            // The totals row is added after every detail row, so it is always the last row of tab.
            // Its widths come from the final iteration.
            tab.addView(total);
        }
    }

    /*
     * Builds the sales report: the header row goes into tablelayout1, one row per record
     * and the closing total row go into tab. Each column gets the widest of its header,
     * data and total widths so that both tables line up.
     */
    public void get_valuesall1() {
        // Both tables are cleared first so that calling this again rebuilds the report instead of
        // appending a second copy.
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        TableRow rowhead = new TableRow(getActivity());
        TableRow rowlast = new TableRow(getActivity());
        TextView snoh = new TextView(getActivity());
        TextView nameh = new TextView(getActivity());
        TextView dateh = new TextView(getActivity());
        TextView sesh = new TextView(getActivity());
        TextView quanh = new TextView(getActivity());
        TextView milkh = new TextView(getActivity());
        TextView amounth = new TextView(getActivity());
        TextView remarkh = new TextView(getActivity());

        TextView snov = new TextView(getActivity());
        TextView namev = new TextView(getActivity());
        TextView datev = new TextView(getActivity());
        TextView sesv = new TextView(getActivity());
        TextView totalv = new TextView(getActivity());
        TextView quanv = new TextView(getActivity());
        TextView amountv = new TextView(getActivity());
        TextView remarkv = new TextView(getActivity());

        snoh.setPadding(5, 5, 5, 5);
        nameh.setPadding(10, 10, 10, 10);
        dateh.setPadding(10, 10, 10, 10);
        sesh.setPadding(10, 10, 10, 10);
        milkh.setPadding(10, 10, 10, 10);
        quanh.setPadding(10, 10, 10, 10);
        amounth.setPadding(10, 10, 10, 10);
        remarkh.setPadding(10, 10, 10, 10);
        snov.setPadding(10, 10, 10, 10);
        namev.setPadding(10, 10, 10, 10);
        datev.setPadding(10, 10, 10, 10);
        sesv.setPadding(10, 10, 10, 10);
        totalv.setPadding(10, 10, 10, 10);
        quanv.setPadding(10, 10, 10, 10);
        amountv.setPadding(10, 10, 10, 10);
        remarkv.setPadding(10, 10, 10, 10);

        quanv.setGravity(Gravity.RIGHT);
        amountv.setGravity(Gravity.RIGHT);
        remarkv.setGravity(Gravity.RIGHT);
        quanh.setGravity(Gravity.RIGHT);
        amounth.setGravity(Gravity.RIGHT);

//-------------------------for header row
        snoh.setText("\u0bb5.\u0b8e\u0ba3\u0bcd ");
        nameh.setText("\u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bb0\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd");
        dateh.setText("\u0ba4\u0bc7\u0ba4\u0bbf");
        sesh.setText("\u0ba8\u0bc7\u0bb0\u0bae\u0bcd");
        milkh.setText("\u0baa\u0bbe\u0bb2\u0bcd \u0bb5\u0b95\u0bc8");
        quanh.setText("\u0b85\u0bb3\u0bb5\u0bc1" + Litre);
        // The header gets the curencytab suffix and the total gets the currency prefix. The
        // per-row amount cells carry no currency text.
        amounth.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remarkh.setText("\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd");

        // Only the first row's column 0 is read. If c2_s is empty, tot_quan keeps whatever it held
        // before, which is null on the first call.
        if (c2_s.getCount() != 0) {
            c2_s.moveToFirst();
            tot_quan = format.format(c2_s.getDouble(0));
        }
        // tot_amt_s is static, so an empty c3_s leaves the amount from an earlier report, or from
        // any other user of this field, in the total row.
        if (c3_s.getCount() != 0) {
            c3_s.moveToFirst();
            tot_amt_s = format.format(c3_s.getDouble(0));
        }

        snov.setText("");
        namev.setText("");
        datev.setText("");
        sesv.setText("");
        totalv.setText("\u0bae\u0bca\u0ba4\u0bcd\u0ba4\u0bae\u0bcd :");
        quanv.setText(tot_quan + Litre);
        amountv.setText(currency + tot_amt_s);

        snoh.setTextColor(Color.parseColor("#ffffff"));
        nameh.setTextColor(Color.parseColor("#ffffff"));
        dateh.setTextColor(Color.parseColor("#ffffff"));
        sesh.setTextColor(Color.parseColor("#ffffff"));
        milkh.setTextColor(Color.parseColor("#ffffff"));
        quanh.setTextColor(Color.parseColor("#ffffff"));
        amounth.setTextColor(Color.parseColor("#ffffff"));
        remarkh.setTextColor(Color.parseColor("#ffffff"));
        totalv.setTextColor(Color.parseColor("#004d38"));
        quanv.setTextColor(Color.parseColor("#ff0080"));
        amountv.setTextColor(Color.parseColor("#000080"));

        snoh.setTypeface(null, Typeface.BOLD);
        nameh.setTypeface(null, Typeface.BOLD);
        dateh.setTypeface(null, Typeface.BOLD);
        sesh.setTypeface(null, Typeface.BOLD);
        milkh.setTypeface(null, Typeface.BOLD);
        quanh.setTypeface(null, Typeface.BOLD);
        amounth.setTypeface(null, Typeface.BOLD);
        remarkh.setTypeface(null, Typeface.BOLD);

        totalv.setTypeface(null, Typeface.BOLD);
        totalv.setTextSize(16);

        quanv.setTypeface(null, Typeface.BOLD);
        quanv.setTextSize(16);

        amountv.setTypeface(null, Typeface.BOLD);
        amountv.setTextSize(16);

        rowhead.addView(snoh);
        rowhead.addView(nameh);
        rowhead.addView(dateh);
        rowhead.addView(sesh);
        rowhead.addView(milkh);
        rowhead.addView(quanh);
        rowhead.addView(amounth);
        rowhead.addView(remarkh);

        rowhead.setBackgroundColor(Color.parseColor("#f2752d"));

        rowlast.addView(snov);
        rowlast.addView(namev);
        rowlast.addView(datev);
        rowlast.addView(sesv);
        rowlast.addView(totalv);
        rowlast.addView(quanv);
        rowlast.addView(amountv);
        rowlast.addView(remarkv);

        tablelayout1.addView(rowhead);

        //view to get the max width of the last row
        snov.measure(0, 0);
        namev.measure(0, 0);
        datev.measure(0, 0);
        sesv.measure(0, 0);
        totalv.measure(0, 0);
        quanv.measure(0, 0);
        amountv.measure(0, 0);
        // These are the total-row widths used to size the data cells during the loop.
        int sno_widthv = snov.getMeasuredWidth();
        int name_widthv = namev.getMeasuredWidth();
        int date_widthv = datev.getMeasuredWidth();
        int ses_widthv = sesv.getMeasuredWidth();
        int total_widthv = totalv.getMeasuredWidth();
        int quan_widthv = quanv.getMeasuredWidth();
        int amount_widthv = amountv.getMeasuredWidth();

        // With no records, neither the data rows nor the total row are added and no widths are
        // set, so only the header row in tablelayout1 is shown.
        if (c4_s.getCount() != 0) {
            int milk_widthmax = 0;
            int date_widthmax = 0;
            int i = 0;
            int ses_widthmax = 0;
            int name_widthmax = 0;
            int amount_widthmax = 0;
            int remark_widthmax = 0;
            int quan_widthmax = 0;
            int sno_widthmax = 0;

            // Rows are visited by absolute position, so the cursor's current position before the
            // call does not matter.
            while (i < c4_s.getCount()) {

                c4_s.moveToPosition(i);
                TableRow row1 = new TableRow(getActivity());
                TextView sno_text = new TextView(getActivity());
                TextView name_text = new TextView(getActivity());
                TextView date_text = new TextView(getActivity());
                TextView ses_text = new TextView(getActivity());
                TextView milk_text = new TextView(getActivity());
                TextView quan_text = new TextView(getActivity());
                TextView amount_text = new TextView(getActivity());
                TextView remark_text = new TextView(getActivity());

/* It is used for alternate Row Color in Table Layout*/
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    row1.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                sno_text.setPadding(5, 5, 5, 5);
                name_text.setPadding(10, 10, 10, 10);
                date_text.setPadding(10, 10, 10, 10);
                ses_text.setPadding(10, 10, 10, 10);
                milk_text.setPadding(10, 10, 10, 10);
                quan_text.setPadding(10, 10, 10, 10);
                amount_text.setPadding(10, 10, 10, 10);
                remark_text.setPadding(10, 10, 10, 10);

                quan_text.setGravity(Gravity.RIGHT);
                amount_text.setGravity(Gravity.RIGHT);

                sno_text.setTextColor(Color.parseColor("#FF0000"));
                name_text.setTextColor(Color.parseColor("#116212"));
                date_text.setTextColor(Color.parseColor("#F204C6"));
                ses_text.setTextColor(Color.parseColor("#740995"));
                milk_text.setTextColor(Color.parseColor("#004d38"));
                quan_text.setTextColor(Color.parseColor("#ff0080"));
                amount_text.setTextColor(Color.parseColor("#000080"));
                remark_text.setTextColor(Color.parseColor("#F9760A"));

                // The counter is bumped before the serial number is set, so serial numbers run
                // 1..count, while the colour test above still sees the zero-based position. The
                // first row is therefore grey.
                i++;
                sno_text.setText("" + i);

                //find name of client
                String cus_id = c4_s.getString(c4_s.getColumnIndex("cid"));
                // This runs one lookup per record. If no client row matches cid, the name cell
                // stays empty but the row is still added.
                Cursor select = milkdb.rawQuery("select name from sel_client where id=?", new String[]{cus_id});
                if (select.getCount() != 0) {
                    select.moveToFirst();
                    name_text.setText(select.getString(select.getColumnIndex("name")));
                }
                select.close();

                String datefor = c4_s.getString(c4_s.getColumnIndex("date"));
                // The stored date must be year-month-day split by '-'. It is shown as
                // day-month-year. A value with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] date = datefor.split("\\-");
                str_day = date[2];
                str_month = date[1];
                str_year = date[0];
                date_text.setText(str_day + "-" + str_month + "-" + str_year);

                ses_text.setText(c4_s.getString(c4_s.getColumnIndex("session")));

                milk_text.setText(c4_s.getString(c4_s.getColumnIndex("milktype")));

                // Row values and totals go through the same shared format, so their widths compare
                // on equal terms.
                quan_text.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("quantity"))));
                amount_text.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("amount"))));
                remark_text.setText(c4_s.getString(c4_s.getColumnIndex("remarks")));

                row1.addView(sno_text);
                row1.addView(name_text);
                row1.addView(date_text);
                row1.addView(ses_text);
                row1.addView(milk_text);
                row1.addView(quan_text);
                row1.addView(amount_text);
                row1.addView(remark_text);

                sno_text.measure(0, 0);
                name_text.measure(0, 0);
                date_text.measure(0, 0);
                ses_text.measure(0, 0);
                milk_text.measure(0, 0);
                quan_text.measure(0, 0);
                amount_text.measure(0, 0);
                remark_text.measure(0, 0);

                int sno_width = sno_text.getMeasuredWidth();
                int name_width = name_text.getMeasuredWidth();
                int date_width = date_text.getMeasuredWidth();
                int ses_width = ses_text.getMeasuredWidth();
                int milk_width = milk_text.getMeasuredWidth();
                int quan_width = quan_text.getMeasuredWidth();
                int amount_width = amount_text.getMeasuredWidth();
                int remark_width = remark_text.getMeasuredWidth();

                // These are running maxima over the rows built so far, so a row's width is set
                // from the widest cell up to and including that row, not from the whole report.
                if (sno_width > sno_widthmax) {
                    sno_widthmax = sno_width;
                }
                if (name_width > name_widthmax) {
                    name_widthmax = name_width;
                }
                if (date_width > date_widthmax) {
                    date_widthmax = date_width;
                }
                if (ses_width > ses_widthmax) {
                    ses_widthmax = ses_width;
                }
                if (milk_width > milk_widthmax) {
                    milk_widthmax = milk_width;
                }
                if (quan_width > quan_widthmax) {
                    quan_widthmax = quan_width;
                }
                if (amount_width > amount_widthmax) {
                    amount_widthmax = amount_width;
                }
                if (remark_width > remark_widthmax) {
                    remark_widthmax = remark_width;
                }

                //for header row width
                snoh.measure(0, 0);
                nameh.measure(0, 0);
                dateh.measure(0, 0);
                sesh.measure(0, 0);
                milkh.measure(0, 0);
                quanh.measure(0, 0);
                amounth.measure(0, 0);
                remarkh.measure(0, 0);

                int sno_widthh = snoh.getMeasuredWidth();
                int name_widthh = nameh.getMeasuredWidth();
                int date_widthh = dateh.getMeasuredWidth();
                int ses_widthh = sesh.getMeasuredWidth();
                int milk_widthh = milkh.getMeasuredWidth();
                int quan_widthh = quanh.getMeasuredWidth();
                int amount_widthh = amounth.getMeasuredWidth();
                int remark_widthh = remarkh.getMeasuredWidth();

                //check the condition for header row
                if (sno_widthmax > sno_widthh && sno_widthmax > sno_widthv) {
                    sno_text.setWidth(sno_widthmax);
                } else if (sno_widthh > sno_widthmax && sno_widthh > sno_widthv) {
                    sno_text.setWidth(sno_widthh);
                } else if (sno_widthv > sno_widthmax && sno_widthv > sno_widthh) {
                    sno_text.setWidth(sno_widthv);
                }
                //check the condition for header row
                if (name_widthmax > name_widthh && name_widthmax > name_widthv) {
                    name_text.setWidth(name_widthmax);
                } else if (name_widthh > name_widthmax && name_widthh > name_widthv) {
                    name_text.setWidth(name_widthh);
                } else if (name_widthv > name_widthmax && name_widthv > name_widthh) {
                    name_text.setWidth(name_widthv);
                }
                //check the condition for header row
                if (date_widthmax > date_widthh && date_widthmax > date_widthv) {
                    date_text.setWidth(date_widthmax);
                } else if (date_widthh > date_widthmax && date_widthh > date_widthv) {
                    date_text.setWidth(date_widthh);
                } else if (date_widthv > date_widthmax && date_widthv > date_widthh) {
                    date_text.setWidth(date_widthv);
                }
                //check the condition for header row
                if (ses_widthmax > ses_widthh && ses_widthmax > ses_widthv) {
                    ses_text.setWidth(ses_widthmax);
                } else if (ses_widthh > ses_widthmax && ses_widthh > ses_widthv) {
                    ses_text.setWidth(ses_widthh);
                } else if (ses_widthv > ses_widthmax && ses_widthv > ses_widthh) {
                    ses_text.setWidth(ses_widthv);
                }
                //check the condition for header row
                if (milk_widthmax > milk_widthh && milk_widthmax > total_widthv) {
                    milk_text.setWidth(milk_widthmax);
                } else if (milk_widthh > milk_widthmax && milk_widthh > total_widthv) {
                    milk_text.setWidth(milk_widthh);
                } else if (total_widthv > milk_widthmax && total_widthv > milk_widthh) {
                    milk_text.setWidth(total_widthv);
                }
                //check the condition for header row
                if (quan_widthmax > quan_widthh && quan_widthmax > quan_widthv) {
                    quan_text.setWidth(quan_widthmax);
                } else if (quan_widthh > quan_widthmax && quan_widthh > quan_widthv) {
                    quan_text.setWidth(quan_widthh);
                } else if (quan_widthv > quan_widthmax && quan_widthv > quan_widthh) {
                    quan_text.setWidth(quan_widthv);
                }
                //check the condition for header row
                if (amount_widthmax > amount_widthh && amount_widthmax > amount_widthv) {
                    amount_text.setWidth(amount_widthmax);
                } else if (amount_widthh > amount_widthmax && amount_widthh > amount_widthv) {
                    amount_text.setWidth(amount_widthh);
                } else if (amount_widthv > amount_widthmax && amount_widthv > amount_widthh) {
                    amount_text.setWidth(amount_widthv);
                }
                //check the condition for header row
                if (remark_widthmax > remark_widthh) {
                    remark_text.setWidth(remark_widthmax);
                } else {
                    remark_text.setWidth(remark_widthh);
                }

                tab.addView(row1);
            }

            // The total row is appended after every data row so it stays last in tab and shares
            // its column layout.
            tab.addView(rowlast);

            //for header
            snoh.measure(0, 0);
            nameh.measure(0, 0);
            dateh.measure(0, 0);
            sesh.measure(0, 0);
            milkh.measure(0, 0);
            quanh.measure(0, 0);
            amounth.measure(0, 0);
            remarkh.measure(0, 0);
            int sno_widthh = snoh.getMeasuredWidth();
            int name_widthh = nameh.getMeasuredWidth();
            int date_widthh = dateh.getMeasuredWidth();
            int ses_widthh = sesh.getMeasuredWidth();
            int milk_widthh = milkh.getMeasuredWidth();
            int quan_widthh = quanh.getMeasuredWidth();
            int amount_widthh = amounth.getMeasuredWidth();
            int remark_widthh = remarkh.getMeasuredWidth();

            snov.measure(0, 0);
            namev.measure(0, 0);
            datev.measure(0, 0);
            sesv.measure(0, 0);
            totalv.measure(0, 0);
            quanv.measure(0, 0);
            amountv.measure(0, 0);
            int sno_widthlast = snov.getMeasuredWidth();
            int name_widthlast = namev.getMeasuredWidth();
            int date_widthlast = datev.getMeasuredWidth();
            int ses_widthlast = sesv.getMeasuredWidth();
            int total_widthlast = totalv.getMeasuredWidth();
            int quan_widthlast = quanv.getMeasuredWidth();
            int amount_widthlast = amountv.getMeasuredWidth();

            //check the condition for last tot row
            if (sno_widthmax > sno_widthh && sno_widthmax > sno_widthlast) {
                snoh.setWidth(sno_widthmax);
                snov.setWidth(sno_widthmax);
            } else if (sno_widthh > sno_widthmax && sno_widthh > sno_widthlast) {
                snoh.setWidth(sno_widthh);
                snov.setWidth(sno_widthh);
            } else if (sno_widthlast > sno_widthmax && sno_widthlast > sno_widthh) {
                snoh.setWidth(sno_widthlast);
                snov.setWidth(sno_widthlast);
            }
            //check the condition for last tot row
            if (name_widthmax > name_widthh && name_widthmax > name_widthlast) {
                nameh.setWidth(name_widthmax);
                namev.setWidth(name_widthmax);
            } else if (name_widthh > name_widthmax && name_widthh > name_widthlast) {
                nameh.setWidth(name_widthh);
                namev.setWidth(name_widthh);
            } else if (name_widthlast > name_widthmax && name_widthlast > name_widthh) {
                nameh.setWidth(name_widthlast);
                namev.setWidth(name_widthlast);
            }
            //check the condition for last tot row
            if (date_widthmax > date_widthh && date_widthmax > date_widthlast) {
                dateh.setWidth(date_widthmax);
                datev.setWidth(date_widthmax);
            } else if (date_widthh > date_widthmax && date_widthh > date_widthlast) {
                dateh.setWidth(date_widthh);
                datev.setWidth(date_widthh);
            } else if (date_widthlast > date_widthmax && date_widthlast > date_widthh) {
                dateh.setWidth(date_widthlast);
                datev.setWidth(date_widthlast);
            }
            //check the condition for last tot row
            if (ses_widthmax > ses_widthh && ses_widthmax > ses_widthlast) {
                sesh.setWidth(ses_widthmax);
                sesv.setWidth(ses_widthmax);
            } else if (ses_widthh > ses_widthmax && ses_widthh > ses_widthlast) {
                sesh.setWidth(ses_widthh);
                sesv.setWidth(ses_widthh);
            } else if (ses_widthlast > ses_widthmax && ses_widthlast > ses_widthh) {
                sesh.setWidth(ses_widthlast);
                sesv.setWidth(ses_widthlast);
            }
            //check the condition for last tot row
            if (milk_widthmax > milk_widthh && milk_widthmax > total_widthlast) {
                milkh.setWidth(milk_widthmax);
                totalv.setWidth(milk_widthmax);
            } else if (milk_widthh > milk_widthmax && milk_widthh > total_widthlast) {
                milkh.setWidth(milk_widthh);
                totalv.setWidth(milk_widthh);
            } else if (total_widthlast > milk_widthmax && total_widthlast > milk_widthh) {
                milkh.setWidth(total_widthlast);
                totalv.setWidth(total_widthlast);
            }
            //check the condition for last tot row
            if (quan_widthmax > quan_widthh && quan_widthmax > quan_widthlast) {
                quanh.setWidth(quan_widthmax);
                quanv.setWidth(quan_widthmax);
            } else if (quan_widthh > quan_widthmax && quan_widthh > quan_widthlast) {
                quanh.setWidth(quan_widthh);
                quanv.setWidth(quan_widthh);
            } else if (quan_widthlast > quan_widthmax && quan_widthlast > quan_widthh) {
                quanh.setWidth(quan_widthlast);
                quanv.setWidth(quan_widthlast);
            }
            //check the condition for last tot row
            if (amount_widthmax > amount_widthh && amount_widthmax > amount_widthlast) {
                amounth.setWidth(amount_widthmax);
                amountv.setWidth(amount_widthmax);
            } else if (amount_widthh > amount_widthmax && amount_widthh > amount_widthlast) {
                amounth.setWidth(amount_widthh);
                amountv.setWidth(amount_widthh);
            } else if (amount_widthlast > amount_widthmax && amount_widthlast > amount_widthh) {
                amounth.setWidth(amount_widthlast);
                amountv.setWidth(amount_widthlast);
            }
            //check the condition for last tot row
            if (remark_widthmax > remark_widthh) {
                remarkh.setWidth(remark_widthmax);
            } else {
                remarkh.setWidth(remark_widthh);
            }
        }
    }

    public void Spinadap_client() {
        // Clearing both lists first keeps repeated calls from stacking duplicate entries.
        ctype.clear();
        cid.clear();
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        // ids for the two header entries
        cid.add(0);
        cid.add(0);
        // distinct gives each client one spinner entry however many milk records it has.
        c_s = milkdb.rawQuery("select distinct cid from sel_addmilk", null);

        if (c_s.getCount() != 0) {
            for (int i = 0; i < c_s.getCount(); i++) {
                c_s.moveToPosition(i);
                int c1 = c_s.getInt(c_s.getColumnIndex("cid"));
                // A cid and its label are added together only when sel_client has a matching
                // row, so the two lists always line up by index.
                Cursor cs = milkdb.rawQuery("select name from sel_client where id='" + c1 + "'", null);
                if (cs.getCount() != 0) {
                    cs.moveToFirst();
                    String sn = cs.getString(cs.getColumnIndex("name"));
                    cid.add(c1);
                    ctype.add(sn);
                }
                cs.close();
            }
        }
        c_s.close();
        cadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ctype) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates the constructor layout, which is the same dropdown layout
                // set below, so rows look the same either way.
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);

                // Colours cycle by position: 0, 3, 6 are green, other even positions (2, 4, 8)
                // pink, other odd ones (1, 5, 7) orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else {
                    if (position % 2 == 0) {
                        tv.setTextColor(Color.parseColor("#F204C6"));
                    } else {
                        tv.setTextColor(Color.parseColor("#F9760A"));
                    }
                }
                return v;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLUE);
                return v;
            }
        };

        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }

    public void retrieve() {
        // Clearing first lets this run again without duplicating the five fixed entries, whose
        // order fixes each option's position.
        type.clear();

        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);

                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else {
                    if (position % 2 == 0) {
                        tv.setTextColor(Color.parseColor("#F204C6"));
                    } else {
                        tv.setTextColor(Color.parseColor("#F9760A"));
                    }
                }
                return v;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.WHITE);
                return v;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_milk.setAdapter(adapter);
    }
}
