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
import java.text.SimpleDateFormat;
import android.widget.DatePicker;
import android.graphics.Typeface;
import android.widget.TableRow;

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
    /**
     * Static, so every instance of this fragment and any other class reading these fields share
     * the same database handle, cursors and header strings.
     */
    public static SQLiteDatabase milkdb;
    /**
     * c44 holds the record list, c33 the one-row amount total and c22 the one-row quantity total.
     * All three are static and are reassigned on every report call.
     */
    public static Cursor c2, c22, c33, c44;
    String str, str_month, str_year, str_day, curencytab, currency;
    public static String str_month1, str_year1, str_day1, tot_amt;

    int day, month, year;
    ArrayList<String> clientNames = new ArrayList<>();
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
    // "3e". The type spinner pairs its digit with the letter of the current period.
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
    /**
     * tablelayout1 only ever gets the header row. tab gets one row per entry and then the totals
     * row.
     */
    TableLayout tablelayout1, tab;
    // popup_filtter_id records the active period filter: 0 custom range, 1 today, 2 yesterday, 3
    // last seven days (the default), 4 current month, 5 last month, 6 current year, 7 all. The
    // type spinner uses it to rerun the matching loader, so any new period needs an id here and a
    // branch in every type case.
    int popup_filtter_id = 3;
    /**
     * dt11 is the displayed date of the last load. dt22 and my1 are cleared by the one-day report.
     */
    public static String my1, dt11, dt22, ty1, curtype;
    /**
     * Shared by every cell and total, so all quantities and amounts use the same number format.
     */
    public static DecimalFormat format;
    String Litre = " (ℓ)";

    /**
     * 1 when the last load found rows, 0 when it found none.
     */
    public static int No_r1;
    public static int Cl1;
    /**
     * Filter code read by yesterdayrecords, from 0 to 4.
     */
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
        Cursor clientIds = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
        Cl1 = clientIds.getCount();
        set_mfun1 = "0";
        set_filfun1 = "0";
        // With a count of 1 this loop runs once. It leaves singleclientid and cid holding that
        // single id.
        if (clientIds.getCount() == 1) {
            No_r1 = 1;
            cid.clear();
            clientNames.clear();
            for (int i = 0; i < clientIds.getCount(); i++) {
                clientIds.moveToPosition(i);
                singleclientid = clientIds.getInt(clientIds.getColumnIndex("cid"));
                cid.add(singleclientid);
                int cid1 = clientIds.getInt(clientIds.getColumnIndex("cid"));

                // If no buy_client row matches the id, singleclientname keeps its earlier value
                // and clientNames stays empty. The label then shows that earlier value.
                c2 = milkdb.rawQuery("select * from buy_client where id='" + cid1 + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname = c2.getString(c2.getColumnIndex("name"));
                    clientNames.add(singleclientname);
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
        } else if (clientIds.getCount() > 1) {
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
                    if (strclient.equals("All")) {
                        Cursor allRows = milkdb.rawQuery("select * from buy_addmilk", null);
                        int allRowCount = allRows.getCount();
                        allRows.close();
                        if (allRowCount == 0) {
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

        // This runs after the one-client branch above. The letter code that branch stored in
        // set_filfun1 is kept; otherwise both are "0" until a menu choice or type change sets them.
        if (clientIds.getCount() != 1) {
            set_mfun1 = "0";
            set_filfun1 = "0";
        }
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort popup is offered only when buy_addmilk has at least one client id. With
                // an empty table a centred toast is shown instead.
                Cursor cursor = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
                int clientCount = cursor.getCount();
                cursor.close();
                if (clientCount != 0) {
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
        if (clientIds.getCount() != 0) {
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
                        set_filfun1 = "0" + "abcdefgh".charAt(popup_filtter_id);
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
                        set_filfun1 = "2" + "abcdefgh".charAt(popup_filtter_id);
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

    @Override
    public void onResume() {
        super.onResume();
        // sp2 must be assigned before this runs, or this line throws.
        currency = sp2.getString("ctype", "");
        // With no currency set, both labels become two spaces, so text built from them keeps the
        // same spacing.
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            // For example, ctype "Rs" gives currency "Rs  " and curencytab "(Rs) ".
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }
    }

    // Picks the records query from the milk filter (set_mfun1) and the date filter (set_filfun1)
    public void sortcondition() {
        // Each set_filfun1 code starts with the digit held in set_mfun1. A bare digit and its "h"
        // form both load the unfiltered list for that milk code. A code that matches no case, or a
        // set_mfun1 outside "0" to "4", runs no query, so the cursors keep their earlier results.
        // The date-range cases call the same methods whatever the milk code is.
        if (set_mfun1.equals("0")) {

            switch (set_filfun1) {
                case "0":
                    allrecords1();
                    break;
                case "0h":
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
            }
        } else if (set_mfun1.equals("1")) {
            switch (set_filfun1) {
                case "1":
                    cowrecords();
                    break;
                case "1h":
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
            }
        } else if (set_mfun1.equals("2")) {
            switch (set_filfun1) {
                case "2":
                    buffrecords();
                    break;
                case "2h":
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
            }
        } else if (set_mfun1.equals("3")) {
            switch (set_filfun1) {
                case "3":
                    mornrecords();
                    break;
                case "3h":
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
            }
        } else if (set_mfun1.equals("4")) {
            switch (set_filfun1) {
                case "4":
                    evenrecords();
                    break;
                case "4h":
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
            }
        }
    }

    /**
     * Loads every entry, for all clients or only for selectedclientid, in the order chosen by the
     * stored "sort" preference.
     */
    public void allrecords1() {
        txt_disp1.setText("");
        String sp_sort = sp.getString(getActivity(), "sort");
        // Only this exact label drops the cid filter. Any other strclient value filters by
        // selectedclientid.
        if (strclient.equals("All")) {
            // Sort codes: 0 and 1 sort by date, 2 and 3 by quantity, 4 and 5 by amount, with even
            // codes descending and odd codes ascending.
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
            }
        } else {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            }
        }
        // The totals are queried only when there is at least one row. They use the same cid filter
        // as the list but no ordering.
        if (c44.getCount() != 0) {
            if (strclient.equals("All")) {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk  where cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk  where cid = '" + selectedclientid + "'", null);
            }
            // All three cursors are moved to their first row before the value readers below run,
            // because a new cursor starts before the first row.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // get_valuesall1 and get_values1 are used here for the all-clients case and the
            // single-client case.
            if (strclient.equals("All")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // When there are no rows, No_r1 is reset, the table and address are hidden, and
            // card_view2 is shown instead. c22 and c33 are not requeried, so they still hold the
            // earlier totals.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);

        }
    }

    /**
     * Same flow as allrecords1, but only for rows whose milktype is 'Cow'.
     */
    public void cowrecords() {
        txt_disp1.setText("");
        String sp_sort = sp.getString(getActivity(), "sort");
        // The same label check and the same sort-code mapping as allrecords1 apply here. Unknown
        // codes fall back to date descending.
        if (strclient.equals("All")) {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date desc", null);
            }
        } else {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("All")) {
                // The totals repeat the milktype filter, so the summed amount and quantity cover
                // only the rows listed.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow'", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "'", null);
            }
            // Cursor positioning has to happen before get_valuesall1 or get_values1 runs, as in
            // allrecords1.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("All")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // The empty case matches allrecords1: No_r1 becomes 0 and card_view2 replaces the
            // table.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);

        }
    }

    /**
     * Lists buy_addmilk rows whose milktype is 'Buffalo', in any session. It fills the totals and
     * shows the table, or shows the empty-state card when no rows match.
     */
    public void buffrecords(){
        // The text is cleared first so text from an earlier report doesn't stay on screen,
        // whichever branch runs.
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        // When strclient equals this label, no cid filter is applied and every client's rows are
        // counted. Any other value filters by selectedclientid.
        if (strclient.equals("All")) {
            // Sort codes from the "sort" preference: 0 is date newest first, 1 date oldest first,
            // 2 quantity high to low, 3 quantity low to high, 4 amount high to low, 5 amount low
            // to high. Any other value falls back to the same order as 0.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date desc", null);
            }else if(sortOrder.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date asc", null);
            }else if(sortOrder.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by quantity desc", null);
            }else if(sortOrder.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by quantity asc", null);
            }else if(sortOrder.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by amount desc", null);
            }else if(sortOrder.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date desc", null);
            }
        }else{
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date desc", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date asc", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by quantity desc", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by quantity asc", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by amount desc", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date desc",null);
            }
        }
        // The totals are queried only once the list has rows, because SQL sum() over zero rows
        // gives NULL rather than 0.
        if (c44.getCount() != 0) {
            if(strclient.equals("All")) {
                // The totals use the same filter as the list but no ordering, since a single
                // aggregate row does not depend on the sort.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"'",null);
            }
            // All three cursors start before the first row. They are moved onto it here, before
            // the display method runs.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // The all-clients label picks get_valuesall1, and a single client picks get_values1.
            // This must match the filter chosen above.
            if(strclient.equals("All")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // With no rows, No_r1 is reset to 0, the table and seller_address are hidden, and only
            // card_view2 is shown. c33 and c22 keep whatever the previous call left in them.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as buffrecords, but the rows are filtered by session 'Morning' and not by
     * milktype, so every milk type is included.
     */
    public void mornrecords(){
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        if (strclient.equals("All")) {
            // The sort codes have the same meaning as in buffrecords, with the same
            // date-newest-first fallback.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date desc", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date asc", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by quantity desc", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by quantity asc", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by amount desc", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date desc", null);
            }
        } else {
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date desc", null);
            }else if(sortOrder.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date asc", null);
            }else if(sortOrder.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by quantity desc", null);
            }else if(sortOrder.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by quantity asc", null);
            }else if(sortOrder.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by amount desc", null);
            }else if(sortOrder.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("All")) {
                // The totals cover every morning row of the chosen scope, not only the rows the
                // current sort shows first.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if(strclient.equals("All")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as mornrecords, but for session 'Evening'. Again, milktype is not part of the
     * filter.
     */
    public void evenrecords(){
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        if (strclient.equals("All")) {
            // The sort codes and the fallback match the other two reports. The trailing space in
            // these queries has no effect on the result.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date desc ", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date asc ", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by quantity desc ", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by quantity asc ", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by amount desc ", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date desc ", null);
            }
        } else {
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date desc ", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date asc ", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by quantity desc ", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by quantity asc ", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by amount desc ", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date desc ", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("All")) {
                // Like the other reports, these totals run only after the count check, so sum()
                // sees at least one matching row.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if(strclient.equals("All")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    // loads today's records
    public void todayrecords() {
        // The day comes from the device's default time zone and is read once, so the label and
        // every query use the same day even if the clock passes midnight during the call.
        cal = Calendar.getInstance();
        // The yyyy-MM-dd text goes into the date='...' comparisons unchanged, so it must match the
        // exact text stored in buy_addmilk. A different pattern or padding would match no rows.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(cal.getTime());

        // Splitting yyyy-MM-dd on the dash gives year, month and day at indexes 0, 1 and 2. The
        // label reverses them to day-month-year, while the queries keep the stored order.
        String[] date = currentDate.split("\\-");

        String fetchDay = date[2];
        String fetchMonth = date[1];
        String fetchYear = date[0];

        String displayDate = fetchDay + "-" + fetchMonth + "-" + fetchYear;
        // After this call only dt11 carries a label for today's view. dt22 and my1 are cleared,
        // and since they are static the cleared values are seen by every instance.
        dt11 = "Date : " + displayDate;
        dt22 = null;
        my1 = null;
        txt_disp1.setText("Date : " + displayDate);


        // ch1 selects the extra filter: 0 adds none, 1 adds milktype Cow, 2 milktype Buffalo, 3
        // session Morning and 4 session Evening. Any other value runs no query and leaves the
        // cursors, No_r1 and the views as they were; only the date label changes.
        if (ch1 == 0) {
            String rsort = sp.getString(getActivity(), "sort");
            // "All" drops the cid condition. Any other client name filters on selectedclientid,
            // which must already hold that client's id.
            if (strclient.equals("All")) {
                // The saved sort key picks the ORDER BY: "0" date desc, "1" date asc, "2" quantity
                // desc, "3" quantity asc, "4" amount desc, "5" amount asc. Any other value falls
                // back to date desc.
                if (rsort.equals("0")) {
                    // Every row selected here shares currentDate, so date desc and date asc impose
                    // no order among them and SQLite decides the sequence. Only the quantity and
                    // amount sorts actually reorder rows.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date desc", null);
                }

            } else {

                if (rsort.equals("0")) {
                    // The cid and date conditions are combined with and, so a client with no rows
                    // on today's date lands in the empty-result branch.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date desc", null);
                }

            }
            // The totals are queried only when the row query matched something, because SQL sum
            // over zero rows gives NULL rather than 0. The empty branch shows the placeholder card
            // instead.
            if (c44.getCount() != 0) {
                // No_r1 records the outcome: 1 when today's filter matched at least one row, 0
                // when it matched none.
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals must use the same filter as the c44 query above, without the
                    // ordering, or the summed quantity and amount would not match the listed rows.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + currentDate + "'", null);
                }
                // rawQuery cursors start before the first row, so all three are moved to row 0
                // before the fill methods run. Reading a single-row sum cursor without this would
                // fail.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The placeholder card is hidden before the fill and the table is shown only after
                // it. If a fill method throws, the table stays hidden.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                }else{
                    get_values1();
                }
                 lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                // seller_address is hidden only for an empty result. The non-empty path leaves its
                // visibility as earlier code set it.
                seller_address.setVisibility(View.GONE);
            }


        } else if (ch1 == 1) {
            // Same structure as the ch1 == 0 branch, with milktype='Cow' added to the row query
            // and to both totals. Keep the three filters identical.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {

                if (rsort.equals("0")) {
                    // No space is needed between the closing quote and order by, because the quote
                    // ends the string literal for SQLite.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                }

            } else {

                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and  milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Same empty-result rule as the unfiltered branch: totals are queried only when at
            // least one Cow row matched.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {
            // Same structure as the ch1 == 0 branch, with milktype='Buffalo' added to the row
            // query and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                }
            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Buffalo row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'", null);
                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);

            }


        } else if (ch1 == 3) {
            // Same structure as the ch1 == 0 branch, with session='Morning' added to the row query
            // and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date desc", null);
                }
            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Morning row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);

            }

        } else if (ch1 == 4) {
            // Same structure as the ch1 == 0 branch, with session='Evening' added to the row query
            // and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date desc", null);
                }

            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Evening row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        }


    }

    // Loads yesterday's purchase records for the current filter (ch1) and sort order.
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Yesterday comes from the device clock and default time zone. Calendar.add rolls across
        // month and year ends, so the first day of a month yields the last day of the one before.
        cal.add(Calendar.DATE, -1);
        // The queries match the date column with '=' against this yyyy-MM-dd text, so stored dates
        // must use the same zero-padded form. A row saved with a one-digit month or day would not
        // match.
        String ydate = dateFormat.format(cal.getTime());
        String mDate[] = ydate.split("\\-");
        // Splitting on '-' gives year, month and day. Rejoining them in reverse turns yyyy-MM-dd
        // into dd-MM-yyyy, and that form is for display only. Every query below formats cal again,
        // so the queries still use yyyy-MM-dd.
        ydate = mDate[2] + "-" + mDate[1] + "-" + mDate[0];
        txt_disp1.setText("Date : " + ydate);
        // dt11 holds the dd-MM-yyyy display form, not the yyyy-MM-dd form used in the queries.
        dt11 = ydate;
        // Only dt11 is set for this report. dt22 and my1 are cleared to null, so the static fields
        // describe a single day.
        dt22 = null;
        my1 = null;

        // ch1 selects the filter: 0 is none, 1 is milktype 'Cow', 2 is milktype 'Buffalo', 3 is
        // session 'Morning' and 4 is session 'Evening'. Any other value matches no branch. In that
        // case c44, c22, c33, No_r1 and the views stay as they were, and only the date label,
        // dt11, dt22 and my1 change.
        if (ch1 == 0) {
            // The sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc,
            // "4" amount desc and "5" amount asc. Any other value falls back to date desc. The
            // code is read on every call, so a changed preference takes effect on the next load.
            String sort = sp.getString(getActivity(), "sort");
            // "All" means every client and adds no cid filter. Any other value filters on
            // selectedclientid, which must then hold the cid of the chosen client.
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by amount asc", null);
                } else {
                    // An unknown sort code is treated like "0", ordered by date descending.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                }
            } else {
                // Same six orderings as above, with the extra cid condition for the selected
                // client.
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                }
            }
            // Totals are queried only when at least one row matched. In SQLite sum() over no rows
            // returns NULL rather than 0, so an empty day would otherwise yield a NULL total.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // The totals repeat the WHERE clause of c44 without its ORDER BY, because each
                    // total is a single row. When a filter changes, change it in both places, or
                    // the totals will no longer match the listed rows.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + dateFormat.format(cal.getTime()) + "' ", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + dateFormat.format(cal.getTime()) + "' ", null);

                } else {
                    // The client's totals carry the same cid condition as its row query.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' ", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' ", null);
                }
                // Each aggregate query returns exactly one row, and a new cursor starts before it.
                // Both cursors are moved onto that row before get_valuesall1 or get_values1 is
                // called.
                c22.moveToFirst();
                c33.moveToFirst();
                // The empty-state card is hidden before the values are filled in, and the table is
                // shown afterwards. As a result, only one of card_view2 and lin_tab is visible
                // after a load.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // No result for this filter and day. The table and seller_address are hidden and
                // the empty-state card is shown. c22 and c33 are not queried on this path.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                // seller_address is hidden together with the table whenever the day has no
                // matching rows.
                seller_address.setVisibility(View.GONE);

            }
        } else if (ch1 == 1) {
            // Same flow as the ch1 == 0 branch, limited to milktype 'Cow'. The filter appears in
            // the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    // The closing quote ends the date literal, so SQLite parses 'order by' here
                    // even without a space before it. Keep a separator if the quoting is changed.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Cow rows of that day, in line with the rows listed
                    // in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                // c44 also starts before its first row. This puts it on the first record ahead of
                // get_valuesall1 or get_values1.
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);

            }
        } else if (ch1 == 2) {
            // Same flow as the ch1 == 0 branch, limited to milktype 'Buffalo'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Buffalo rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);

            }
        } else if (ch1 == 3) {
            // Same flow as the ch1 == 0 branch, limited to session 'Morning'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Morning rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);

            }
        } else if (ch1 == 4) {
            // Same flow as the ch1 == 0 branch, limited to session 'Evening'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Evening rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the seven-day window, fills the header text and runs the queries picked by ch1,
     * strclient and the stored sort code. ch1 picks the filter: 0 for none, 1 for Cow, 2 for
     * Buffalo, 3 for the Morning session and 4 for the Evening session. For any other ch1 only the
     * header text and dates change; no cursor, flag or view visibility is touched. strclient must
     * be non-null, because equals is called on it.
     */
    public void lastsevenrecords() {

        cal = Calendar.getInstance();
        // Year-first, zero-padded dates sort the same way as strings as they do by time. That is
        // why the queries can compare dates with plain string >= and <=. This only holds if the
        // date column is stored in this same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The start is seven days before now. Calendar.add rolls back across month and year ends,
        // so early in a month the start falls in the previous month.
        cal.add(Calendar.DATE, -7);
        String startD = dateFormat.format(cal.getTime());

        // A second Calendar is used so the start date is not shifted again. Both are taken from
        // the current time in the default time zone.
        cal1 = Calendar.getInstance();
        // The end is yesterday, so today's entries are never included. If today is day N, the
        // range runs from N-7 to N-1 inclusive, which is seven days.
        cal1.add(Calendar.DATE, -1);
        String endD = dateFormat.format(cal1.getTime());

        // Splitting "yyyy-MM-dd" on '-' gives year, month and day in that order. Joining them back
        // in reverse gives the dd-MM-yyyy text shown to the user.
        String[] from = startD.split("\\-");
        String from_display = from[2] + "-" + from[1] + "-" + from[0];
        String[] to = endD.split("\\-");
        String to_display = to[2] + "-" + to[1] + "-" + to[0];

        txt_disp1.setText("Date : " + from_display + "  To  " + to_display);

        // dt11 carries the "Date : " prefix but dt22 holds only the bare end date. Any code that
        // joins them has to add its own separator.
        dt11 = "Date : " + from_display;
        dt22 = to_display;
        // my1 is cleared on every call, so a value left from an earlier report does not carry over
        // into this seven-day one.
        my1 = null;

        if (ch1 == 0) {

            // Sort codes read with key "sort": "0" sorts by date newest first and "1" oldest
            // first. "2" and "3" sort by quantity high to low and low to high. "4" and "5" sort by
            // amount high to low and low to high. Any other value falls back to newest date first.
            String sort = sp.getString(getActivity(), "sort");

            // "All" drops the client filter. Any other value limits rows to cid =
            // selectedclientid. selectedclientid must already match the chosen client, because it
            // is only read here.
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    // The closing quote of the date literal ends the SQL string, so "'and" and
                    // "'order" need no space before the keyword.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by amount asc", null);
                } else {
                    // An unknown sort code gives the same order as "0", so adding a new code needs
                    // its own branch in every filter and client case.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startD + "'"
                            + "and date<='" + endD + "' order by date desc", null);
                }
            } else {
                // The client id is concatenated as a quoted literal. Each of the five ch1 branches
                // repeats this same client check and must be kept in step when the filter changes.
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by date desc",
                            null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by date asc",
                            null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by quantity desc",
                            null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by quantity asc",
                            null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by amount desc",
                            null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by amount asc",
                            null);
                } else {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD + "'" + "and date<='" + endD + "' order by date desc",
                            null);
                }
            }

            // The sum queries are only run when at least one row matched. When nothing matches,
            // c22 and c33 keep whatever cursors a previous call left in them.
            if (c44.getCount() != 0) {

                // No_r1 is 1 when the window has rows and 0 when it has none. It is public and
                // static, so other code can read the result of the last call.
                No_r1 = 1;

                // The sums use the same filters as the row query but no ORDER BY. An aggregate
                // with no GROUP BY always returns exactly one row, so each of c22 and c33 holds a
                // single value.
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk "
                            + " where date>='" + startD + "'" + "and date<='" + endD + "'", null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where date>='" + startD
                                    + "'" + "and date<='" + endD + "'",
                            null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk "
                            + " where cid = '" + selectedclientid + "' and date>='" + startD
                            + "'" + "and date<='" + endD + "'", null);

                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where cid = '"
                                    + selectedclientid + "' and date>='" + startD
                                    + "'" + "and date<='" + endD + "'",
                            null);
                }

                // All three cursors are moved to their first row before the display methods are
                // called. The display methods do not run when the count is zero.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The empty-result card is hidden before the rows are drawn, and the table is made
                // visible only after the display method returns.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    // The "All" case and the single-client case use different display methods,
                    // picked by the same strclient check as the queries.
                    get_valuesall1();
                } else {


                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                // With no rows, the table is hidden, the empty card is shown and seller_address is
                // hidden.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            // The sort code is read again on each call, so a change to the stored value takes
            // effect the next time this method runs.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    // milktype is compared with '=', which in SQLite is case-sensitive for text by
                    // default. Stored values must read exactly "Cow" to be counted.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date asc",
                            null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity desc",
                            null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity asc",
                            null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount desc",
                            null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount asc",
                            null);

                } else {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // The Cow totals repeat the milktype and date filters of the row query. If one
                    // changes and the other does not, the totals will not match the listed rows.
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from buy_addmilk "
                                    + "where milktype='" + "Cow" + "' and date>='" + startD
                                    + "'" + "and date<='" + endD + "'", null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'", null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Cow" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {

                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {

            // The Buffalo branch differs from the Cow branch only in the milktype literal. It must
            // match the stored text exactly, including case.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount desc", null);
                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='"
                            + "Buffalo" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date asc",
                            null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity desc",
                            null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by quantity asc",
                            null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount desc",
                            null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount asc",
                            null);
                } else {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from buy_addmilk where milktype='"
                                            + "Buffalo" + "' and date>='" + startD + "'"
                                            + "and date<='" + endD + "'",

                                    null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                } else {
                    c22 = milkdb.rawQuery(
                            "select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='"
                                    + "Buffalo" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {

                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {

            // Modes 3 and 4 filter on the session column instead of milktype, so milk type is not
            // restricted in these modes.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) { // all

                if (sort.equals("0")) {
                    // Only rows whose session is exactly "Morning" are counted, and each of them
                    // must still fall inside the seven-day window.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount desc", null);
                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Morning" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);
                }
            } else { // customer

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date asc",
                            null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'order by quantity desc",
                            null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid
                                    + "' and session='" + "Morning" + "' and date>='" + startD
                                    + "'" + "and date<='" + endD + "'order by quantity asc",
                            null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'order by amount desc",
                            null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount asc",
                            null);
                } else {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date desc",
                            null);
                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // The Morning totals leave out milktype, matching the row query above, so Cow
                    // and Buffalo amounts are added together.
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from buy_addmilk where session='"
                                            + "Morning" + "' and date>='" + startD + "'"
                                            + "and date<='" + endD + "'",

                                    null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                } else {
                    c22 = milkdb.rawQuery(
                            "select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Morning" + "' and date>='" + startD + "'" + "and date<='" + endD + "'",
                            null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {


                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {
            // The Evening branch mirrors the Morning branch. Only the session literal differs in
            // the row, quantity and amount queries.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount desc", null);
                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='"
                            + "Evening" + "' and date>='" + startD + "'"
                            + "and date<='" + endD + "'order by date desc", null);
                }
            } else {

                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid
                                    + "' and session='" + "Evening" + "' and date>='" + startD
                                    + "'" + "and date<='" + endD + "'order by date desc",
                            null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by date asc",
                            null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'order by quantity desc",
                            null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid
                                    + "' and session='" + "Evening" + "' and date>='" + startD
                                    + "'" + "and date<='" + endD + "'order by quantity asc",
                            null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'order by amount desc",
                            null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'" + "and date<='" + endD + "'order by amount asc",
                            null);

                } else {
                    c44 = milkdb.rawQuery(
                            "select * from buy_addmilk where cid = '" + selectedclientid
                                    + "' and session='" + "Evening" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'order by date desc",
                            null);

                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // The Evening quantity and amount totals use the same session and date filters
                    // as the row query in c44.
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from buy_addmilk where session='"
                                            + "Evening" + "' and date>='" + startD + "'"
                                            + "and date<='" + endD + "'",

                                    null);
                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from buy_addmilk where session='"
                                            + "Evening" + "' and date>='" + startD + "'"
                                            + "and date<='" + endD + "'",
                                    null);
                } else {
                    c22 = milkdb.rawQuery(
                            "select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'",
                            null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='"
                                    + "Evening" + "' and date>='" + startD + "'"
                                    + "and date<='" + endD + "'",
                            null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {


                    get_values1();
                }
                // The table is shown only after the display method has run on cursors already
                // moved to their first rows.
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // The empty state is set the same way in all five branches, so a change to it has
                // to be repeated in each one.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the report for the whole previous calendar month. It sets the heading text, then runs
     * the listing query chosen by ch1 (0 all, 1 Cow, 2 Buffalo, 3 Morning, 4 Evening) and the
     * client filter. Any other ch1 value updates only the heading and leaves the cursors and views
     * as they were.
     */
    public void lastmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Move the calendar to the previous month
        cal.add(Calendar.MONTH, -1);
        // Calendar.add keeps the day of month within the target month, so 31 March minus one month
        // gives 28 or 29 February. The day is therefore reset to 1 only after the month has moved.
        cal.set(Calendar.DAY_OF_MONTH, 1); // Set to the first day of the previous month
        // The range filters compare these yyyy-MM-dd strings with the date column as text. They
        // pick out the month only when that column holds the same zero-padded year-month-day form,
        // because then text order matches date order.
        String fromDate = dateFormat.format(cal.getTime());

        // Get the last date of the previous month
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // Last date of the previous month
        // getActualMaximum follows the month's real length, so February 2024 gives 2024-02-29 and
        // April gives 30. Both ends of the range are included by the >= and <= filters.
        String toDate = dateFormat.format(cal.getTime());

        // Split the first day of the previous month into day, month name and year
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // The calendar was moved to the month's last day for toDate, so it goes back to day 1
        // before the display parts are taken.
        cal.set(Calendar.DAY_OF_MONTH, 1); // First day of the previous month
        // The MMM pattern gives the month name in the default locale, e.g. "2024-Feb-01" splits
        // into "2024", "Feb", "01". Splitting on "-" expects that name to contain no hyphen.
        String[] dates = dateFormat.format(cal.getTime()).split("\\-");
        String d1 = dates[2];
        String m1 = dates[1];
        String y2 = dates[0];

        // Reorder fromDate and toDate to dd-MM-yyyy
        String[] parts12 = fromDate.split("\\-");
        // Turns the query form into the display form, e.g. "2024-02-01" becomes "01-02-2024". The
        // query strings keep the year-first order that the text comparison needs.
        String fromDate1 = parts12[2] + "-" + parts12[1] + "-" + parts12[0];

        String[] parts22 = toDate.split("\\-");
        String toDate1 = parts22[2] + "-" + parts22[1] + "-" + parts22[0];

        // Set formatted dates in the TextView
        String a = "Month : " + m1 + "\nDate    : " + fromDate1 + " To " + toDate1;
        txt_disp1.setText(a);
        // The same heading is also kept in static parts. dt22 holds only the bare end date,
        // without the "Date" label or the " To " joiner.
        my1 = "Month : " + m1;
        dt11 = "Date    : " + fromDate1;
        dt22 = toDate1;


        // Query records based on the selected milk type or session
        if (ch1 == 0) { // All
            // Sort codes stored under "sort": 0 date newest first, 1 date oldest first, 2 quantity
            // high to low, 3 quantity low to high, 4 amount high to low, 5 amount low to high. Any
            // other stored value falls back to newest date first.
            String sortValue = sp.getString(getActivity(), "sort");
            // "All" means no client filter. Any other client name filters on selectedclientid
            // instead, and strclient is compared by value here, so it must not be null.
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    // Each sort variant differs only in its order by clause. The where clause must
                    // stay the same in all of them and in the matching sum queries below, or the
                    // totals will not match the listed rows.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (sortValue.equals("0")) {
                    // The client id is compared as a quoted text literal against cid.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            // Totals are only queried when the listing has rows, so each sum covers at least one
            // record. No_r1 records the outcome, 1 for rows found and 0 for none, for readers of
            // this static flag.
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // The sums take the same filters as the listing but no ordering. Sort order
                    // does not change a total.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                // All three cursors are put on their first row before the value helpers run.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // The empty-state card is hidden before the table is filled and shown, so both are
                // never visible together.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // Empty month: the table and seller address are hidden and only the empty-state
                // card is shown.
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) { // Cow
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    // The milktype values are compared as exact text, so stored rows must read
                    // 'Cow' or 'Buffalo' with this spelling and case to be counted.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Cow and client filters as the listing above them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) { // Buffalo
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    // SQLite matches column names regardless of case, so "Quantity" sorts by the
                    // same column as "quantity" in the other branches.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Buffalo and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                c22.moveToFirst();
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) { // Morning
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    // The session values are compared as exact text, so stored rows must read
                    // 'Morning' or 'Evening' with this spelling and case.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Morning and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) { // Evening
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Evening and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Rebuilds the header and the record table for the current month. Call it only after milkdb,
     * strclient, txt_disp1, lin_tab, card_view2 and seller_address are set, and while the fragment
     * is attached, because getActivity() returns null once it is detached.
     */
    public void currentmonthrecords() {


        cal = Calendar.getInstance();
        // yyyy-MM-dd sorts as text in the same order as by date. That lets the SQL compare dates
        // as plain strings, as long as stored dates use the same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Moving to day 1 gives the start of the range. On the 17th, frmdate ends in "-01" and
        // todate in "-17".
        cal.set(Calendar.DATE, 1);
        String frmdate = dateFormat.format(cal.getTime());


        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The end date is today and is included, because the queries use <=.
        String todate = dateFormat.format(cal1.getTime());

        ///// For Display the current month from start to today ////

        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");

        // cal is still on day 1 from above, so this set leaves it unchanged.
        cal.set(Calendar.DATE, 1);
        String mystring = dateFormat.format(cal.getTime());

        // The pattern yields year, month name and day separated by "-", so the indexes below are 0
        // = year, 1 = month, 2 = day.
        String[] separated = mystring.split("\\-");

        String dat = separated[2]; // this will contain the date.
        String mon = separated[1]; // this will contain the month.
        String yer = separated[0]; // this will contain the year.

        String[] datechange = frmdate.split("\\-");
        // Reverses yyyy-MM-dd into dd-MM-yyyy for display. "yyyy-MM-01" becomes "01-MM-yyyy". The
        // SQL keeps the unreversed frmdate.
        String fdate = datechange[2] + "-" + datechange[1] + "-" + datechange[0];

        String[] datechange2 = todate.split("\\-");
        String tdate = datechange2[2] + "-" + datechange2[1] + "-" + datechange2[0];

        my1 = "Month: " + mon;
        dt11 = "Date    : " + fdate;
        // tdate is the same reversal of todate.
        dt22 = tdate;

        // The header is shown before any query runs, so it is updated even when no rows match.
        String mont = "Month : " + mon + "\nDate    : " + fdate + "  To  " + tdate;

        txt_disp1.setText(mont);

        ///////// ============== for Records ============ //////

        if (ch1 == 0) {

            // sort must be non-null here, because equals is called on it. Codes: "0" date desc,
            // "1" date asc, "2" quantity desc, "3" quantity asc, "4" amount desc, "5" amount asc.
            // Any other value falls back to date desc.
            String sort = sp.getString(getActivity(), "sort");

            // strclient must be non-null. "All" drops the cid condition; any other value restricts
            // rows to cid = selectedclientid.
            if (strclient.equals("All")) {

                if (sort.equals("0")) {

                    // SQLite accepts a keyword right after a closing quote, as in '...'and or
                    // '...'order, because the string literal ends the token on its own.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by amount asc", null);

                } else {

                    // Fallback for an unknown sort code; it gives the same order as "0".
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'order by date desc", null);

                }

            } else {

                if (sort.equals("0")) {

                    // The client filter is added in front of the date range. Every sort code
                    // repeats the same WHERE clause, so a change to the filter has to be made in
                    // all seven queries.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'order by date desc", null);

                }
            }

            // Totals are queried only when there are rows to show. With no rows, the empty-state
            // card replaces the table instead.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {

                    // The totals use exactly the same WHERE clause as the row query, without ORDER
                    // BY, so the summed figures match the listed rows. A filter change must be
                    // mirrored here.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + frmdate + "'and date<='" + todate + "'", null);

                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                }

                // A cursor fresh from rawQuery sits before its first row. Moving all three cursors
                // to row 0 lets the display helpers read totals and the first record right away.
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                // Hide the empty-state card before filling the table, then show the table once the
                // helpers return.
                card_view2.setVisibility(View.GONE);
                // The "All" view fills through get_valuesall1, and a single client fills through
                // get_values1.
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                // Empty result: show card_view2 in place of the table and hide the seller address.
                // c22 and c33 are not touched.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            // Same steps as ch1 == 0, with milktype='Cow' added to both the row query and the sum
            // queries. The match is case-sensitive, so stored values must be exactly "Cow".
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (sort.equals("0")) {

                    // A space before "order" is present in these queries. It is not needed,
                    // because the closing quote already ends the literal.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            } else {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            }


            // Same empty or non-empty handling as the first branch, with totals limited to Cow
            // rows.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1 = 0;


                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {

            // Same steps again, filtered on milktype='Buffalo', matched exactly and
            // case-sensitively.
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            } else {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            }


            // Totals here cover only Buffalo rows in the date range, plus the client condition
            // when one is selected.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1 = 0;


                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }


        } else if (ch1 == 3) {

            // Filters on session='Morning' instead of milk type, so both cow and buffalo records
            // from the morning are listed.
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            } else {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            }


            // Totals cover every morning record in the range, whatever its milk type.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1 = 0;


                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {

            // Filters on session='Evening'. This is the last recognised ch1 value.
            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }

            } else {

                if (sort.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                } else if (sort.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date asc", null);

                } else if (sort.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity desc", null);

                } else if (sort.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by quantity asc", null);

                } else if (sort.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by amount desc", null);

                } else if (sort.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by amount asc", null);

                } else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "' order by date desc", null);

                }
            }


            // Totals cover every evening record in the range, whatever its milk type.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + frmdate + "'and date<='" + todate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1 = 0;


                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Builds the current-year report, from the 1st of January of this year up to today, both ends
     * inclusive. milkdb, txt_disp1, card_view2, lin_tab and seller_address must be set. strclient
     * and the stored "sort" preference must not be null, since equals is called on both. ch1 picks
     * the filter: 0 all rows, 1 Cow, 2 Buffalo, 3 Morning session, 4 Evening session. Any other
     * value only updates the header and the my1, dt11 and dt22 strings, and leaves the cursors,
     * No_r1 and view visibility as they were.
     */
    public void currentyearrecords() {
        cal = Calendar.getInstance();

        int firstdayofyear, cmonth;

        // dateFormat is a field that this method replaces three times; it ends up holding the
        // yyyy-MMM-dd pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        firstdayofyear = 1;
        cmonth = 0;
        // Both fields are set before getTime, and Calendar only resolves them then, so the result
        // is the 1st of January of the current year. The time of day is kept, but the date pattern
        // drops it.
        cal.set(Calendar.DATE, firstdayofyear);
        cal.set(Calendar.MONTH, cmonth);
        // Month and day are zero-padded, so comparing these strings in the queries orders them the
        // same way as the dates, e.g. "…-01-09" sorts before "…-01-10". This only holds while the
        // date column stores text in the same yyyy-MM-dd form.
        String startdateofyear = dateFormat.format(cal.getTime());

        // cal1 is a separate instance, so today's date is not affected by the changes made to cal.
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // date<=enddate keeps today's rows. A stored value with extra text after the day, such as
        // a time, would sort after enddate and be left out.
        String enddate = dateFormat.format(cal1.getTime());

        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, firstdayofyear);
        // Splitting on "-" puts the year at index 0 and the day at index 2. Index 1 is an
        // abbreviated month name in the default locale, not a number.
        String[] splitstartdate = dateFormat.format(cal.getTime()).split("\\-");
        String cdate = splitstartdate[2];
        String cmonthname = splitstartdate[1];
        String cyear = splitstartdate[0];
        String[] splitstartdateofyear = startdateofyear.split("\\-");
        // Reverses the parts to dd-MM-yyyy for display only, e.g. "yyyy-01-01" becomes
        // "01-01-yyyy". startdateofyear itself stays in the query form.
        String startdate = splitstartdateofyear[2] + "-" + splitstartdateofyear[1] + "-" + splitstartdateofyear[0];
        String[] splitenddate = enddate.split("\\-");
        // Display form dd-MM-yyyy; queries keep the yyyy-MM-dd form
        String todate = splitenddate[2] + "-" + splitenddate[1] + "-" + splitenddate[0];
        // my1 and dt11 carry their "Year : " and "Date : " labels, while dt22 holds the bare end
        // date.
        my1 = "Year : " + cyear;
        dt11 = "Date : " + startdate;
        dt22 = todate;

        // The header reads "Year :<year>" and, on a second line, "Date : <start>  To  <today>",
        // with both dates in dd-MM-yyyy.
        txt_disp1.setText("Year :"+ cyear+"\nDate : " + startdate+"  To  " +todate);

        // All five ch1 branches share one shape. Each picks the row query by sort order, and only
        // if it returns rows does it run the two matching sum queries, position the cursors and
        // show the table; otherwise it shows card_view2. A filter change in one branch must be
        // made in its row query and in both of its sum queries, or the totals will not match the
        // listed rows.
        if (ch1 == 0) {
            // "sort" picks the ORDER BY: "0" date desc, "1" date asc, "2" quantity desc, "3"
            // quantity asc, "4" amount desc, "5" amount asc. Any other value falls back to date
            // desc, the same as "0".
            String sortValue = sp.getString(getActivity(), "sort");
            // Only the exact text "All" (case-sensitive) lists every client. Any other text
            // restricts the rows to cid = selectedclientid, so selectedclientid must already hold
            // the wanted client id.
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    // No space follows the closing quotes before "and" or "order". SQLite still
                    // reads these strings, since a quoted literal ends its own token.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    // The client id is written as a quoted literal, e.g. cid = '7'.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }

            // getCount runs the row query. The sums are only queried when at least one row
            // matches, so SUM never runs over an empty set, where it would return a single NULL
            // row.
            if (c44.getCount() != 0) {

                // No_r1 is 1 when the report has rows and 0 when it is empty. It is set before the
                // render call and the visibility changes.
                No_r1 = 1;

                if (strclient.equals("All")) {
                    // The sums carry the same filter as c44 but no ORDER BY, and each returns
                    // exactly one row.
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }

                // All three cursors stand on their first row when get_valuesall1 or get_values1 is
                // called.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // card_view2 and lin_tab are shown in turn: card_view2 only when no row matches,
                // lin_tab only when rows exist.
                card_view2.setVisibility(View.GONE);

                // This repeats the "All" test used to choose the queries, so the render call
                // always pairs with the cursors built above.
                if (strclient.equals("All"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);

            }
            else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                // seller_address is hidden for an empty report, and this method never makes it
                // visible again.
                seller_address.setVisibility(View.GONE);
            }
        }
        else if (ch1 == 1) {
            // ch1 1 keeps only rows whose milktype is exactly 'Cow'; otherwise it works the same
            // as ch1 0.
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where milktype='Cow'and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow'and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);

            }
            else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
        else if (ch1 == 2) {
            // ch1 2 keeps only rows whose milktype is exactly 'Buffalo'.
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    // The pieces join as "…'" + "and date<=…" with no space between them, which
                    // SQLite parses as it does elsewhere.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where milktype='Buffalo' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where milktype='Buffalo' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);

            }
            else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
        else if (ch1 == 3) {
            // ch1 3 keeps only the 'Morning' session; milk type is not filtered.
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);


            }
            else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
        else if (ch1 == 4) {
            // ch1 4 keeps only the 'Evening' session; milk type is not filtered.
            String sortValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from " +
                            "buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);

            }
            else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);

            }
        }

    }

    public void dpic_datebetweenone() {
        // Clearing the from date first means a cancelled dialog leaves it empty, so datebetween
        // skips the comparison.
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = day + "";
                // DatePicker months are zero-based, so month index 5 becomes "6".
                String date1 = (month + 1) + "";
                // Pads to two digits. Day 7 with month index 5 gives "07-06-" followed by the
                // year.
                String date2 = date.length() == 1 ? "0" + date : date;
                String date3 = date1.length() == 1 ? "0" + date1 : date1;
                String date4 = date2 + "-" + date3 + "-" + year;
                txt_getdate1.setText(date4);
                datebetween();
            }
        }, year, month, day);
        Calendar cal = Calendar.getInstance();
        // Caps both pickers at 23:59:59 today, so today stays selectable and future days do not.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        long endDate = cal.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(endDate);
        datePickerDialog.show();
    }

    /**
     * Same picker for the to date. It writes txt_getdate2 and leaves it uncleared before showing.
     */
    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date = day + "";
                String date1 = (month + 1) + "";
                String date2 = date.length() == 1 ? "0" + date : date;
                String date3 = date1.length() == 1 ? "0" + date1 : date1;
                String date4 = date2 + "-" + date3 + "-" + year;
                txt_getdate2.setText(date4);
                datebetween();
            }
        }, year, month, day);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        long endDate = cal.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(endDate);
        datePickerDialog.show();
    }

    public void datebetween() {
        // Runs after every pick, but compares only once both views hold a date.
        if (txt_getdate1.getText().toString().length() != 0 && txt_getdate2.getText().toString().length() != 0) {
            String receivedDate = txt_getdate1.getText().toString();
            // Splits on "-" and relies on the dd-MM-yyyy text the pickers write here; any other
            // format in these views breaks the index and parse steps below.
            String[] spiltArray1 = receivedDate.split("\\-");
            String rfromday = spiltArray1[0];
            String rfrommonth = spiltArray1[1];
            String rfromyear = spiltArray1[2];
            String receivedDate1 = txt_getdate2.getText().toString();
            String[] spiltArray = receivedDate1.split("\\-");
            String rtoday = spiltArray[0];
            String rtomonth = spiltArray[1];
            String rtoyear = spiltArray[2];
            // Compares year, then month, then day. The same date in both views goes to date(), a
            // later to date goes to datebw(), and an earlier one shows the toast.
            if (Integer.parseInt(rfromday) == Integer.parseInt(rtoday) && Integer.parseInt(rfrommonth) == Integer.parseInt(rtomonth) && Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                date();
            } else if (Integer.parseInt(rfrommonth) == Integer.parseInt(rtomonth) && Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                if (Integer.parseInt(rfromday) < Integer.parseInt(rtoday)) {
                    datebw();
                } else {
                    Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    ts.setGravity(Gravity.CENTER, 0, 0);
                    ts.show();
                }
            } else if (Integer.parseInt(rfromyear) == Integer.parseInt(rtoyear)) {
                if (Integer.parseInt(rfrommonth) < Integer.parseInt(rtomonth)) {
                    datebw();
                } else {
                    Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                    ts.setGravity(Gravity.CENTER, 0, 0);
                    ts.show();
                }
            } else if (Integer.parseInt(rfromyear) < Integer.parseInt(rtoyear)) {
                datebw();
            } else {
                Toast ts = Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT);
                ts.setGravity(Gravity.CENTER, 0, 0);
                ts.show();
            }
        }
    }

    /**
     * Rebuilds the buy_addmilk listing for the range between the two date labels, narrowed by ch1,
     * by the client choice and by the stored "sort" preference. ch1 picks the filter: 0 adds none,
     * 1 adds milktype Cow, 2 milktype Buffalo, 3 session Morning, 4 session Evening. Any other ch1
     * still updates dt11, dt22, my1, txt_disp1 and flg_d, but it runs no query and leaves every
     * view and cursor as it was.
     */
    public void datebw() {

        // dates are shown as day-month-year and stored as year-month-day
        String[] dateparts = txt_getdate1.getText().toString().split("\\-");
        // Both labels must hold day, month and year separated by hyphens. With fewer than two
        // hyphens, the index 2 lookup throws ArrayIndexOutOfBoundsException before any query runs.
        String day = dateparts[0];
        String month = dateparts[1];
        String year = dateparts[2];
        // Reordering lets SQLite compare dates as plain text: "dd-mm-yyyy" becomes "yyyy-mm-dd".
        // Text order matches calendar order only while day and month always have two digits; a
        // month of "9" would sort after "10" because '9' is greater than '1'.
        String fdate = year + "-" + month + "-" + day;

        String[] dateparts1 = txt_getdate2.getText().toString().split("\\-");
        String day1 = dateparts1[0];
        String month1 = dateparts1[1];
        String year1 = dateparts1[2];
        // The range is inclusive at both ends, so a start equal to the end lists that single day.
        // A start later than the end lists nothing and takes the empty branch.
        String tdate = year1 + "-" + month1 + "-" + day1;

        // dt11 and dt22 keep the converted range after this call for any reader of the static
        // fields. my1 is cleared every time a date range is applied.
        dt11 = fdate;
        dt22 = tdate;
        my1 = null;
        // txt_disp1 is emptied on every call, whether or not a query runs.
        txt_disp1.setText("");
        // flg_d is set before the ch1 check, so it is 1 even when ch1 matches no branch.
        flg_d = 1;
        if (ch1 == 0) {

            // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
            // amount desc and "5" amount asc. Any other value falls back to date desc. The same
            // mapping repeats in every ch1 branch, so a new code has to be added to all ten
            // chains.
            String internalsort = sp.getString(getActivity(), "sort");

            // strclient must be non-null here, since equals is called on it. "All" drops the cid
            // condition; any other value restricts rows to selectedclientid.
            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);

            }


            // Totals are only queried when the listing has rows. After an empty result, c22 and
            // c33 still hold whatever cursors an earlier call left in them.
            if (c44.getCount() != 0) {

                // No_r1 is 1 when the last query found rows and 0 when it found none. It is left
                // unchanged when ch1 matches no branch.
                No_r1 = 1;

                // The sum queries reuse the listing's where clause without the order by, so the
                // totals cover exactly the listed rows. An aggregate without group by always
                // returns one row, so moveToFirst on c22 and c33 finds a row; sum gives null there
                // only if every summed value is null.
                if (strclient.equals("All")) {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where " + "date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where " + "date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);
                }

                // A new cursor sits before its first row, so all three are moved onto their first
                // row before get_valuesall1 or get_values1 runs.
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                // Rows found hides card_view2 and shows lin_tab; the empty branch does the
                // opposite. Each ch1 branch repeats this pair.
                card_view2.setVisibility(View.GONE);

                // The same "All" test that chose the queries picks the display routine, so
                // get_valuesall1 only runs after the unfiltered queries and get_values1 only after
                // the cid ones.
                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // The empty branch also hides seller_address. No path in this method shows it
                // again, so it stays hidden after a later range finds rows.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) {

            // Same steps as ch1 0, with milktype='Cow' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            // From here the flow matches ch1 0: totals only when rows exist, cursors moved to
            // their first row, then the views swapped.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else
                    get_values1();


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {

            // Same steps as ch1 0, with milktype='Buffalo' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                } else {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);


                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {

            // Same steps as ch1 0, with session='Morning' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='"+selectedclientid+"' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='"+selectedclientid+"' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {

            // Same steps as ch1 0, with session='Evening' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();


                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the report for the day shown in txt_getdate1, using ch1, the saved sort code and
     * the client selection. It then shows either the filled table or the empty card.
     */
    public void date(){

        // the shown date is day-month-year; the table stores year-month-day
        String dtr[] = txt_getdate1.getText().toString().split("\\-");
        // The shown text must split into at least three hyphen-separated parts. With fewer, these
        // index reads throw before any query runs and before any view changes.
        String fda = dtr[0];
        String fdm = dtr[1];
        String fdy = dtr[2];
        // The parts are swapped from DD-MM-YYYY into YYYY-MM-DD, with no padding or checking, so
        // this only finds rows whose stored date text is exactly that string.
        String daylab = fdy+"-"+fdm+"-"+fda;
        // dt11 keeps the selected day. dt22 and my1 are cleared, so after this call only that
        // single day is set in these shared static fields.
        dt11=daylab;
        dt22 = null;
        my1 = null;

        // These resets happen before the filter branch, so they take effect even when ch1 matches
        // no filter.
        txt_disp1.setText("");
        flg_d=0;
        // ch1 picks the filter: 0 none, 1 Cow, 2 Buffalo, 3 Morning session, 4 Evening session.
        // Any other value skips every branch, so the cursors, No_r1 and the views keep their
        // previous state; only the display text and flg_d have been reset.
        if(ch1==0){
            String sortValue = sp.getString(getActivity(), "sort");

            // "All" lists every client's rows for the day. Any other selection narrows every query
            // in this branch, and the matching totals, to selectedclientid.
            if(strclient.equals("All"))
            {

                // Codes stored under the "sort" preference: 0 date desc, 1 date asc, 2 quantity
                // desc, 3 quantity asc, 4 amount desc, 5 amount asc. Any other value falls back to
                // date desc, the same as 0.
                if (sortValue.equals("0")) {

                    // Every row here has the same date, so the two date sorts give no fixed order
                    // within the day; only the quantity and amount sorts settle the order. The
                    // closing quote ends the date literal, so "order by" needs no space before it.
                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date asc", null);

                } else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by quantity desc", null);

                } else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by quantity asc", null);

                } else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by amount desc", null);

                } else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by amount asc", null);

                }
                else {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date desc", null);

                }
            }
            else {

                if (sortValue.equals("0")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date asc", null);

                } else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by amount desc", null);

                } else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by amount asc", null);

                }
                else {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date desc", null);
                }
            }

            // Totals are queried only when the list has rows, because sum() over no matching rows
            // gives a single NULL value. In the empty branch c22 and c33 are not reassigned, so
            // they still hold whatever an earlier call left in them.
            if (c44.getCount() != 0) {

                if(strclient.equals("All"))
                {
                    // Each sum query repeats the list query's where clause word for word, so the
                    // totals cover exactly the rows c44 lists. A filter changed in one query must
                    // be changed in the other two as well.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'", null);
                }

                // No_r1 is 1 when the day has matching rows and 0 when it has none. It is public
                // static, so it reflects the last call made by any instance.
                No_r1 = 1;
                // A new cursor starts before its first row, so all three are moved onto row one
                // before the helpers run. c44 is known to be non-empty here. The sum queries have
                // no grouping, so they always return exactly one row.
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                // The empty card is hidden before the table is filled, and lin_tab is shown only
                // after the helper returns.
                card_view2.setVisibility(View.GONE);

                // The helper is chosen by the same strclient test as the queries. Results for all
                // clients go to get_valuesall1 and results for one client go to get_values1.
                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                // The table becomes visible only after its rows have been filled in.
                lin_tab.setVisibility(View.VISIBLE);

            } else {

                // No matching rows: the table is hidden and the empty card is shown.
                // seller_address is hidden here, but the rows branch does not show it again.
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }
        }
        else  if(ch1==1){

            String sortValue = sp.getString(getActivity(), "sort");

            if(strclient.equals("All"))
            {
                if (sortValue.equals("0")) {
                    // Only rows whose milktype text equals 'Cow' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by amount desc", null);
                } else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date asc", null);

                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by quantity desc", null);

                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by quantity asc", null);

                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by amount desc", null);

                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date desc", null);

                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("All"))
                {
                    // Same Cow condition as the list, so the totals count only the Cow rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'", null);
                    }
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
        else  if(ch1==2){

            String sortValue = sp.getString(getActivity(), "sort");

            if(strclient.equals("All"))
            {
                if (sortValue.equals("0")) {
                    // Only rows whose milktype text equals 'Buffalo' are listed; the sums below
                    // use the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by quantity desc", null);
                } else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by quantity asc", null);
                } else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {
                if (sortValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                } else if (sortValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date asc", null);
                } else if (sortValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (sortValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (sortValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("All"))
                {
                    // Same Buffalo condition as the list, so the totals count only the Buffalo
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and milktype='Buffalo' and date='" + daylab + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {

                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
        else  if(ch1==3){

            String sortValue = sp.getString(getActivity(), "sort");

            if(strclient.equals("All")) {

                if (sortValue.equals("0")) {

                    // Only rows whose session text equals 'Morning' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date desc", null);
                }

            } else {

                if (sortValue.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date desc", null);
                }

            }

            if (c44.getCount() != 0) {
                No_r1 = 1;

                if(strclient.equals("All")) {

                    // Same Morning condition as the list, so the totals count only the morning
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + daylab + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'", null);

                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
        else if(ch1==4){

            String sortValue = sp.getString(getActivity(), "sort");

            if(strclient.equals("All")){

                if (sortValue.equals("0")) {

                    // Only rows whose session text equals 'Evening' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by quantity asc", null);
                }

                else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {

                if (sortValue.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date desc", null);

                } else if (sortValue.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date asc", null);

                }
                else if (sortValue.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (sortValue.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (sortValue.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by amount desc", null);
                }
                else if (sortValue.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date desc", null);
                }

            }

            if (c44.getCount() != 0) {
                No_r1=1;

                if(strclient.equals("All")) {

                    // Same Evening condition as the list, so the totals count only the evening
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + daylab + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + daylab + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'", null);

                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
    }

    /**
     * Rebuilds both tables from scratch, so calling it again replaces the rows instead of adding
     * to them. The cursors, format, currency and curencytab must be set first, and the fragment
     * must be attached, because every view is built from getActivity().
     */
    public void get_values1() {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tbrow = new TableRow(getActivity());
        TableRow tbrow1 = new TableRow(getActivity());
        TextView headerSno = new TextView(getActivity());
        TextView headerDate = new TextView(getActivity());
        TextView headerSession = new TextView(getActivity());
        TextView headerMilkType = new TextView(getActivity());
        TextView headerAmount = new TextView(getActivity());
        TextView headerQuantity = new TextView(getActivity());
        TextView headerRemarks = new TextView(getActivity());
        TextView footerBlank1 = new TextView(getActivity());
        TextView footerBlank2 = new TextView(getActivity());
        TextView footerBlank3 = new TextView(getActivity());
        TextView footerTotalLabel = new TextView(getActivity());
        TextView footerTotalQuantity = new TextView(getActivity());
        TextView footerTotalAmount = new TextView(getActivity());
        TextView footerBlank4 = new TextView(getActivity());
        headerSno.setPadding(5, 5, 5, 5);
        headerDate.setPadding(10, 10, 10, 10);
        headerSession.setPadding(10, 10, 10, 10);
        headerMilkType.setPadding(10, 10, 10, 10);
        headerQuantity.setPadding(10, 10, 10, 10);
        headerAmount.setPadding(10, 10, 10, 10);
        headerRemarks.setPadding(10, 10, 10, 10);
        footerBlank1.setPadding(10, 10, 10, 10);
        footerBlank2.setPadding(10, 10, 10, 10);
        footerBlank3.setPadding(10, 10, 10, 10);
        footerTotalLabel.setPadding(10, 10, 10, 10);
        footerTotalQuantity.setPadding(10, 10, 10, 10);
        footerTotalAmount.setPadding(10, 10, 10, 10);
        footerTotalAmount.setGravity(Gravity.RIGHT);
        footerTotalQuantity.setGravity(Gravity.RIGHT);
        headerQuantity.setGravity(Gravity.RIGHT);
        headerAmount.setGravity(Gravity.RIGHT);
        // An empty c22 leaves tot_quan at whatever it held before, and that value is then shown in
        // the totals row.
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        // An empty c33 likewise leaves tot_amt unchanged. It is static, so that earlier value may
        // come from another instance.
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        headerSno.setText("வ.எண்.");
        headerDate.setText("தேதி");
        headerSession.setText("நேரம்");
        headerMilkType.setText("பால் வகை");
        headerQuantity.setText("அளவு" + Litre);
        headerAmount.setText("தொகை" + curencytab);
        headerRemarks.setText("கருத்துக்கள்");

        footerBlank1.setText("");
        footerBlank2.setText("");
        footerBlank3.setText("");
        footerTotalLabel.setText("மொத்தம் :");
        footerTotalQuantity.setText(tot_quan + Litre);
        // currency goes in front of the total amount, while curencytab is appended to the amount
        // header text.
        footerTotalAmount.setText(currency + tot_amt);
        headerSno.setTextColor(Color.parseColor("#ffffff"));
        headerDate.setTextColor(Color.parseColor("#ffffff"));
        headerSession.setTextColor(Color.parseColor("#ffffff"));
        headerMilkType.setTextColor(Color.parseColor("#ffffff"));
        headerQuantity.setTextColor(Color.parseColor("#ffffff"));
        headerAmount.setTextColor(Color.parseColor("#ffffff"));
        headerRemarks.setTextColor(Color.parseColor("#ffffff"));
        footerTotalLabel.setTextColor(Color.parseColor("#740995"));
        footerTotalQuantity.setTextColor(Color.parseColor("#004d38"));
        footerTotalAmount.setTextColor(Color.parseColor("#ff0080"));
        headerSno.setTypeface(null, Typeface.BOLD);
        headerDate.setTypeface(null, Typeface.BOLD);
        headerSession.setTypeface(null, Typeface.BOLD);
        headerMilkType.setTypeface(null, Typeface.BOLD);
        headerAmount.setTypeface(null, Typeface.BOLD);
        headerQuantity.setTypeface(null, Typeface.BOLD);
        headerRemarks.setTypeface(null, Typeface.BOLD);
        footerTotalLabel.setTypeface(null, Typeface.BOLD);
        footerTotalLabel.setTextSize(16);
        footerTotalQuantity.setTypeface(null, Typeface.BOLD);
        footerTotalQuantity.setTextSize(16);
        footerTotalAmount.setTypeface(null, Typeface.BOLD);
        footerTotalAmount.setTextSize(16);

        tbrow.addView(headerSno);
        tbrow.addView(headerDate);
        tbrow.addView(headerSession);
        tbrow.addView(headerMilkType);
        tbrow.addView(headerQuantity);
        tbrow.addView(headerAmount);
        tbrow.addView(headerRemarks);
        tbrow.setBackgroundColor(Color.parseColor("#f2752d"));

        // Seven cells, matching the seven columns. The total label sits under the milk type
        // column, and the quantity and amount totals sit under their own columns.
        tbrow1.addView(footerBlank1);
        tbrow1.addView(footerBlank2);
        tbrow1.addView(footerBlank3);
        tbrow1.addView(footerTotalLabel);
        tbrow1.addView(footerTotalQuantity);
        tbrow1.addView(footerTotalAmount);
        tbrow1.addView(footerBlank4);

        // Only the header goes into tablelayout1. The totals row is added to tab after the body
        // rows.
        tablelayout1.addView(tbrow);

        // measure(0, 0) passes an UNSPECIFIED spec, so each measured width is the text's natural
        // width plus padding.
        footerBlank1.measure(0, 0);
        footerBlank2.measure(0, 0);
        footerBlank3.measure(0, 0);
        footerTotalLabel.measure(0, 0);
        footerTotalQuantity.measure(0, 0);
        footerTotalAmount.measure(0, 0);
        footerBlank4.measure(0, 0);
        footerBlank1.getMeasuredWidth();
        footerBlank2.getMeasuredWidth();
        footerBlank3.getMeasuredWidth();
        // These starting footer widths take part in the comparisons for the first body row.
        int totalLabelWidth = footerTotalLabel.getMeasuredWidth();
        int totalQuantityWidth = footerTotalQuantity.getMeasuredWidth();
        int totalAmountWidth = footerTotalAmount.getMeasuredWidth();
        footerBlank4.getMeasuredWidth();

        // With no entries, only the header is shown. No body rows and no totals row are added.
        if (c44.getCount() != 0) {
            // widest cell seen so far in each column
            int maxRemarks = 0, maxAmount = 0, maxQuantity = 0, maxMilkType = 0, maxSession = 0, maxSno = 0, maxDate = 0;

            // Positions the cursor by index, so k matches both the serial number and the stripe
            // colour.
            for (int k = 0; k < c44.getCount(); k++) {

                c44.moveToPosition(k);

                TableRow tbrow0 = new TableRow(getActivity());
                TextView cellSno = new TextView(getActivity());
                TextView cellDate = new TextView(getActivity());
                TextView cellSession = new TextView(getActivity());
                TextView cellMilkType = new TextView(getActivity());
                TextView cellQuantity = new TextView(getActivity());
                TextView cellAmount = new TextView(getActivity());
                TextView cellRemarks = new TextView(getActivity());

                // Alternates stripes by index: k = 0 is grey, k = 1 is white, and so on.
                if (k % 2 == 0) {
                    tbrow0.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tbrow0.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                cellSno.setPadding(5, 5, 5, 5);
                cellDate.setPadding(10, 10, 10, 10);
                cellSession.setPadding(10, 10, 10, 10);
                cellMilkType.setPadding(10, 10, 10, 10);
                cellQuantity.setPadding(10, 10, 10, 10);
                cellAmount.setPadding(10, 10, 10, 10);
                cellRemarks.setPadding(10, 10, 10, 10);
                cellQuantity.setGravity(Gravity.RIGHT);
                cellAmount.setGravity(Gravity.RIGHT);

                cellSno.setTextColor(Color.parseColor("#FF0000"));
                cellDate.setTextColor(Color.parseColor("#116212"));
                cellSession.setTextColor(Color.parseColor("#F204C6"));
                cellMilkType.setTextColor(Color.parseColor("#740995"));
                cellQuantity.setTextColor(Color.parseColor("#004d38"));
                cellAmount.setTextColor(Color.parseColor("#ff0080"));
                cellRemarks.setTextColor(Color.parseColor("#F9760A"));
                // Serial numbers start at 1.
                cellSno.setText(k + 1 + "");
                // The stored date is split on '-' as year, month, day and shown as day-month-year,
                // so "yyyy-MM-dd" becomes "dd-MM-yyyy". A value with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String std_date_obj[] = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = std_date_obj[2];
                str_month = std_date_obj[1];
                str_year = std_date_obj[0];
                cellDate.setText(str_day + "-" + str_month + "-" + str_year);
                cellSession.setText(c44.getString(c44.getColumnIndex("session")));
                cellMilkType.setText(c44.getString(c44.getColumnIndex("milktype")));
                cellQuantity.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                cellAmount.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                cellRemarks.setText(c44.getString(c44.getColumnIndex("remarks")));

                tbrow0.addView(cellSno);
                tbrow0.addView(cellDate);
                tbrow0.addView(cellSession);
                tbrow0.addView(cellMilkType);
                tbrow0.addView(cellQuantity);
                tbrow0.addView(cellAmount);
                tbrow0.addView(cellRemarks);

                // Natural widths of this row's cells, fed into the running per-column maxima.
                cellSno.measure(0, 0);
                cellDate.measure(0, 0);
                cellSession.measure(0, 0);
                cellMilkType.measure(0, 0);
                cellQuantity.measure(0, 0);
                cellAmount.measure(0, 0);
                cellRemarks.measure(0, 0);
                int snoWidth = cellSno.getMeasuredWidth();
                int dateWidth = cellDate.getMeasuredWidth();
                int sessionWidth = cellSession.getMeasuredWidth();
                int milkTypeWidth = cellMilkType.getMeasuredWidth();
                int quantityWidth = cellQuantity.getMeasuredWidth();
                int amountWidth = cellAmount.getMeasuredWidth();
                int remarksWidth = cellRemarks.getMeasuredWidth();
                // Each max holds the widest cell among rows 0..k.
                if (snoWidth > maxSno) {
                    maxSno = snoWidth;
                }
                if (dateWidth > maxDate) {
                    maxDate = dateWidth;
                }
                if (sessionWidth > maxSession) {
                    maxSession = sessionWidth;
                }
                if (milkTypeWidth > maxMilkType) {
                    maxMilkType = milkTypeWidth;
                }
                if (quantityWidth > maxQuantity) {
                    maxQuantity = quantityWidth;
                }
                if (amountWidth > maxAmount) {
                    maxAmount = amountWidth;
                }
                if (remarksWidth > maxRemarks) {
                    maxRemarks = remarksWidth;
                }

                // After the first pass the headers carry a width set by setWidth, so these
                // measurements return that width rather than the bare text width.
                headerSno.measure(0, 0);
                headerDate.measure(0, 0);
                headerSession.measure(0, 0);
                headerMilkType.measure(0, 0);
                headerAmount.measure(0, 0);
                headerRemarks.measure(0, 0);
                int snoHeaderWidth = headerSno.getMeasuredWidth();
                int dateHeaderWidth = headerDate.getMeasuredWidth();
                int sessionHeaderWidth = headerSession.getMeasuredWidth();
                int milkTypeHeaderWidth = headerMilkType.getMeasuredWidth();
                int quantityHeaderWidth = headerQuantity.getMeasuredWidth();
                int amountHeaderWidth = headerAmount.getMeasuredWidth();
                int remarksHeaderWidth = headerRemarks.getMeasuredWidth();

                // widen the body cells to the wider of column and header
                if (maxSno > snoHeaderWidth) {
                    cellSno.setWidth(maxSno);
                } else {
                    cellSno.setWidth(snoHeaderWidth);
                }
                if (maxDate > dateHeaderWidth) {
                    cellDate.setWidth(maxDate);
                } else {
                    cellDate.setWidth(dateHeaderWidth);
                }
                if (maxSession > sessionHeaderWidth) {
                    cellSession.setWidth(maxSession);
                } else {
                    cellSession.setWidth(sessionHeaderWidth);
                }
                // The milk type column also holds the total label, so three widths compete here:
                // the widest cell, the header and the label.
                if (maxMilkType > milkTypeHeaderWidth && maxMilkType > totalLabelWidth) {
                    cellMilkType.setWidth(maxMilkType);
                } else if (milkTypeHeaderWidth > maxMilkType && milkTypeHeaderWidth > totalLabelWidth) {
                    cellMilkType.setWidth(milkTypeHeaderWidth);
                } else if (totalLabelWidth > maxMilkType && totalLabelWidth > milkTypeHeaderWidth) {
                    cellMilkType.setWidth(totalLabelWidth);
                }
                // The quantity column also holds the quantity total, so that width takes part as
                // well.
                if (maxQuantity > quantityHeaderWidth && maxQuantity > totalQuantityWidth) {
                    cellQuantity.setWidth(maxQuantity);
                } else if (quantityHeaderWidth > maxQuantity && quantityHeaderWidth > totalQuantityWidth) {
                    cellQuantity.setWidth(quantityHeaderWidth);
                } else if (totalQuantityWidth > maxQuantity && totalQuantityWidth > quantityHeaderWidth) {
                    cellQuantity.setWidth(totalQuantityWidth);
                }
                // The amount column also holds the amount total.
                if (maxAmount > amountHeaderWidth && maxAmount > totalAmountWidth) {
                    cellAmount.setWidth(maxAmount);
                } else if (amountHeaderWidth > maxAmount && amountHeaderWidth > totalAmountWidth) {
                    cellAmount.setWidth(amountHeaderWidth);
                } else if (totalAmountWidth > maxAmount && totalAmountWidth > amountHeaderWidth) {
                    cellAmount.setWidth(totalAmountWidth);
                }
                if (maxRemarks > remarksHeaderWidth) {
                    cellRemarks.setWidth(maxRemarks);
                } else {
                    cellRemarks.setWidth(remarksHeaderWidth);
                }

                // The row is added only after its widths are fixed.
                tab.addView(tbrow0);

                headerSno.measure(0, 0);
                headerDate.measure(0, 0);
                headerSession.measure(0, 0);
                headerMilkType.measure(0, 0);
                headerQuantity.measure(0, 0);
                headerAmount.measure(0, 0);
                int snoTitleWidth = headerSno.getMeasuredWidth();
                int dateTitleWidth = headerDate.getMeasuredWidth();
                int sessionTitleWidth = headerSession.getMeasuredWidth();
                int milkTypeTitleWidth = headerMilkType.getMeasuredWidth();
                int quantityTitleWidth = headerQuantity.getMeasuredWidth();
                int amountTitleWidth = headerAmount.getMeasuredWidth();
                int remarksTitleWidth = headerRemarks.getMeasuredWidth();

                // Measuring the totals again picks up any width set on the previous pass, so the
                // totals widths can only grow from row to row.
                footerBlank1.measure(0, 0);
                footerBlank2.measure(0, 0);
                footerBlank3.measure(0, 0);
                footerTotalLabel.measure(0, 0);
                footerTotalQuantity.measure(0, 0);
                footerTotalAmount.measure(0, 0);
                footerBlank4.measure(0, 0);
                footerBlank2.getMeasuredWidth();
                footerBlank2.getMeasuredWidth();
                footerBlank3.getMeasuredWidth();
                totalLabelWidth = footerTotalLabel.getMeasuredWidth();
                totalQuantityWidth = footerTotalQuantity.getMeasuredWidth();
                totalAmountWidth = footerTotalAmount.getMeasuredWidth();

                // widen the header and total cells to match the columns
                if (maxSno > snoTitleWidth) {
                    headerSno.setWidth(maxSno);
                } else {
                    headerSno.setWidth(snoTitleWidth);
                }
                if (maxDate > dateTitleWidth) {
                    headerDate.setWidth(maxDate);
                } else {
                    headerDate.setWidth(dateTitleWidth);
                }
                if (maxSession > sessionTitleWidth) {
                    headerSession.setWidth(maxSession);
                } else {
                    headerSession.setWidth(sessionTitleWidth);
                }
                // Header and total label get the same width so they stay aligned with the body
                // cells beneath them.
                if (maxMilkType > milkTypeTitleWidth && maxMilkType > totalLabelWidth) {
                    headerMilkType.setWidth(maxMilkType);
                    footerTotalLabel.setWidth(maxMilkType);
                } else if (milkTypeTitleWidth > maxMilkType && milkTypeTitleWidth > totalLabelWidth) {
                    headerMilkType.setWidth(milkTypeTitleWidth);
                    footerTotalLabel.setWidth(milkTypeTitleWidth);
                } else if (totalLabelWidth > maxMilkType && totalLabelWidth > milkTypeTitleWidth) {
                    headerMilkType.setWidth(totalLabelWidth);
                    footerTotalLabel.setWidth(totalLabelWidth);
                }
                // The quantity header and the quantity total share one width.
                if (maxQuantity > quantityTitleWidth && maxQuantity > totalQuantityWidth) {
                    headerQuantity.setWidth(maxQuantity);
                    footerTotalQuantity.setWidth(maxQuantity);
                } else if (quantityTitleWidth > maxQuantity && quantityTitleWidth > totalQuantityWidth) {
                    headerQuantity.setWidth(quantityTitleWidth);
                    footerTotalQuantity.setWidth(quantityTitleWidth);
                } else if (totalQuantityWidth > maxQuantity && totalQuantityWidth > quantityTitleWidth) {
                    headerQuantity.setWidth(totalQuantityWidth);
                    footerTotalQuantity.setWidth(totalQuantityWidth);
                }
                // The amount header and the amount total share one width.
                if (maxAmount > amountTitleWidth && maxAmount > totalAmountWidth) {
                    headerAmount.setWidth(maxAmount);
                    footerTotalAmount.setWidth(maxAmount);
                } else if (amountTitleWidth > maxAmount && amountTitleWidth > totalAmountWidth) {
                    headerAmount.setWidth(amountTitleWidth);
                    footerTotalAmount.setWidth(amountTitleWidth);
                } else if (totalAmountWidth > maxAmount && totalAmountWidth > amountTitleWidth) {
                    headerAmount.setWidth(totalAmountWidth);
                    footerTotalAmount.setWidth(totalAmountWidth);
                }
                if (maxRemarks > remarksTitleWidth) {
                    headerRemarks.setWidth(maxRemarks);
                } else {
                    headerRemarks.setWidth(remarksTitleWidth);
                }
            }
            // Added once after the loop, so the totals row is always the last row in tab.
            tab.addView(tbrow1);
        }

    }

    /**
     * Rebuilds both tables from c22 (total quantity, column 0), c33 (total amount, column 0) and
     * c44 (one row per entry). milkdb, format, currency, curencytab and all three cursors must be
     * set before this is called.
     */
    public void get_valuesall1()
    {

        // Both tables are cleared first, so calling this again replaces the report instead of
        // appending to it.
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        TableRow totalRow = new TableRow(getActivity());

        TextView title1 = new TextView(getActivity());
        TextView title2 = new TextView(getActivity());
        TextView title3 = new TextView(getActivity());
        TextView title4 = new TextView(getActivity());
        TextView title5 = new TextView(getActivity());
        TextView title6 = new TextView(getActivity());
        TextView title7 = new TextView(getActivity());
        TextView title8 = new TextView(getActivity());

        TextView totalEmpty1 = new TextView(getActivity());
        TextView totalEmpty2 = new TextView(getActivity());
        TextView totalEmpty3 = new TextView(getActivity());
        TextView totalEmpty4 = new TextView(getActivity());
        TextView totalEmpty5 = new TextView(getActivity());
        TextView totalQuantity = new TextView(getActivity());
        TextView totalAmount = new TextView(getActivity());
        TextView totalRemark = new TextView(getActivity());

        title1.setPadding(5, 5, 5, 5);
        title2.setPadding(10, 10, 10, 10);
        title3.setPadding(10, 10, 10, 10);
        title4.setPadding(10, 10, 10, 10);
        title5.setPadding(10, 10, 10, 10);
        title6.setPadding(10, 10, 10, 10);
        title7.setPadding(10, 10, 10, 10);
        title8.setPadding(10, 10, 10, 10);

        totalEmpty1.setPadding(10, 10, 10, 10);
        totalEmpty2.setPadding(10, 10, 10, 10);
        totalEmpty3.setPadding(10, 10, 10, 10);
        totalEmpty4.setPadding(10, 10, 10, 10);
        totalEmpty5.setPadding(10, 10, 10, 10);
        totalQuantity.setPadding(10, 10, 10, 10);
        totalAmount.setPadding(10, 10, 10, 10);
        totalRemark.setPadding(10, 10, 10, 10);

        // Quantity and amount cells are right-aligned.
        totalQuantity.setGravity(Gravity.RIGHT);
        totalAmount.setGravity(Gravity.RIGHT);
        totalRemark.setGravity(Gravity.RIGHT);
        title6.setGravity(Gravity.RIGHT);
        title7.setGravity(Gravity.RIGHT);

        title1.setText("வ.எண்.");
        title2.setText("விற்பனையாளர் பெயர்");
        title3.setText("தேதி");
        title4.setText("நேரம்");
        title5.setText("பால் வகை");
        title6.setText("அளவு"+Litre);
        title7.setText("தொகை"+curencytab);
        title8.setText("கருத்துக்கள்");
        // If c22 has no rows, tot_quan keeps whatever value it held before this call.
        if (c22.getCount() != 0) {

            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        // Same for c33: with no rows, the static tot_amt keeps its earlier value.
        if (c33.getCount() != 0) {

            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        totalEmpty1.setText("");
        totalEmpty2.setText("");
        totalEmpty3.setText("");
        totalEmpty4.setText("");
        totalEmpty5.setText("மொத்தம் :");
        totalQuantity.setText(tot_quan+Litre);
        totalAmount.setText(currency+tot_amt);

        title1.setTextColor(Color.parseColor("#ffffff"));
        title2.setTextColor(Color.parseColor("#ffffff"));
        title3.setTextColor(Color.parseColor("#ffffff"));
        title4.setTextColor(Color.parseColor("#ffffff"));
        title5.setTextColor(Color.parseColor("#ffffff"));
        title6.setTextColor(Color.parseColor("#ffffff"));
        title7.setTextColor(Color.parseColor("#ffffff"));
        title8.setTextColor(Color.parseColor("#ffffff"));

        totalEmpty5.setTextColor(Color.parseColor("#004d38"));
        totalQuantity.setTextColor(Color.parseColor("#ff0080"));
        totalAmount.setTextColor(Color.parseColor("#000080"));

        title1.setTypeface(null, Typeface.BOLD);
        title2.setTypeface(null, Typeface.BOLD);
        title3.setTypeface(null, Typeface.BOLD);
        title4.setTypeface(null, Typeface.BOLD);
        title5.setTypeface(null, Typeface.BOLD);
        title6.setTypeface(null, Typeface.BOLD);
        title7.setTypeface(null, Typeface.BOLD);
        title8.setTypeface(null, Typeface.BOLD);

        totalEmpty5.setTypeface(null, Typeface.BOLD);
        totalEmpty5.setTextSize(16);
        totalQuantity.setTypeface(null, Typeface.BOLD);
        totalQuantity.setTextSize(16);
        totalAmount.setTypeface(null, Typeface.BOLD);
        totalAmount.setTextSize(16);


        TableRow row1 = new TableRow(getActivity());

        row1.addView(title1);
        row1.addView(title2);
        row1.addView(title3);
        row1.addView(title4);
        row1.addView(title5);
        row1.addView(title6);
        row1.addView(title7);
        row1.addView(title8);

        row1.setBackgroundColor(Color.parseColor("#f2752d"));


        totalRow.addView(totalEmpty1);
        totalRow.addView(totalEmpty2);
        totalRow.addView(totalEmpty3);
        totalRow.addView(totalEmpty4);
        totalRow.addView(totalEmpty5);
        totalRow.addView(totalQuantity);
        totalRow.addView(totalAmount);
        totalRow.addView(totalRemark);


        // The header goes into tablelayout1, not tab, so its widths are aligned to the data
        // columns further down.
        tablelayout1.addView(row1);

        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports the natural width of its
        // text plus padding. These total-row widths are taken before any setWidth call.
        totalEmpty1.measure(0, 0);
        totalEmpty2.measure(0, 0);
        totalEmpty3.measure(0, 0);
        totalEmpty4.measure(0, 0);
        totalEmpty5.measure(0, 0);
        totalQuantity.measure(0, 0);
        totalAmount.measure(0, 0);

        int empty1 = totalEmpty1.getMeasuredWidth();
        int empty2 = totalEmpty2.getMeasuredWidth();
        int empty3 = totalEmpty3.getMeasuredWidth();
        int empty4 = totalEmpty4.getMeasuredWidth();
        int empty5 = totalEmpty5.getMeasuredWidth();
        int empty6 = totalQuantity.getMeasuredWidth();
        int empty7 = totalAmount.getMeasuredWidth();

        // With no data rows, only the header is shown. The total row is not added, and no widths
        // are adjusted.
        if (c44.getCount() != 0) {
            // These hold the widest data cell per column, updated row by row as the loop runs.
            int max1 = 0, max2 = 0, max3 = 0, max4 = 0, max5 = 0, max6 = 0, max7 = 0, max8 = 0;

            for (int j = 0; j < c44.getCount(); j++) {
                int i = j;

                c44.moveToPosition(i);
                TableRow row = new TableRow(getActivity());

                TextView col1 = new TextView(getActivity());
                TextView col2 = new TextView(getActivity());
                TextView col3 = new TextView(getActivity());
                TextView col4 = new TextView(getActivity());
                TextView col5 = new TextView(getActivity());
                TextView col6 = new TextView(getActivity());
                TextView col7 = new TextView(getActivity());
                TextView col8 = new TextView(getActivity());

                // Even-indexed rows get a grey background and odd ones white, giving alternating
                // stripes.
                if (i % 2 == 0)
                    row.setBackgroundColor(Color.parseColor("#ececec"));
                else
                    row.setBackgroundColor(Color.parseColor("#ffffff"));

                col1.setPadding(5, 5, 5, 5);
                col2.setPadding(10, 10, 10, 10);
                col3.setPadding(10, 10, 10, 10);
                col4.setPadding(10, 10, 10, 10);
                col5.setPadding(10, 10, 10, 10);
                col6.setPadding(10, 10, 10, 10);
                col7.setPadding(10, 10, 10, 10);
                col8.setPadding(10, 10, 10, 10);


                col6.setGravity(Gravity.RIGHT);
                col7.setGravity(Gravity.RIGHT);


                col1.setTextColor(Color.parseColor("#FF0000"));
                col2.setTextColor(Color.parseColor("#116212"));
                col3.setTextColor(Color.parseColor("#F204C6"));
                col4.setTextColor(Color.parseColor("#740995"));
                col5.setTextColor(Color.parseColor("#004d38"));
                col6.setTextColor(Color.parseColor("#ff0080"));
                col7.setTextColor(Color.parseColor("#000080"));
                col8.setTextColor(Color.parseColor("#F9760A"));


                // The serial number is 1-based: cursor position 0 shows as 1.
                col1.setText("" + (i + 1));

                String cid = c44.getString(c44.getColumnIndex("cid"));
                // Looks up the buyer name by the row's cid. If no client matches, the name cell
                // stays empty.
                Cursor cu = milkdb.rawQuery("select name from buy_client where id=?", new String[]{cid});
                if (cu.getCount() != 0) {
                    cu.moveToFirst();
                    col2.setText(cu.getString(cu.getColumnIndex("name")));
                }
                cu.close();

                String date = c44.getString(c44.getColumnIndex("date"));

                // The stored date must have at least three dash-separated parts, ordered
                // year-month-day. It is shown day-month-year, so yyyy-MM-dd becomes dd-MM-yyyy. A
                // value with fewer than two dashes throws ArrayIndexOutOfBoundsException.
                String[] ds = date.split("\\-");

                str_day = ds[2];
                str_month=ds[1];
                str_year=ds[0];

                col3.setText(str_day + "-" + str_month + "-" + str_year);
                col4.setText(c44.getString(c44.getColumnIndex("session")));
                col5.setText(c44.getString(c44.getColumnIndex("milktype")));
                col6.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                col7.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                col8.setText(c44.getString(c44.getColumnIndex("remarks")));

                row.addView(col1);
                row.addView(col2);
                row.addView(col3);
                row.addView(col4);
                row.addView(col5);
                row.addView(col6);
                row.addView(col7);
                row.addView(col8);

                col1.measure(0, 0);
                col2.measure(0, 0);
                col3.measure(0, 0);
                col4.measure(0, 0);
                col5.measure(0, 0);
                col6.measure(0, 0);
                col7.measure(0, 0);
                col8.measure(0, 0);


                int w1 = col1.getMeasuredWidth();
                int w2 = col2.getMeasuredWidth();
                int w3 = col3.getMeasuredWidth();
                int w4 = col4.getMeasuredWidth();
                int w5 = col5.getMeasuredWidth();
                int w6 = col6.getMeasuredWidth();
                int w7 = col7.getMeasuredWidth();
                int w8 = col8.getMeasuredWidth();

                // The maxima cover only rows 0..j. Each data row is therefore sized from itself
                // and the rows before it, not from rows added later.
                if (w1 > max1) {
                    max1 = w1;

                }
                if (w2 > max2)
                    max2 = w2;

                if (w3 > max3)
                    max3 = w3;
                if (w4 > max4)
                    max4 = w4;
                if (w5 > max5)
                    max5 = w5;
                if (w6 > max6)
                    max6 = w6;
                if (w7 > max7)
                    max7 = w7;
                if (w8 > max8)
                    max8 = w8;
                title1.measure(0, 0);
                title2.measure(0, 0);
                title3.measure(0, 0);
                title4.measure(0, 0);
                title6.measure(0, 0);
                title7.measure(0, 0);
                title8.measure(0, 0);


                // In the width choices below, all comparisons are strict. When two candidates tie
                // for the largest value, no branch runs and the cell keeps its own measured width.
                // For example, max1 = 40, t1 = 40 and empty1 = 20 sets nothing.
                int t1 = title1.getMeasuredWidth();
                int t2 = title2.getMeasuredWidth();
                int t3 = title3.getMeasuredWidth();
                int t4 = title4.getMeasuredWidth();
                int t5 = title5.getMeasuredWidth();
                int t6 = title6.getMeasuredWidth();
                int t7 = title7.getMeasuredWidth();
                int t8 = title8.getMeasuredWidth();



                // Each data cell takes the widest of its column's data, header and total widths
                if (max1 > t1 && max1 > empty1)
                    col1.setWidth(max1);
                else if (t1 > max1 && t1 > empty1)
                    col1.setWidth(t1);
                else if (empty1 > max1 && empty1 > t1)
                    col1.setWidth(empty1);

                if (max2 > t2 && max2 > empty2)
                    col2.setWidth(max2);
                else if (t2 > max2 && t2 > empty2)
                    col2.setWidth(t2);
                else if (empty2 > max2 && empty2 > t2)
                    col2.setWidth(empty2);

                if (max3 > t3 && max3 > empty3)
                    col3.setWidth(max3);
                else if (t3 > max3 && t3 > empty3)
                    col3.setWidth(t3);
                else if (empty3 > max3 && empty3 > t3)
                    col3.setWidth(empty3);


                if (max4 > t4 && max4 > empty4) {
                    col4.setWidth(max4);
                } else if (t4 > max4 && t4 > empty4)
                    col4.setWidth(t4);
                else if (empty4 > max4 && empty4 > t4)
                    col4.setWidth(empty4);


                if (max5 > t5 && max5 > empty5)
                    col5.setWidth(max5);
                else if (t5 > max5 && t5 > empty5)
                    col5.setWidth(t5);
                else if (empty5 > max5 && empty5 > t5)
                    col5.setWidth(empty5);

                if (max6 > t6 && max6 > empty6)
                    col6.setWidth(max6);
                else if (t6 > max6 && t6 > empty6)
                    col6.setWidth(t6);
                else if (empty6 > max6 && empty6 > t6)
                    col6.setWidth(empty6);



                if (max7 > t7 && max7 > empty7)
                    col7.setWidth(max7);
                else if (t7 > max7 && t7 > empty7)
                    col7.setWidth(t7);
                else if (empty7 > max7 && empty7 > t7)
                    col7.setWidth(empty7);


                // The remarks column is compared only against its header. Its total cell,
                // totalRemark, has no text and is never measured.
                if (max8 > t8)
                    col8.setWidth(max8);
                else
                    col8.setWidth(t8);



                // The row is added only after its widths are set, so each row enters tab already
                // sized.
                tab.addView(row);

            }



            // The total row is added after every data row, so it always sits last in tab.
            tab.addView(totalRow);

            // Header and total cells are measured again here, after the loop. At this point
            // max1..max8 hold the widest data cell across all rows.
            title1.measure(0, 0);
            title2.measure(0, 0);
            title3.measure(0, 0);
            title4.measure(0, 0);
            title5.measure(0, 0);
            title6.measure(0, 0);
            title7.measure(0, 0);
            title8.measure(0, 0);

            int t1 = title1.getMeasuredWidth();
            int t2 = title2.getMeasuredWidth();
            int t3 = title3.getMeasuredWidth();
            int t4 = title4.getMeasuredWidth();
            int t5 = title5.getMeasuredWidth();
            int t6 = title6.getMeasuredWidth();
            int t7 = title7.getMeasuredWidth();
            int t8 = title8.getMeasuredWidth();


            totalEmpty1.measure(0, 0);
            totalEmpty2.measure(0, 0);
            totalEmpty3.measure(0, 0);
            totalEmpty4.measure(0, 0);
            totalEmpty5.measure(0, 0);
            totalQuantity.measure(0, 0);
            totalAmount.measure(0, 0);

            int empty1a = totalEmpty1.getMeasuredWidth();
            int empty2a = totalEmpty2.getMeasuredWidth();
            int empty3a = totalEmpty3.getMeasuredWidth();
            int empty4a = totalEmpty4.getMeasuredWidth();
            int empty5a = totalEmpty5.getMeasuredWidth();
            int empty6a = totalQuantity.getMeasuredWidth();
            int empty7a = totalAmount.getMeasuredWidth();

            // The header cell and the total cell in each column get the same chosen width. This
            // keeps the header table in tablelayout1 aligned with the data and total rows in tab.
            if (max1 > t1 && max1 > empty1a) {
                title1.setWidth(max1);
                totalEmpty1.setWidth(max1);
            } else if (t1 > max1 && t1 > empty1a) {
                title1.setWidth(t1);
                totalEmpty1.setWidth(t1);
            } else if (empty1a > max1 && empty1a > t1) {
                title1.setWidth(empty1a);
                totalEmpty1.setWidth(empty1a);
            }

            if (max2 > t2 && max2 > empty2a) {
                title2.setWidth(max2);
                totalEmpty2.setWidth(max2);
            } else if (t2 > max2 && t2 > empty2a) {
                title2.setWidth(t2);
                totalEmpty2.setWidth(t2);
            } else if (empty2a > max2 && empty2a > t2) {
                title2.setWidth(empty2a);
                totalEmpty2.setWidth(empty2a);
            }

            if (max3 > t3 && max3 > empty3a) {
                title3.setWidth(max3);
                totalEmpty3.setWidth(max3);

            } else if (t3 > max3 && t3 > empty3a) {
                title3.setWidth(t3);
                totalEmpty3.setWidth(t3);
            } else if (empty3a > max3 && empty3a > t3) {
                title3.setWidth(empty3a);
                totalEmpty3.setWidth(empty3a);
            }
            if (max4 > t4 && max4 > empty4a) {
                title4.setWidth(max4);
                totalEmpty4.setWidth(max4);

            } else if (t4 > max4 && t4 > empty4a) {
                title4.setWidth(t4);
                totalEmpty4.setWidth(t4);
            } else if (empty4a > max4 && empty4a > t4) {
                title4.setWidth(empty4a);
                totalEmpty4.setWidth(empty4a);
            }
            if (max5 > t5 && max5 > empty5a) {
                title5.setWidth(max5);
                totalEmpty5.setWidth(max5);
            } else if (t5 > max5 && t5 > empty5a) {
                title5.setWidth(t5);
                totalEmpty5.setWidth(t5);
            } else if (empty5a > max5 && empty5a > t5) {
                title5.setWidth(empty5a);
                totalEmpty5.setWidth(empty5a);
            }
            if (max6 > t6 && max6 > empty6a) {
                title6.setWidth(max6);
                totalQuantity.setWidth(max6);
            } else if (t6 > max6 && t6 > empty6a) {
                title6.setWidth(t6);
                totalQuantity.setWidth(t6);
            } else if (empty6a > max6 && empty6a > t6) {
                title6.setWidth(empty6a);
                totalQuantity.setWidth(empty6a);
            }

            if (max7 > t7 && max7 > empty7a) {
                title7.setWidth(max7);
                totalAmount.setWidth(max7);
            } else if (t7 > max7 && t7 > empty7a) {
                title7.setWidth(t7);
                totalAmount.setWidth(t7);
            } else if (empty7a > max7 && empty7a > t7) {
                title7.setWidth(empty7a);
                totalAmount.setWidth(empty7a);
            }
            // The remarks header has no total-row partner to share a width with. It takes the
            // larger of its own width and the widest remark.
            if (max8 > t8) {
                title8.setWidth(max8);
            } else {
                title8.setWidth(t8);
            }

        }

    }

    /**
     * Rebuilds the seller spinner. clientNames holds the labels and cid the ids, and both start
     * with the same two fixed entries. milkdb must be open and spin_client set before this runs.
     */
    public void Spinadap_client() {
		// Clearing first keeps repeated calls from adding duplicate entries.
		clientNames.clear();
		cid.clear();
		clientNames.add("Choose Seller");
		clientNames.add("All");
		// placeholder ids for the "Choose Seller" and "All" entries
		cid.add(0);
		cid.add(0);
		// "distinct" lists each seller once, however many milk entries they have in buy_addmilk.
		c2 = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
		if (c2.getCount() != 0) {
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);
				int id = c2
						.getInt(c2.getColumnIndex("cid"));
				Cursor plc = milkdb
						.rawQuery("select name from buy_client where id='"
								+ id + "'", null);
				if (plc.getCount() != 0) {
					plc.moveToFirst();
					String name = plc.getString(plc
							.getColumnIndex("name"));
					cid.add(c2.getInt(c2.getColumnIndex("cid")));
					clientNames.add(name);
				}
				plc.close();
			}
		}
		cadapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				clientNames) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);

				// Rows cycle colours by position: multiples of 3 are green, other even positions
				// magenta and the rest orange. For example 0 is green, 1 orange, 2 magenta, 3
				// green and 4 magenta.
				if (position % 3 == 0)
					tv.setTextColor(Color.parseColor("#116212"));
				else if (position % 2 == 0)
					tv.setTextColor(Color.parseColor("#F204C6"));
				else
					tv.setTextColor(Color.parseColor("#F9760A"));
				return v;
			}

			@Override
			public View getView(int pos, View cnvtView, ViewGroup prnt) {
				View v = super.getView(pos, cnvtView, prnt);
				TextView tv11 = (TextView) v.findViewById(android.R.id.text1);

				// The closed spinner shows its selection in blue.
				tv11.setTextColor(Color.BLUE);
				return v;
			}
		};
		cadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_client.setAdapter(cadapter);

	}

	/**
	 * Fills the milk filter spinner with five fixed options, using the same row colour cycle, with
	 * the selection in white.
	 */
	public void retrieve() {
		type.clear();
		type.add("அனைத்தும்");
		type.add("பசு மாடு");
		type.add("எருமை மாடு");
		type.add("காலை வேளை");
		type.add("மாலை வேளை");
		adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				type) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);
				if (position % 3 == 0)
					tv.setTextColor(Color.parseColor("#116212"));
				else if (position % 2 == 0)
					tv.setTextColor(Color.parseColor("#F204C6"));
				else
					tv.setTextColor(Color.parseColor("#F9760A"));
				return v;
			}

			@Override
			public View getView(int pos, View cnvtView, ViewGroup prnt) {
				View v = super.getView(pos, cnvtView, prnt);
				TextView tv11 = (TextView) v.findViewById(android.R.id.text1);
				tv11.setTextColor(Color.WHITE);
				return v;
			}
		};
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_milk.setAdapter(adapter);

	}
}
