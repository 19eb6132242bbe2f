package brinoria.milkmanagement.activites;

import android.annotation.SuppressLint;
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

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

/**
 * This fragment shows the buyer milk report from buy_addmilk, with client names taken from
 * buy_client. A client chooser, a milk-type spinner, a period filter and a sort menu select the
 * rows. The period filter and the sort menu are each stored as codes that the loader methods read.
 */
@SuppressLint({"SetTextI18n", "Range"})
public class Buyer_milkreport_new extends Fragment {
    DateFormat dateFormat;
    Calendar calendar;
    Calendar cal, cal1;
    DatePickerDialog datePickerDialog;
    ArrayList<String> type = new ArrayList<>();

    String[] types;
    ArrayAdapter<String> adapter;

    ArrayAdapter<String> cadapter;
    public static SQLiteDatabase milkdb;
    public static Cursor c2, c22, c33, c44;
    String str, str_month, str_year, str_day, curencytab, currency;
    public static String str_month1, str_year1, str_day1, tot_amt;

    int day, month, year;
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();

    String strclient, singleclientname, tot_quan;

    ImageView img_sort, datepic1, datepic2, filter;
    int selectedclientid, singleclientid;
    LinearLayout lin_singleclient, lin_client;
    TextView txt_disp1, txt_getdate1, txt_getdate2;
    TextView seller_address, txt_singleclient, txt_disp_option;

    String seller_address_string = "";
    SearchableSpinner spin_client;
    String bb_sort1;
    public static File myDir, file;
    // set_mfun1 holds the milk-type digit "0" to "4", copied from ch1 by the type spinner.
    // set_filfun1 is that digit followed by a period letter: a custom range, b today, c yesterday,
    // d last seven days, e current month, f last month, g current year. The "all" period always
    // stores "0h" whatever the type. For example, type "3" with the current-month filter gives
    // "3e". The type spinner stores the bare digit with no letter.
    String set_filfun1, set_mfun1;
    SharedPreference sp = new SharedPreference();
    Spinner spin_milk;
    LinearLayout lin_spin;
    int flag1, flagc1;
    SharedPreferences sp2;
    SharedPreferences.Editor editor;
    // flg_d is 0 only after the today or yesterday filter. In that state the sort popup disables
    // its first two entries. Every other filter and every type change sets it back to 1.
    int flg_d, flg_t;
    int hide_mul1 = 0;

    LinearLayout lini, lin1, lindate, lin_tab;
    CardView card_view2;
    TableLayout tablelayout1, tab;
    // popup_filtter_id records the active period filter: 0 custom range, 1 today, 2 yesterday, 3
    // last seven days (the default), 4 current month, 5 last month, 6 current year, 7 all. The
    // type spinner uses it to rerun the matching loader, so any new period needs an id here and a
    // branch in every type case.
    int popup_filtter_id = 3;
    public static String my1, dt11, dt22, ty1, curtype;
    public static DecimalFormat format;
    String Litter = " (ℓ)";

    public static int No_r1;
    public static int Cl1;
    public static int ch1;
    public static int pdfi;
    public static File saveFile1;

    @SuppressLint("Recycle")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.selmilkreport, container, false);

        // There is no grouping separator, at most two decimals, and no trailing zeros. For
        // example, 12.5 formats as "12.5", 3.456 as "3.46" and 1234567.0 as "1234567".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // The database handle, the cursors and several report fields are public static. Their
        // values outlive this fragment and are visible to other classes.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        sp2 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp2.edit();

        // curtype is read from the "ctype" preference and is empty when that key was never
        // written.
        curtype = sp2.getString("ctype", "");

        card_view2 = v.findViewById(R.id.card_view2);
        spin_milk = v.findViewById(R.id.spin_milk);
        filter = v.findViewById(R.id.filter);
        lini = v.findViewById(R.id.lini);
        lin1 = v.findViewById(R.id.lin1);

        lin_tab = v.findViewById(R.id.lin_tab);
        lindate = v.findViewById(R.id.lindate);
        tablelayout1 = v.findViewById(R.id.table_layout1);
        tab = v.findViewById(R.id.tab);
        txt_disp1 = v.findViewById(R.id.txt_disp1);
        txt_getdate1 = v.findViewById(R.id.txt_getdate1);
        txt_getdate2 = v.findViewById(R.id.txt_getdate2);
        datepic1 = v.findViewById(R.id.datepic1);
        datepic2 = v.findViewById(R.id.datepic2);
        img_sort = v.findViewById(R.id.img_sort);
        seller_address = v.findViewById(R.id.seller_address);
        txt_disp_option = v.findViewById(R.id.txt_disp_option);
        seller_address.setVisibility(View.GONE);

        lin_client = v.findViewById(R.id.lin_client);
        lin_singleclient = v.findViewById(R.id.lin_singleclient);
        lin_spin = v.findViewById(R.id.lin_spin);
        txt_singleclient = v.findViewById(R.id.txt_singleclient);

        spin_client = v.findViewById(R.id.spin_client);
        // Cl1 and No_r1 are reset before counting so no value from an earlier screen survives.
        // No_r1 is 1 while a scope with entries is shown and 0 when the empty card is up.
        Cl1 = 0;
        No_r1 = 0;
        // The number of distinct client ids in buy_addmilk decides the layout. Exactly one shows a
        // fixed client label and loads the last seven days at once. More than one shows the
        // searchable client spinner. None shows the empty card.
        Cursor clientdb = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
        Cl1 = clientdb.getCount();
        set_mfun1 = "0";
        set_filfun1 = "0";
        // With a count of 1 this loop runs once. It leaves singleclientid and cid holding that
        // single id.
        if (clientdb.getCount() == 1) {
            No_r1 = 1;
            cid.clear();
            ctype.clear();
            for (int i = 0; i < clientdb.getCount(); i++) {
                clientdb.moveToPosition(i);
                singleclientid = clientdb.getInt(clientdb.getColumnIndex("cid"));
                cid.add(singleclientid);
                int cid1 = clientdb.getInt(clientdb.getColumnIndex("cid"));

                // If no buy_client row matches the id, singleclientname keeps its earlier value
                // and ctype stays empty. The label then shows that earlier value.
                c2 = milkdb.rawQuery("select * from buy_client where id='" + cid1 + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname = c2.getString(c2.getColumnIndex("name"));
                    ctype.add(singleclientname);
                }
            }
            strclient = singleclientname;
            selectedclientid = singleclientid;
            txt_singleclient.setText(" " + strclient);
            lin_singleclient.setVisibility(View.VISIBLE);
            lin_client.setVisibility(View.GONE);
            lini.setVisibility(View.VISIBLE);
            retrieve();
            popup_filtter_id = 3;
            txt_disp_option.setText("கடைசி 7 நாட்கள்");
            No_r1 = 1;
            // The custom range, month and type filters are cleared here so the loaders do not
            // apply a range left from an earlier selection.
            dt11 = null;
            dt22 = null;
            my1 = null;
            ty1 = null;
            lindate.setVisibility(View.GONE);
            card_view2.setVisibility(View.GONE);
            flg_d = 1;
            lastsevenrecords();
            // The one-client view starts on the last-seven-days period, so the type digit is
            // paired with "d".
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
        } else if (clientdb.getCount() > 1) {
            Spinadap_client();
            lin_client.setVisibility(View.VISIBLE);
            lin_singleclient.setVisibility(View.GONE);
        } else {
            No_r1 = 0;
            lini.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            lini.setVisibility(View.VISIBLE);
        }

        // Selecting the "Choose Seller" entry does nothing. Any other entry resets the range and
        // type state and reloads the last seven days for the chosen scope.
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                if (!strclient.equals("Choose Seller")) {
                    No_r1 = 1;
                    dt11 = null;
                    dt22 = null;
                    my1 = null;
                    ty1 = null;
                    // The all-clients entry checks the whole buy_addmilk table rather than one
                    // client id. An empty table shows the empty card instead of loading.
                    if (strclient.equals("அனைத்தும்")) {
                        if (milkdb.rawQuery("select * from buy_addmilk", null).getCount() == 0) {
                            No_r1 = 0;
                            lini.setVisibility(View.GONE);
                            card_view2.setVisibility(View.VISIBLE);
                        } else {
                            lini.setVisibility(View.VISIBLE);
                            retrieve();
                            popup_filtter_id = 3;
                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                            No_r1 = 1;
                            dt11 = null;
                            dt22 = null;
                            my1 = null;
                            ty1 = null;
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
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        ty1 = null;
                        // This relies on cid holding the client id at the same index as the
                        // spinner item at position. The list must be filled in the same order as
                        // the spinner adapter, or the wrong client's rows are counted.
                        if (milkdb.rawQuery("select * from buy_addmilk where cid='" + cid.get(position) + "' ", null).getCount() == 0) {
                            No_r1 = 0;
                            lini.setVisibility(View.GONE);
                            card_view2.setVisibility(View.VISIBLE);
                        } else {
                            // selectedclientid only moves to the chosen client when that client
                            // has entries. If the client has none, the previous id stays and only
                            // the empty card is shown.
                            selectedclientid = cid.get(position);
                            lini.setVisibility(View.VISIBLE);
                            retrieve();
                            popup_filtter_id = 3;
                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                            No_r1 = 1;
                            dt11 = null;
                            dt22 = null;
                            my1 = null;
                            ty1 = null;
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

        // This runs after the one-client branch above. Any letter code that branch stored in
        // set_filfun1 is replaced here by "0" until a menu choice or type change sets it again.
        set_mfun1 = "0";
        set_filfun1 = "0";
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort popup is offered only when buy_addmilk has at least one client id. With
                // an empty table a centred toast is shown instead.
                Cursor cursor = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
                if (cursor.getCount() != 0) {
                    IconizedMenu popupMenu = new IconizedMenu(getActivity(), v);
                    Menu menu = popupMenu.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu, menu);
                    // The first two entries of the sort menu are enabled or disabled by flg_d on
                    // every open. The menu is built fresh each time, so no state carries over
                    // between popups.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each sort item writes its own code under the "sort" preference
                            // before sortcondition() runs, so the stored code is already current
                            // when that method reads it. Codes: asort_date "1", dsort_date "0",
                            // dsort_quan "2", asort_quan "3", dsort_price "4", asort_price "5".
                            switch (item.getItemId()) {
                                case R.id.asort_date:
                                    sp.putString(getActivity(), "sort", "1");
                                    sortcondition();
                                    break;
                                case R.id.dsort_date:
                                    sp.putString(getActivity(), "sort", "0");
                                    sortcondition();
                                    break;
                                case R.id.dsort_quan:
                                    sp.putString(getActivity(), "sort", "2");
                                    sortcondition();
                                    break;
                                case R.id.asort_quan:
                                    sp.putString(getActivity(), "sort", "3");
                                    sortcondition();
                                    break;
                                case R.id.dsort_price:
                                    sp.putString(getActivity(), "sort", "4");
                                    sortcondition();
                                    break;
                                case R.id.asort_price:
                                    sp.putString(getActivity(), "sort", "5");
                                    sortcondition();
                                    break;
                                default:
                                    break;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // The type spinner and the filter menus are wired only when at least one client has
        // entries. Otherwise the empty card is shown and these listeners are never set.
        if (clientdb.getCount() != 0) {
            spin_milk.setSelection(0);
            spin_milk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each type choice sets ty1 (null for the all-types entry), ch1 to 0 to 4 and
                    // set_mfun1 to the same digit, then reruns the loader for the current period.
                    // For the "all" period, each type calls its own loader instead of
                    // allrecords1(). Only the all-types entry also zeroes pdfi and stores "0h".
                    str = parent.getItemAtPosition(position).toString();
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                    card_view2.setVisibility(View.GONE);
                    if (str.equals("அனைத்தும்")) {
                        No_r1 = 1;
                        ty1 = null;
                        ch1 = 0;
                        set_mfun1 = "0";
                        set_filfun1 = "0";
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
                            ch1 = 0;
                            pdfi = 0;
                            set_filfun1 = "0h";
                            allrecords1();
                        } else if (popup_filtter_id == 0) {
                            // The custom period only loads once both dates exist. Otherwise a
                            // toast asks for both dates and the table keeps whatever it showed
                            // before.
                            if (dt11 != null && dt22 != null) {
                                datebw();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } else if (str.equals("பசு மாடு")) {
                        No_r1 = 1;
                        ty1 = "பசு மாடு";
                        ch1 = 1;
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
                            if (dt11 != null && dt22 != null) {
                                datebw();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } else if (str.equals("எருமை மாடு")) {
                        No_r1 = 1;
                        ty1 = "எருமை மாடு";
                        ch1 = 2;
                        set_mfun1 = "2";
                        set_filfun1 = "2";
                        flg_d = 1;
                        ty1 = "எருமை மாடு";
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
                            if (dt11 != null && dt22 != null) {
                                datebw();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } else if (str.equals("காலை வேளை")) {
                        No_r1 = 1;
                        ty1 = "காலை வேளை";
                        ch1 = 3;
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
                            if (dt11 != null && dt22 != null) {
                                datebw();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }

                    } else if (str.equals("மாலை வேளை")) {
                        No_r1 = 1;
                        ty1 = "மாலை வேளை";
                        ch1 = 4;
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
                            if (dt11 != null && dt22 != null) {
                                datebw();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }
                    // The filter icon and period label listeners are set again on every type
                    // selection. Each call replaces the previous listener, so only one of each is
                    // active.
                    filter.setVisibility(View.VISIBLE);
                    filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconizedMenu popupMenu = new IconizedMenu(getActivity(), v);
                            Menu menu = popupMenu.getMenu();
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter1, menu);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.custom:
                                            popup_filtter_id = 0;
                                            // Every period choice returns the type spinner to its
                                            // first entry, dt11, dt22 and my1 are cleared, and the
                                            // table is reloaded for the new period.
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("விருப்பப்படி தேர்வு");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
                                            txt_getdate1.setText("");
                                            txt_getdate2.setText("");
                                            txt_disp1.setText("");
                                            lindate.setVisibility(View.VISIBLE);
                                            card_view2.setVisibility(View.GONE);
                                            lin_tab.setVisibility(View.GONE);
                                            // flg_d is set to 1 only when set_mfun1 is one of "0"
                                            // to "4". Any other value leaves both flg_d and
                                            // set_filfun1 unchanged. No loader runs for the custom
                                            // range; the date row is shown and the table hidden
                                            // until dates are picked.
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
                                            break;
                                        case R.id.today:
                                            popup_filtter_id = 1;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("இன்று");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            // Today and yesterday set flg_d to 0, which disables
                                            // the first two sort entries until another period or
                                            // type is chosen.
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
                                            break;
                                        case R.id.yesterday:
                                            popup_filtter_id = 2;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("நேற்று");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.lastseven:
                                            popup_filtter_id = 3;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.thismonth:
                                            popup_filtter_id = 4;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("நடப்பு மாதம்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.lastmonth:
                                            popup_filtter_id = 5;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("கடந்த மாதம்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.thisyear:
                                            popup_filtter_id = 6;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("நடப்பு வருடம்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.all:
                                            popup_filtter_id = 7;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("அனைத்தும்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            flg_d = 1;
                                            // Here ch1, pdfi and set_filfun1 are set after
                                            // allrecords1() has run, so that call still sees the
                                            // values they held before. The type spinner sets them
                                            // before calling the same loader.
                                            allrecords1();
                                            ch1 = 0;
                                            pdfi = 0;
                                            set_filfun1 = "0h";
                                            break;
                                    }
                                    return false;
                                }
                            });
                            popupMenu.show();
                        }
                    });
                    // Tapping the period label opens the same menu with the same case handling as
                    // the filter icon. A change to one handler has to be repeated in the other.
                    txt_disp_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IconizedMenu popupMenu = new IconizedMenu(getActivity(), v);
                            Menu menu = popupMenu.getMenu();
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter1, menu);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.custom:
                                            popup_filtter_id = 0;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("விருப்பப்படி தேர்வு");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.today:
                                            popup_filtter_id = 1;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("இன்று");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.yesterday:
                                            popup_filtter_id = 2;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("நேற்று");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.lastseven:
                                            popup_filtter_id = 3;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.thismonth:
                                            popup_filtter_id = 4;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("நடப்பு மாதம்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.lastmonth:
                                            popup_filtter_id = 5;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("கடந்த மாதம்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.thisyear:
                                            popup_filtter_id = 6;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("This Year");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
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
                                            break;
                                        case R.id.all:
                                            popup_filtter_id = 7;
                                            spin_milk.setSelection(0);
                                            txt_disp_option.setText("அனைத்தும்");
                                            No_r1 = 1;
                                            dt11 = null;
                                            dt22 = null;
                                            my1 = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            flg_d = 1;
                                            allrecords1();
                                            ch1 = 0;
                                            pdfi = 0;
                                            set_filfun1 = "0h";
                                            break;
                                    }
                                    return false;
                                }
                            });
                            popupMenu.show();
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // No client has any entries, so the report body is hidden and the empty card is shown.
            No_r1 = 0;
            lini.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }

        // The date text is cleared before each picker opens. The field only shows a date once the
        // picker method writes one.
        datepic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        return v;
    }
}
