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
    public static int No_r1_s;
    public static Cursor c2_s;
    public static Cursor c3_s;
    public static Cursor c4_s;
    public static Cursor c_s;
    public static int ch1_s;
    public static String curtype;
    public static String dt11_s;
    public static String dt22_s;
    public static File file_s;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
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
    SharedPreference sp = new SharedPreference();
    int hide_mul1 = 0;
    String Litter = " (\u2113)";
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

    String str, str_month, str_day, str_year;

    String strclient;


    TextView seller_address;

    Calendar calendar;
    Calendar cal, cal1;
    int day, month, year;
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

        sp2 = getActivity().getSharedPreferences("MyPref", 0);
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
        // current year. For example, type "2" with last month gives "2f". A type change alone
        // stores only the digit. The all-records period always stores "0h", whatever the type.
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
                int k = select_s.getInt(select_s.getColumnIndex("cid"));

                c_s = milkdb.rawQuery("select * from sel_client where id='" + k + "'", null);

                // If sel_client has no row for this id, singleclientname keeps its earlier value.
                // It is null on a fresh instance, so the label shows " null".
                if (c_s.getCount() != 0) {

                    c_s.moveToFirst();
                    singleclientname = c_s.getString(c_s.getColumnIndex("name"));
                    ctype.add(singleclientname);
                }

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

                    } else {

                        No_r1_s = 1;
                        dt11_s = null;
                        dt22_s = null;
                        my1_s = null;
                        ty1_s = null;

                        // cid.get(position) needs cid to be indexed like the spinner's items,
                        // placeholder and "அனைத்தும்" included. If a spinner position has no
                        // matching entry in cid, this call throws.
                        Cursor select = milkdb.rawQuery("select * from sel_addmilk where cid='" + String.valueOf(cid.get(position)) + "' ", null);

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
                    // that digit alone. It then reruns the current period.
                    str = parent.getItemAtPosition(posi).toString();
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);

                    // card_view2 is hidden before reloading, so it does not stay visible over
                    // fresh results.
                    card_view2.setVisibility(View.GONE);

                    if (str.equals("அனைத்தும்")) {

                        No_r1_s = 1;
                        ty1_s = null;
                        ch1_s = 0;
                        set_mfun1 = "0";
                        set_filfun1 = "0";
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


                    } else if (str.equals("பசு மாடு")) {


                        // ty1_s gets the exact spinner label, so the label text and these branches
                        // must stay identical for a type to match.
                        No_r1_s = 1;
                        ty1_s = "பசு மாடு";
                        ch1_s = 1;
                        set_mfun1 = "1";
                        set_filfun1 = "1";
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


                    } else if (str.equals("எருமை மாடு")) {


                        No_r1_s = 1;
                        ty1_s = "எருமை மாடு";
                        ch1_s = 2;
                        set_mfun1 = "2";
                        set_filfun1 = "2";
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

                    } else if (str.equals("காலை வேளை")) {


                        No_r1_s = 1;
                        ty1_s = "காலை வேளை";
                        ch1_s = 3;
                        set_mfun1 = "3";
                        set_filfun1 = "3";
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


                    } else if (str.equals("மாலை வேளை")) {

                        No_r1_s = 1;
                        ty1_s = "மாலை வேளை";
                        ch1_s = 4;
                        set_mfun1 = "4";
                        set_filfun1 = "4";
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
}
