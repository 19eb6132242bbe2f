/*
 * Shows a payment report built from sel_payment rows in a local SQLite database, for one client or
 * for every client, limited to a chosen period and ordered by a stored sort code. onCreateView
 * picks one of three screens from the distinct payer ids: a fixed client label, a client spinner,
 * or an empty card. It then wires the client spinner, the period spinner, the sort popup and two
 * date pickers. Every period method follows the same path: close the previous cursors, work out a
 * yyyy-MM-dd range, compute the outstanding amount as delivered amount minus payments up to the
 * range end, query and total the payments in the range, then pass cursor c66 to get_values or
 * get_valuesall to build the tables. Shared fields carry state between these steps: strclient and
 * selectedclientid name the client, set_mfun records which period method to rerun after a sort
 * change, and the public static header strings and No_r describe the last report.
 */
package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

/**
 * All report state lives in fields shared by the listeners and the report methods. The public
 * static ones (milkdb, format, cal, cal1, my, dt1, dt2, No_r, Cl and others) belong to the class
 * rather than the fragment, so each new instance overwrites what the last one left, and any reader
 * sees the values from the most recent report.
 */
public class selpayreport extends Fragment {

    /**
     * tablelayout1 receives only the header row, while tab receives the data rows and the closing
     * total row. Because these are two separate TableLayouts, the framework does not align their
     * columns, so get_values and get_valuesall measure cells and set explicit widths to keep
     * header, body and total in step.
     */
    TableLayout tab, tablelayout1;
    /**
     * Name of the only client when sel_payment holds exactly one distinct cid; it stays null if
     * sel_client has no row for that id.
     */
    String singleclientname;
    TextView txt_singleclient;
    RelativeLayout rel;
    LinearLayout lintab;
    /**
     * Payment id of the row being rendered; each body row stores it as a string tag, so id 42
     * becomes the tag "42".
     */
    int id_2;
    LinearLayout lin_client, lin_singleclient;
    /**
     * duepayment is the formatted outstanding amount. It is reassigned only when the
     * delivered-amount cursor has a row; otherwise the text from the previous report is shown
     * again. strclient holds the client spinner text or the lone client's name, and every report
     * method compares it with the all-clients entry to choose between per-client and all-clients
     * queries.
     */
    String duepayment,strclient;
    /**
     * set_mfun records which report the period spinner last ran, as a code from "0" to "7", so
     * sortcondition can rerun it after the sort changes; it stays null until the period spinner
     * fires. set_dt1 is set to "one" by date1 and to "two" by datebw1.
     */
    String set_filfun1, set_dt1,set_mfun;
    public static String str_one, str_two;
    String str_one1, str_two1;
    TextView txt_due, txt_disp;
    /**
     * sumamt is the total of paidamt over the report's range, read from c55 and printed in the
     * table's total row.
     */
    Double sumamt, sumamt2;
    /**
     * c77 sums delivered amounts and c88 sums payments up to the range end; c66 lists the payments
     * in the range and c55 totals them. These four stay open after a report because the table
     * builders read c66 afterwards, and closeReportCursors closes them when the next report
     * starts. c2, c4 and c5 are short lookups closed right after use.
     */
    Cursor c2, c5, c77, c88,c55,c66,c4;
    /**
     * selectedclientid is the cid that every per-client query uses. It is 0 when there are no
     * payments at all; otherwise it is set from the lone client or from the spinner entry chosen.
     */
    int singleclientid,selectedclientid;
    SearchableSpinner spin_client;
    Spinner spin_paycat;
    /**
     * my, dt1 and dt2 hold the header text of the last report: a month or year label, the start
     * date and the end date. Each is null when the period has none. They are static, so they stay
     * readable after this fragment is gone.
     */
    public static String tot_amt1,bb_sort,my,dt1,dt2;
    /**
     * No_r is 1 when the last dated report found payments and 0 when it found none; alltyperecords
     * leaves it unchanged. Cl holds the number of distinct payers in sel_payment, counted when the
     * view was created.
     */
    public static int ch, Cl,No_r,pdfi1;
    /**
     * Labels for the period spinner, refilled in a fixed order by retrieve.
     */
    ArrayList<String> type_bpay = new ArrayList<String>();
    /**
     * ctype and cid are parallel lists: the text at spinner position i in ctype belongs to the
     * client id at index i in cid, which is how the client listener turns a position into an id.
     */
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<Integer>();
    String period;
    public static SQLiteDatabase milkdb;
    /**
     * flg_d is 0 after a single-day report (current day, previous day, or a one-day custom range)
     * and 1 after any multi-day report; the sort popup disables its first two menu items while it
     * is 0.
     */
    int flag1, flg_t, flg_d;
    CardView card_view1;
    int hide_mul1 = 0;
    SharedPreferences sp1;
    SharedPreference sp = new SharedPreference();
    String seller_address_string;
    TextView seller_address;
    LinearLayout lindatex, lin3;
    ImageView datepic11, datepic22;
    TextView txt_getdate11, txt_getdate22;
    /**
     * cal and cal1 are the start and end calendars of the last computed range; only the week,
     * current-month and current-year methods also set cal1.
     */
    public static Calendar cal, cal1;
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    int yeare, monthe, daye;
    static DateFormat dateFormat;
    /**
     * Amount formatter shared by every report method and both table builders; it is created in
     * onCreateView, so none of them may run before the view exists.
     */
    public static DecimalFormat format;
    SharedPreferences.Editor editor;
    String bb_sort1;
    int flagc1;
    ArrayAdapter<String> adapter_bpay, cadapter;
    ImageView img_sort;
    public static String curtype;
    /**
     * curencytab is appended to the amount column heading and currency is placed before the total;
     * both are fixed strings.
     */
    String curencytab = "(ரூ) ";
    String currency = "ரூ ";
    LinearLayout lin_spin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, since the fragment manager
        // adds the returned view itself.
        View v = inflater.inflate(R.layout.selpayreport, container,false);
        // Opens or creates the app-private database and keeps it in the static milkdb, so every
        // method and listener in the class uses this one handle.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // The pattern has no grouping separator and at most two decimals, with no forced minimum:
        // 1234.567 is shown as 1234.57, 12.5 as 12.5 and 10.0 as 10.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        txt_disp=v.findViewById(R.id.txt_disp);
        txt_due=v.findViewById(R.id.txt_due);
        txt_getdate11=v.findViewById(R.id.txt_getdate11);
        txt_getdate22=v.findViewById(R.id.txt_getdate22);
        seller_address=v.findViewById(R.id.seller_address);
        datepic11=v.findViewById(R.id.datepic11);
        datepic22=v.findViewById(R.id.datepic22);
        card_view1=v.findViewById(R.id.card_view1);
        spin_paycat=v.findViewById(R.id.spin_paycat);
        rel=v.findViewById(R.id.rel);
        tablelayout1 = (TableLayout) v.findViewById(R.id.table_layout1);
        tab = (TableLayout) v.findViewById(R.id.tab);
        lindatex=v.findViewById(R.id.lindatex);
        lintab=v.findViewById(R.id.lintab);
        lin3=v.findViewById(R.id.lin3);
        img_sort=v.findViewById(R.id.img_sort);
        lin_client=v.findViewById(R.id.lin_client);
        lin_singleclient=v.findViewById(R.id.lin_singleclient);
        lin_spin=v.findViewById(R.id.lin_spin);
        txt_singleclient=v.findViewById(R.id.txt_singleclient);
        spin_client=v.findViewById(R.id.spin_client);
        // MyPref is opened and an editor prepared, but the sort code itself is written and read
        // through the sp wrapper under the key "sort".
        sp1 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp1.edit();

        txt_disp.setText("");
        txt_due.setText("");
        // The seller block is the company name, address and place from stored preferences, joined
        // by newlines; the report methods show it only when a report has rows.
        seller_address_string =sp.getString(getActivity(),"company_name") + "\n" +sp.getString(getActivity(),"company_address") + "\n" +sp.getString(getActivity(),"company_place");

        seller_address.setText(seller_address_string);

        // The number of distinct payer ids in sel_payment decides the screen: exactly one shows a
        // fixed client label, more than one shows the client spinner, and none shows the empty
        // card.
        c4 = milkdb.rawQuery("select distinct cid from sel_payment", null);
        // With a single payer the client spinner never gets an adapter. strclient becomes that
        // client's name, so every report takes its per-client branch using selectedclientid.
        if (c4.getCount() == 1) {
            cid.clear();
            ctype.clear();
            for (int i = 0; i < c4.getCount(); i++) {
                c4.moveToPosition(i);
                singleclientid =  c4.getInt(c4.getColumnIndex("cid"));
                cid.add(singleclientid);

                String cidd=c4.getString(c4.getColumnIndex("cid"));
                // Looks up the display name. When sel_client has no row for the id, no name is
                // added and singleclientname stays as it was.
                c2 = milkdb.rawQuery("select * from sel_client where id='"+cidd+"'", null);
                if(c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname=c2.getString(c2.getColumnIndex("name"));
                    ctype.add(singleclientname);
                }
                c2.close();
            }
            // These assignments give the report methods the same client state that a spinner
            // choice would set.
            strclient = singleclientname;
            selectedclientid = singleclientid;
            txt_singleclient.setText(" " + strclient);
            lin_singleclient.setVisibility(View.VISIBLE);
            lin_client.setVisibility(View.GONE);
            lin3.setVisibility(View.VISIBLE);
        } else if (c4.getCount() > 1) {
            Spinadap_client();
            lin_client.setVisibility(View.VISIBLE);
            lin_singleclient.setVisibility(View.GONE);
        } else {
            lin3.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            selectedclientid=0;
        }

        // Runs when a client entry is selected. It only checks whether there is anything to show
        // and stores the client. The report itself is drawn by the period spinner, whose adapter
        // retrieve rebuilds.
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen text is kept in strclient because every report method branches on it.
                strclient = adapterView.getItemAtPosition(i).toString();
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                // The first entry never runs a report.
                if (!(strclient.equals("பயனாளரை தேர்வுசெய்க"))){
                    // The second entry covers every client; reports then take their all-clients
                    // queries.
                    if (strclient.equals("அனைத்தும்")) {

                        // Only the row count is needed, so the cursor is closed before acting on
                        // it.
                        Cursor c21 = milkdb.rawQuery("select * from sel_payment", null);
                        int c21count = c21.getCount();
                        c21.close();
                        if (c21count == 0) {
                            lin3.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        } else {
                            lin3.setVisibility(View.VISIBLE);
                            // retrieve resets the period list and its adapter; the period listener
                            // then produces the report for the current client.
                            retrieve();
                        }
                    } else {
                        // cid.get(i) is the id for spinner position i. This relies on
                        // Spinadap_client adding ids and names in step.
                        Cursor c21 = milkdb.rawQuery("select * from sel_payment where cid='"+String.valueOf(cid.get(i))+"' ", null);
                        int c21count = c21.getCount();
                        c21.close();
                        if (c21count == 0) {
                            lin3.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        } else {
                            // selectedclientid changes only when the chosen client has payments. A
                            // client with none leaves the previous id in place while the empty
                            // card is shown.
                            selectedclientid=cid.get(i);
                            lin3.setVisibility(View.VISIBLE);
                            retrieve();
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The sort icon opens a popup only when sel_payment has at least one payer; otherwise it
        // shows a centered toast.
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read and the cursor closed before any menu is built.
                Cursor  c5 = milkdb.rawQuery("select distinct cid from sel_payment",null);
                int c5count = c5.getCount();
                c5.close();
                if (c5count != 0) {
                    final IconizedMenu popup = new IconizedMenu(getActivity(), v);
                    // Inflating the Popup using xml file
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu, menu);

                    // The two quantity sort items are hidden, since this report lists amounts
                    // only.
                    MenuItem item = menu.findItem(R.id.asort_quan);
                    item.setVisible(false);
                    MenuItem item2 = menu.findItem(R.id.dsort_quan);
                    item2.setVisible(false);

                    // flg_d comes from the last report: 0 (single-day result) disables the first
                    // two menu items, and 1 enables them.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }

                    // registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        // Each remaining item stores a sort code and reruns the current report.
                        // dsort_date gives "0" (date, newest first), asort_date gives "1" (date,
                        // oldest first), dsort_price gives "2" (paidamt, largest first) and
                        // asort_price gives "3" (paidamt, smallest first).
                        public boolean onMenuItemClick(MenuItem item) {
                            int menuitemid = item.getItemId();
                            if (menuitemid == R.id.asort_date) {
                                sp.putString(getActivity(),"sort","1");
                                // sortcondition reads set_mfun and calls the same period method
                                // again, which picks up the new code from preferences.
                                sortcondition();
                            } else if (menuitemid == R.id.dsort_date) {
                                sp.putString(getActivity(),"sort","0");
                                sortcondition();
                            } else if (menuitemid == R.id.dsort_price) {
                                sp.putString(getActivity(),"sort","2");
                                sortcondition();
                            } else if (menuitemid == R.id.asort_price) {
                                sp.putString(getActivity(),"sort","3");
                                sortcondition();
                            }
                            // Returning false reports the click as not consumed by this listener.
                            return false;
                        }
                    });
                    popup.show(); //showing popup menu
                } else {
                    // Shown when sel_payment is empty, so there is nothing to sort.
                    Toast toast1 = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });

        // Cl keeps the payer count in a static field; c4 is closed only at the end of this method.
        Cl = c4.getCount();
        // With payments present, the period spinner is filled and its listener attached. With
        // none, only the empty card appears and no period listener is set.
        if (c4.getCount() != 0) {
            txt_disp.setText("");
            retrieve();
            // Selection starts at the first period entry, so the all-dates report is the first one
            // the listener runs.
            spin_paycat.setSelection(0);
            // Each period entry runs its report method and records set_mfun and flg_d, so the sort
            // popup can rerun it and knows whether the result spans one day.
            spin_paycat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView,View view, int pos, long id) {

                    // period is kept in a field because datebetween1 checks it before running a
                    // custom range.
                    period = adapterView.getItemAtPosition(pos).toString();
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                    // Date inputs and the empty card are hidden first; the report method shows the
                    // card again if its query finds no rows.
                    lindatex.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    if (period.equals("அனைத்தும்")) {
                        alltyperecords();
                        set_mfun="0";
                        flg_d=1;

                    } else if (period.equals("விருப்ப தேர்வு")) {
                        txt_getdate11.setText("");
                        txt_getdate22.setText("");
                        txt_disp.setText("");
                        lindatex.setVisibility(View.VISIBLE);
                        card_view1.setVisibility(View.GONE);
                        set_mfun="1";
                        flg_d=1;

                    } else if (period.equals("இன்று")) {
                        todayrecords1();
                        set_mfun="2";
                        flg_d=0;
                    } else if (period.equals("நேற்று")) {
                        yesterdayrecords1();
                        set_mfun="3";
                        flg_d=0;
                    } else if (period.equals("நடப்பு வாரம்")) {
                        lastsevenrecords1();
                        set_mfun="4";
                        flg_d=1;
                    } else if (period.equals("நடப்பு மாதம்")) {
                        currentmonthrecords1();
                        set_mfun="5";
                        flg_d=1;
                    } else if (period.equals("கடந்த மாதம்")) {
                        lastmonthrecords1();
                        set_mfun="6";
                        flg_d=1;
                    } else if (period.equals("நடப்பு வருடம்")) {
                        currentyearrecords1();
                        set_mfun="7";
                        flg_d=1;
                    }
                    // Both date fields are cleared after every choice, so a custom range always
                    // needs two fresh picks.
                    txt_getdate11.setText("");
                    txt_getdate22.setText("");
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }else{
            lin3.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
        // The picker icons and the date texts open the same dialogs. Each clears the summary text
        // and its own date first, so datebetween1 does not proceed until that date is picked
        // again.
        datepic11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate11.setText("");
                dpic_datebetweenone1();
            }
        });
        txt_getdate11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate11.setText("");
                dpic_datebetweenone1();
            }
        });
        datepic22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate22.setText("");
                dpic_datebetweentwo1();
            }
        });
        txt_getdate22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate22.setText("");
                dpic_datebetweentwo1();
            }
        });
        // c4 is closed only here, after its count has served the mode choice and Cl.
        c4.close();
        return v;
    }

    /**
     * Reruns the report that set_mfun names, using the sort code just stored. Code "1" goes
     * through datebetween1, which checks the two picked dates again before querying.
     */
    public void sortcondition() {
        switch (set_mfun) {
            case "0":
                alltyperecords();
                break;
            case "1":
                datebetween1();
                break;
            case "2":
                todayrecords1();
                break;
            case "3":
                yesterdayrecords1();
                break;
            case "4":
                lastsevenrecords1();
                break;
            case "5":
                currentmonthrecords1();
                break;
            case "6":
                lastmonthrecords1();
                break;
            case "7":
                currentyearrecords1();
                break;
            // Any other code does nothing.
            default:
                break;
        }
    }

    /**
     * Closes the four report cursors left open by the previous report before each report method
     * reassigns them. get_values and get_valuesall still need c66 after the query, so these
     * cursors cannot be closed at the end of a report.
     */
    private void closeReportCursors() {
        if (c77 != null) c77.close();
        if (c88 != null) c88.close();
        if (c55 != null) c55.close();
        if (c66 != null) c66.close();
    }

    /**
     * Reports every payment with no date limit. It shows the outstanding amount over the whole
     * history, then the sorted payment list and its total, or the empty card when there are none.
     * Unlike the dated methods, it does not set No_r, dt1, dt2 or my.
     */
    public void alltyperecords() {
        closeReportCursors();
        // Old figures are cleared, and the summary line stays empty because there is no date range
        // to show.
        txt_due.setText("");
        txt_disp.setText("");
        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            // the first two entries of cid belong to the spinner's placeholder items
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i)) + "'";
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i)) + "'";
                    str_two1 = str_one1;
                }
            }
            // There is no date condition here, so the outstanding amount covers every delivery and
            // payment for the cids listed in the IN clause.
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ")", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ")", null);
        }else{
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='"+selectedclientid+"'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='"+selectedclientid+"'", null);
        }

        // A SQLite aggregate without GROUP BY always returns exactly one row, so in practice the
        // else branch runs and the outstanding amount is delivered minus paid.
        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            // Example: deliveries summing to 500 and payments summing to 320.5 give 179.5, shown
            // as "179.5".
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);

        // Sort codes: "0" orders by date descending, "1" by date ascending, "2" by paidamt
        // descending, "3" by paidamt ascending, and anything else, including an unset value, by
        // date descending.
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' order by date desc", null);
            }
        }

        // The total is queried and the table built only when payments exist; otherwise the table
        // and seller block are hidden and the empty card is shown.
        if (c66.getCount() != 0) {
            if(strclient.equals("அனைத்தும்"))
            {
                // The all-clients total sums every payment row, matching the unfiltered list in
                // c66.
                c55= milkdb.rawQuery("select sum(paidamt) from sel_payment", null);
            }else{
                c55= milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='"+selectedclientid+"'", null);
            }
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }
            // c66 is placed on its first row, though the table builders move it to each position
            // themselves.
            c66.moveToFirst();
            c55.moveToFirst();
            card_view1.setVisibility(View.GONE);
            // The all-clients view adds a client-name column, so it uses the four-column builder.
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report for the current day. The outstanding amount counts everything up to and including
     * today, while the list and the total cover only payments dated today.
     */
    public void todayrecords1() {
        closeReportCursors();
        cal = Calendar.getInstance();
        // yyyy-MM-dd with zero padding makes string comparison in SQL follow calendar order,
        // provided the stored date column uses the same form; the date<= conditions rely on this.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String set_dt11 = dateFormat.format(cal.getTime());
        // Parts are reordered from year-month-day to day-month-year for the screen only; the
        // queries keep the stored order.
        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;
        // dt1 gets a "Date : " prefix here, while dt2 and my are cleared because the period is a
        // single day.
        dt1="Date : "+set_dt;
        dt2=null;
        my=null;
        txt_disp.setText("Date : "+ set_dt);

        if (strclient.equals("அனைத்தும்")) {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i)) + "'";
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i)) + "'";
                    str_two1 = str_one1;
                }
            }
            // Summing up to today inclusive makes this the running balance at the end of the
            // period, not just today's share.
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt11 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt11 + "'", null);
        }else{
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='"+selectedclientid+"' and date<='" + set_dt11 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='"+selectedclientid+"' and  date<='" + set_dt11 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                // The list uses equality, so only rows whose date text equals today's yyyy-MM-dd
                // string match.
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            // No_r records that this report found rows.
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + set_dt11 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'", null);
            }
            c66.moveToFirst();
            c55.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as todayrecords1, applied to the previous day.
     */
    public void yesterdayrecords1() {
        closeReportCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year boundaries, so on the first day of a month this
        // gives the last day of the month before.
        cal.add(Calendar.DATE, -1);
        String set_dt11 = dateFormat.format(cal.getTime());
        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;
        txt_disp.setText("Date : "+ set_dt);
        // dt1 is stored here as the bare dd-MM-yyyy string, without the "Date : " prefix that
        // todayrecords1 uses.
        dt1=set_dt;
        dt2=null;
        my=null;

        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt11 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt11 + "'", null);
        }else {
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and  date<='" + set_dt11 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "' and  date<='" + set_dt11 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + set_dt11 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + set_dt11 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date='" + set_dt11 + "'", null);
            }
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            c66.moveToFirst();
            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report for the seven days ending yesterday. The start is today minus 7 and the end is today
     * minus 1, both inclusive, so today's payments are left out.
     */
    public void lastsevenrecords1(){
        closeReportCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Example: if today is day 15 of a month, the range runs from day 8 to day 14 of that
        // month, seven days in all.
        cal.add(Calendar.DATE, -7);
        String set_dt11 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, -1);
        String set_dt12 = dateFormat.format(cal1.getTime());
        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;

        String[] set_dt12d = set_dt12.split("\\-");
        String set_dt4d = set_dt12d[2];
        String set_dt3m = set_dt12d[1];
        String set_dt3y = set_dt12d[0];
        String set_dt3 = set_dt4d + "-" + set_dt3m + "-" + set_dt3y;

        // The summary shows both ends as dd-MM-yyyy.
        txt_disp.setText("Date : "+ set_dt +"  To  "+ set_dt3);
        dt1="Date : "+ set_dt;
        dt2=set_dt3;
        my=null;

        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            // The outstanding amount is measured up to the range end, which is yesterday.
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
        }else {
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and  date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "' and  date<='" + set_dt12 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                // The range uses >= start and <= end on yyyy-MM-dd strings, which orders correctly
                // because both sides are zero-padded the same way.
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "' order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                // The total uses the same range and client condition as c66, so it equals the sum
                // of the listed amounts.
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }

            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report for the whole previous calendar month, from its first day to its last.
     */
    public void lastmonthrecords1() {
        closeReportCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Moving back a month before setting day 1 keeps the result inside the previous month:
        // Calendar clamps a day that does not exist there, and set(DATE, 1) then picks the first
        // day.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        String set_dt11 = dateFormat.format(cal.getTime());
        // getActualMaximum gives that month's real length, so the end falls on day 28, 29, 30 or
        // 31 as the month requires.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        String set_dt12 = dateFormat.format(cal.getTime());
        // The MMM pattern yields the month's short name in the default locale. The day is reset to
        // 1 first, and month takes the middle part, e.g. "<year>-Mar-01" gives "Mar".
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String month_date = dateFormat.format(cal.getTime());
        String[] conv = month_date.split("\\-");
        String month = conv[1];
        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;
        String[] set_dt12d = set_dt12.split("\\-");
        String set_dt4d = set_dt12d[2];
        String set_dt3m = set_dt12d[1];
        String set_dt3y = set_dt12d[0];
        String set_dt3 = set_dt4d + "-" + set_dt3m + "-" + set_dt3y;

        // The summary has two lines: the month label, then the date range.
        String str = ("Month : " + month) + "\n" + "Date    : " + set_dt + " To " + set_dt3;
        txt_disp.setText(str);
        my=("Month : " + month);
        dt1=("Date    : " + set_dt);
        dt2=set_dt3;

        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            // The outstanding amount runs up to the last day of the previous month.
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
        }else {
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and  date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "' and  date<='" + set_dt12 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }
            c55.moveToFirst();
            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report from the first day of the current month through today.
     */
    public void currentmonthrecords1() {
        closeReportCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // cal is moved to day 1 for the start, while cal1 stays at today for the end.
        cal.set(Calendar.DATE, 1);
        String set_dt11 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String set_dt12 = dateFormat.format(cal1.getTime());
        // The month label comes from the short-name pattern applied to cal, which is still on day
        // 1.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String month_date = dateFormat.format(cal.getTime());
        String[] conv = month_date.split("\\-");
        String month = conv[1];
        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;
        String[] set_dt12d = set_dt12.split("\\-");
        String set_dt4d = set_dt12d[2];
        String set_dt3m = set_dt12d[1];
        String set_dt3y = set_dt12d[0];
        String set_dt3 = set_dt4d + "-" + set_dt3m + "-" + set_dt3y;
        my="Month: "+month;
        dt1="Date    : " + set_dt;
        dt2=set_dt3;
        String str = ("Month : " + month) + "\n" + "Date    : " + set_dt + "  To  " + set_dt3;
        txt_disp.setText(str);

        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
        }else{
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" +selectedclientid+ "' and  date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date<='" + set_dt12 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String sort = sp.getString(getActivity(), "sort");
        if(strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }
            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report from the first day of the current year through today.
     */
    public void currentyearrecords1() {
        closeReportCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The day is set to 1 and then the month to January, giving the first day of this year;
        // cal1 stays at today for the end.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        String set_dt11 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String set_dt12 = dateFormat.format(cal1.getTime());

        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String month_date = dateFormat.format(cal.getTime());
        String[] conv = month_date.split("\\-");
        String year = conv[0];

        String[] set_dt11d = set_dt11.split("\\-");
        String set_dt2d = set_dt11d[2];
        String set_dt1m = set_dt11d[1];
        String set_dt1y = set_dt11d[0];
        String set_dt = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;

        String[] set_dt12d = set_dt12.split("\\-");
        String set_dt4d = set_dt12d[2];
        String set_dt3m = set_dt12d[1];
        String set_dt3y = set_dt12d[0];
        String set_dt3 = set_dt4d + "-" + set_dt3m + "-" + set_dt3y;
        // Only the year part of the MMM-formatted date is used here.
        my="Year : " + year;
        // dt1 carries a "Date : " prefix, while dt2 is the bare end date.
        dt1="Date : " + set_dt;
        dt2=set_dt3;


        // The summary shows the year label, then the range on a second line.
        txt_disp.setText("Year :" + year + "\nDate : " + set_dt + "  To  " + set_dt3);
        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + set_dt12 + "'", null);
        }else{
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" +selectedclientid+ "' and  date<='" + set_dt12 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date<='" + set_dt12 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0) {
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }

        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        // The same sort codes as in the other reports select the ORDER BY.
        String bb_sort=sp.getString(getActivity(),"sort");
        if(strclient.equals("அனைத்தும்")) {
            if (bb_sort.equals("0")){
                c66 = milkdb.rawQuery("select * from sel_payment where  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }else if (bb_sort.equals("1")){
                c66 = milkdb.rawQuery("select * from sel_payment where  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            }else if (bb_sort.equals("2")){
                c66 = milkdb.rawQuery("select * from sel_payment where  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            }else if (bb_sort.equals("3")){
                c66 = milkdb.rawQuery("select * from sel_payment where  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            }else{
                c66 = milkdb.rawQuery("select * from sel_payment where  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        } else {
            if (bb_sort.equals("0")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }else if (bb_sort.equals("1")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date asc", null);
            }else if (bb_sort.equals("2")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt desc", null);
            }else if (bb_sort.equals("3")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by paidamt asc", null);
            }else{
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date>='" + set_dt11 + "'and date<='" + set_dt12 + "'", null);
            }

            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a date dialog for the range start, set to today and refusing later days. Picking a
     * date writes it as dd-MM-yyyy and calls datebetween1.
     */
    public void dpic_datebetweenone1() {
        txt_getdate11.setText("");
        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, hence month + 1. Single digits get a leading zero,
                // so day 5 of month index 2 becomes 05-03 followed by the year. date1 and datebw1
                // rely on this fixed dd-MM-yyyy layout when they rebuild the yyyy-MM-dd query
                // strings.
                String s = String.valueOf(day);
                String s1 = String.valueOf(month + 1);
                if (s.length() == 1)
                    s = "0" + s;
                if (s1.length() == 1)
                    s1 = "0" + s1;
                txt_getdate11.setText(s + "-" + s1 + "-" + year);
                datebetween1();
            }
        }, yeare, monthe, daye);
        // No date after the current moment can be picked, so a range never ends in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same dialog for the range end, written into txt_getdate22. Unlike the start picker, it does
     * not clear its own field; the click listeners do that first.
     */
    public void dpic_datebetweentwo1() {
        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String s2 = String.valueOf(day);
                String s1 = String.valueOf(month + 1);
                if (s2.length() == 1)
                    s2 = "0" + s2;
                if (s1.length() == 1)
                    s1 = "0" + s1;

                txt_getdate22.setText(s2 + "-" + s1 + "-" + year);
                datebetween1();
            }
        }, yeare, monthe, daye);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Checks the two picked dates before a custom-range report. Both fields must be filled, and
     * the dates are compared by their numeric parts. Equal dates run date1, an end after the start
     * runs datebw1, and any other order shows a centered toast and runs nothing.
     */
    public void datebetween1() {

        if(txt_getdate11.getText().toString().length()!=0 &&  txt_getdate22.getText().toString().length()!=0 && period!="Choose Expense Type" )
        {
            // Picked dates are dd-MM-yyyy, so part 0 is the day, part 1 the month and part 2 the
            // year.
            String get_dateselect1=txt_getdate11.getText().toString();
            String get_dateselect11d[] = get_dateselect1.split("\\-");
            String get_dateselect2d = get_dateselect11d[0];
            String get_dateselect1m = get_dateselect11d[1];
            String get_dateselect1y = get_dateselect11d[2];

            String get_dateselect12= txt_getdate22.getText().toString();
            String get_dateselect12d[] = get_dateselect12.split("\\-");
            String get_dateselect4d = get_dateselect12d[0];
            String get_dateselect3m = get_dateselect12d[1];
            String get_dateselect3y = get_dateselect12d[2];
            // Day, month and year all equal: a single-day report.
            if(Integer.parseInt(get_dateselect2d)==Integer.parseInt(get_dateselect4d) && Integer.parseInt(get_dateselect1m)==Integer.parseInt(get_dateselect3m) && Integer.parseInt(get_dateselect1y)==Integer.parseInt(get_dateselect3y))
            {
                date1();
            }else if(Integer.parseInt(get_dateselect1m)==Integer.parseInt(get_dateselect3m) && (Integer.parseInt(get_dateselect1y)==Integer.parseInt(get_dateselect3y))) {
                if (Integer.parseInt(get_dateselect2d) < Integer.parseInt(get_dateselect4d)) {
                    datebw1();
                } else {
                    Toast toast1 = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }else if ((Integer.parseInt(get_dateselect1y)==Integer.parseInt(get_dateselect3y))) {

                if (Integer.parseInt(get_dateselect1m) < Integer.parseInt(get_dateselect3m)) {
                    datebw1();
                } else {
                    Toast toast1 = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }else if(Integer.parseInt(get_dateselect1y)<Integer.parseInt(get_dateselect3y))
            {
                datebw1();
            }
            else{
                Toast toast1 = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
            }
        }
    }


    /**
     * Report for a custom range of at least two days. It converts both picked dd-MM-yyyy texts
     * back to yyyy-MM-dd, uses them as inclusive bounds for the list and the total, and measures
     * the outstanding amount up to the end date.
     */
    public void datebw1(){
        closeReportCursors();

        String get_dateselect1 = txt_getdate11.getText().toString();
        String get_dateselect11d[] = get_dateselect1.split("\\-");
        String get_dateselect2d = get_dateselect11d[0];
        String get_dateselect1m = get_dateselect11d[1];
        String get_dateselect1y = get_dateselect11d[2];
        // s1 and s2 are the query forms of the start and end dates; they are also stored in dt1
        // and dt2 without any prefix.
        String s1 = get_dateselect1y+"-"+get_dateselect1m + "-" + get_dateselect2d;

        String get_dateselect12 = txt_getdate22.getText().toString();
        String get_dateselect12d[] = get_dateselect12.split("\\-");
        String get_dateselect4d = get_dateselect12d[0];
        String get_dateselect3m = get_dateselect12d[1];
        String get_dateselect3y = get_dateselect12d[2];

        String s2 = get_dateselect3y+"-"+get_dateselect3m + "-" + get_dateselect4d;
        dt1=s1;
        dt2=s2;
        my=null;

        // The summary line is left empty, while the picked dates stay in the two date fields;
        // flg_d 1 keeps the sort popup's first two items enabled.
        txt_disp.setText("");
        set_dt1="two";
        flg_d=1;

        if(strclient.equals("அனைத்தும்")) {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" + String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            // The outstanding amount runs up to the end date s2.
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + s2 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + s2 + "'", null);
        }else{
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" +selectedclientid+ "' and  date<='" + s2 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date<='" + s2 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0) {
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }

        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String bb_sort=sp.getString(getActivity(),"sort");
        if(strclient.equals("அனைத்தும்")) {
            if (bb_sort.equals("0")){
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'order by date desc", null);
            }else if (bb_sort.equals("1")){
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'order by date asc", null);
            }else if (bb_sort.equals("2")){
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'order by paidamt desc", null);
            }else if (bb_sort.equals("3")){
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'order by paidamt asc", null);
            }else{
                c66 = milkdb.rawQuery("select * from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'order by date desc", null);
            }
        } else {
            if (bb_sort.equals("0")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'order by date desc", null);
            }else if (bb_sort.equals("1")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'order by date asc", null);
            }else if (bb_sort.equals("2")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'order by paidamt desc", null);
            }else if (bb_sort.equals("3")){
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'order by paidamt asc", null);
            }else{
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'order by date desc", null);
            }
        }

        if (c66.getCount() != 0) {
            No_r=1;
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + s1 + "'and date<='" + s2 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date>='" + s1 + "'and date<='" + s2 + "'", null);
            }
            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Report for a single picked date. It works like datebw1 with one date: the outstanding amount
     * is measured up to that date, and the list and the total use date equality. flg_d becomes 0,
     * so the sort popup disables its first two items.
     */
    public void date1(){
        closeReportCursors();
        String get_dateselect = txt_getdate11.getText().toString();
        String get_dateselectd[] = get_dateselect.split("\\-");
        String get_dateselect1d = get_dateselectd[0];
        String get_dateselect1m = get_dateselectd[1];
        String get_dateselect1y = get_dateselectd[2];
        String s1 = get_dateselect1y+"-"+get_dateselect1m + "-" + get_dateselect1d;
        dt1=s1;
        dt2=null;
        my=null;
        txt_disp.setText("");
        set_dt1="one";
        flg_d=0;

        if(strclient.equals("அனைத்தும்"))
        {
            str_one1 = null;
            str_two = null;
            for (int i = 2; i < cid.size(); i++) {
                if (i == 0) {
                    str_one1 = "'" +String.valueOf(cid.get(i) + "'");
                }
                if (i > 0) {
                    str_one1 += ",'" + String.valueOf(cid.get(i) + "'");
                    str_two1 = str_one1;
                }
            }
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid in(" + str_one1 + ") and date<='" + s1 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid in(" + str_one1 + ") and date<='" + s1 + "'", null);
        }else {
            c77 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and  date<='" + s1 + "'", null);
            c88 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "' and  date<='" + s1 + "'", null);
        }

        if (c77.getCount() == 0 || c88.getCount() == 0){
            if (c77.getCount() != 0) {
                c77.moveToFirst();
                duepayment = format.format(c77.getDouble(0));
            }
        } else {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        }
        txt_due.setText("பெற வேண்டிய தொகை : " + duepayment);
        String bb_sort=sp.getString(getActivity(),"sort");
        if(strclient.equals("அனைத்தும்")) {
            if (bb_sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + s1 + "' order by date desc", null);
            } else if (bb_sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + s1 + "' order by date asc", null);
            } else if (bb_sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + s1 + "' order by paidamt desc", null);
            } else if (bb_sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + s1 + "' order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where date='" + s1 + "' order by date desc", null);
            }
        } else {
            if (bb_sort.equals("0")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "' order by date desc", null);
            } else if (bb_sort.equals("1")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "' order by date asc", null);
            } else if (bb_sort.equals("2")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "' order by paidamt desc", null);
            } else if (bb_sort.equals("3")) {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "' order by paidamt asc", null);
            } else {
                c66 = milkdb.rawQuery("select * from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "' order by date desc", null);
            }
        }
        if (c66.getCount() != 0) {
            if(strclient.equals("அனைத்தும்")) {
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + s1 + "'", null);
            }else{
                c55 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" +selectedclientid+ "' and  date='" + s1 + "'", null);
            }
            No_r=1;
            c66.moveToFirst();
            if(c55!=null)
            {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall();
            }else{
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r=0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the three-column single-client table from c66. The header row (serial, date, amount)
     * goes into tablelayout1; tab gets one body row per payment, then a closing row with a blank
     * cell, a label and the total from sumamt. It expects the calling report method to have set
     * c66 and sumamt already.
     */
    public void get_values() {
        // Both tables are emptied first, so rerunning a report or a sort replaces the rows instead
        // of appending to them.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tr1 = new TableRow(getActivity());
        TableRow tr3 = new TableRow(getActivity());

        TextView tv1 = new TextView(getActivity());
        TextView tv2 = new TextView(getActivity());
        TextView tv3 = new TextView(getActivity());
        TextView tv4 = new TextView(getActivity());
        TextView tv5 = new TextView(getActivity());
        TextView tv6 = new TextView(getActivity());

        tv1.setPadding(5, 5, 5, 5);
        tv2.setPadding(10,10,10,10);
        tv3.setPadding(10,10,10,10);
        tv4.setPadding(10,10,10,10);
        tv5.setPadding(10,10,10,10);
        tv6.setPadding(10,10,10,10);
        tv3.setGravity(Gravity.RIGHT);
        tv1.setText("வ.எண்.");
        tv2.setText("தேதி");
        tv3.setText("பெற்றது " + curencytab);
        tv4.setText(" ");
        tv5.setText("மொத்தம் ");
        // The total uses the same formatter as the row amounts: 1250.75 stays 1250.75 and 300.0
        // becomes 300.
        String s = selpayreport.format.format(sumamt);
        tv6.setText(currency + s);

        tv1.setTextColor(Color.parseColor("#FF0000"));
        tv2.setTextColor(Color.parseColor("#116212"));
        tv3.setTextColor(Color.parseColor("#F204C6"));
        tv5.setTextColor(Color.parseColor("#116212"));
        tv6.setTextColor(Color.parseColor("#F204C6"));
        tv1.setTypeface(null, Typeface.BOLD);
        tv2.setTypeface(null, Typeface.BOLD);
        tv3.setTypeface(null, Typeface.BOLD);
        tv5.setTypeface(null, Typeface.BOLD);
        tv5.setTextSize(16);
        tv6.setTypeface(null, Typeface.BOLD);
        tv6.setTextSize(16);

        tr1.addView(tv1);
        tr1.addView(tv2);
        tr1.addView(tv3);
            tr1.setBackgroundResource(R.drawable.tab_line);
            tr3.addView(tv4);
            tr3.addView(tv5);
            tr3.addView(tv6);
        tablelayout1.addView(tr1);
        // measure(0,0) asks for the natural size with no limit, since these views are not laid out
        // yet; the footer widths take part in the width comparisons below.
        tv5.measure(0,0);
        tv6.measure(0,0);
        int mea5=tv5.getMeasuredWidth();
        int mea6=tv6.getMeasuredWidth();

        // The caller has already checked for rows; this check hides the table when the cursor is
        // empty.
        if (c66.getCount() != 0) {
            // col_5, col_6 and col_7 track the widest serial, date and amount cells seen so far in
            // the body.
            int col_5=0;
            int col_6=0;
            int col_7=0;
            for (int i = 0; i < c66.getCount(); i++) {
                c66.moveToPosition(i);

                TableRow tr2 = new TableRow(getActivity());

                TextView tv11 = new TextView(getActivity());
                TextView tv22 = new TextView(getActivity());
                TextView tv33 = new TextView(getActivity());

                // Rows alternate between two background colors by index, starting with the first
                // color at index 0.
                if(i %2 == 0){
                    tr2.setBackgroundColor(Color.parseColor("#AAF4F7"));
                }else{
                    tr2.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                tv11.setPadding(5, 5, 5, 5);
                tv22.setPadding(10,10,10,10);
                tv33.setPadding(10,10,10,10);
                tv33.setGravity(Gravity.RIGHT);


                tv11.setTextColor(Color.parseColor("#FF0000"));
                tv22.setTextColor(Color.parseColor("#116212"));
                tv33.setTextColor(Color.parseColor("#F204C6"));
                id_2=  c66.getInt(c66.getColumnIndex("id"));
                tr2.setTag(id_2+"");
                // Serial numbers start at 1 and follow the current sort order, not the database
                // id.
                tv11.setText((i+1)+"" );
                String date = c66.getString(c66.getColumnIndex("date"));
                String datestr = c66.getString(c66.getColumnIndex("date"));
                // The stored yyyy-MM-dd date is split and shown as dd-MM-yyyy.
                String[] datesp = datestr.split("\\-");
                String set_dt2d = datesp[2];
                String set_dt1m = datesp[1];
                String set_dt1y = datesp[0];
                String att_date = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;
                tv22.setText(att_date);
                tv33.setText(selpayreport.format.format(c66.getDouble(c66.getColumnIndex("paidamt"))) +" ");

                tr2.addView(tv11);
                tr2.addView(tv22);
                tr2.addView(tv33);

                tv11.measure(0,0);
                tv22.measure(0,0);
                tv33.measure(0,0);
                int c5=tv11.getMeasuredWidth();
                int c6=tv22.getMeasuredWidth();
                int c7=tv33.getMeasuredWidth();
                // Running maxima: each new row can only widen the tracked column width.
                if(c5>col_5){
                    col_5=c5;
                }
                if(c6>col_6){
                    col_6=c6;
                }
                if(c7>col_7){
                    col_7=c7;
                }
                tv1.measure(0,0);
                tv2.measure(0,0);
                tv3.measure(0,0);

                int mea1=tv1.getMeasuredWidth();
                int mea2=tv2.getMeasuredWidth();
                int mea3=tv3.getMeasuredWidth();
                // Each body cell gets the larger of the running maximum and its header width; the
                // date and amount columns also compare the footer cell. Example: date cells of 170
                // px, a heading of 90 px and a footer label of 120 px give 170 px.
                if(col_5>mea1){
                    tv11.setWidth(col_5);
                }else {
                    tv11.setWidth(mea1);
                }
                if(col_6>mea2 && col_6>mea5){
                    tv22.setWidth(col_6);
                }else if(mea2>col_6 && mea2> mea5){
                    tv22.setWidth(mea2);
                }else if(mea5>col_6 && mea5> mea2) {
                    tv22.setWidth(mea5);
                }
                if(col_7>mea3 && col_7>mea6){
                    tv33.setWidth(col_7);
                }else if(mea3>col_7 && mea3> mea6){
                    tv33.setWidth(mea3);
                }else if(mea6>col_7 && mea6> mea3) {
                    tv33.setWidth(mea6);
                }
                // Within tab the TableLayout sizes each column to its widest cell, so body rows
                // stay aligned with each other.
                tab.addView(tr2);

            }
            // The total row goes last, after all payment rows.
            tab.addView(tr3);
            // Header and footer cells are measured again and given final widths, so the separate
            // header table lines up with the body.
            tv1.measure(0,0);
            tv2.measure(0,0);
            tv3.measure(0,0);
            int mea1=tv1.getMeasuredWidth();
            int mea2=tv2.getMeasuredWidth();
            int mea3=tv3.getMeasuredWidth();
            tv4.measure(0,0);
            tv5.measure(0,0);
            tv6.measure(0,0);
            mea5=tv5.getMeasuredWidth();
            mea6=tv6.getMeasuredWidth();
            if(col_5 > mea1){
                tv1.setWidth(col_5);
            }else{
                tv1.setWidth(mea1);
            }
            // The date heading and the footer label share one width, and so do the amount heading
            // and the total, which keeps the total under the amount column.
            if(col_6 > mea2 && col_6> mea5){
                tv2.setWidth(col_6);
                tv5.setWidth(col_6);
            }else if(mea2>col_6 && mea2>mea5) {
                tv2.setWidth(mea2);
                tv5.setWidth(mea2);
            }else if(mea5>0 && mea5>mea2) {
                tv2.setWidth(mea5);
                tv5.setWidth(mea5);
            }
            if(col_7>mea3 && col_7>mea6){
                tv6.setWidth(col_7);
                tv3.setWidth(col_7);
            }else if(mea3>col_7 && mea3>mea6) {
                tv6.setWidth(mea3);
                tv3.setWidth(mea3);
            }else if(mea6>col_7 && mea6>mea3) {
                tv6.setWidth(mea6);
                tv3.setWidth(mea6);
            }
        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four-column all-clients table from c66: serial, client name, date and amount. The
     * header goes into tablelayout1; the body and a total row (two blank cells, a label and
     * sumamt) go into tab. Widths are matched as in get_values, except that the footer cells take
     * part in every column.
     */
    public void get_valuesall() {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tr1 = new TableRow(getActivity());
        TableRow tr3 = new TableRow(getActivity());
        TextView tv1 = new TextView(getActivity());
        TextView tv2 = new TextView(getActivity());
        TextView tv3 = new TextView(getActivity());
        TextView tv4 = new TextView(getActivity());
        TextView tv5 = new TextView(getActivity());
        TextView tv6 = new TextView(getActivity());
        TextView tv7 = new TextView(getActivity());
        TextView tv8 = new TextView(getActivity());

        tv1.setPadding(5, 5, 5, 5);
        tv2.setPadding(10,10,10,10);
        tv3.setPadding(10,10,10,10);
        tv4.setPadding(10,10,10,10);
        tv5.setPadding(10,10,10,10);
        tv6.setPadding(10,10,10,10);
        tv7.setPadding(10,10,10,10);
        tv8.setPadding(10,10,10,10);
        tv7.setGravity(Gravity.RIGHT);
        tv8.setGravity(Gravity.RIGHT);
        tv4.setGravity(Gravity.RIGHT);
        tv1.setText("வ.எண்.");
        tv2.setText("பயனாளர் பெயர்");
        tv3.setText("தேதி");
        tv4.setText("பெற்ற தொகை "+curencytab);
        tv5.setText(" ");
        tv6.setText(" ");
        tv7.setText(" ");
        // The second setText replaces the blank set just before, so this cell carries the total
        // caption.
        tv7.setText("மொத்தம் பெற்றது :");
        String s = selpayreport.format.format(sumamt);
        tv8.setText(currency + s);


        tv1.setTextColor(Color.parseColor("#FF0000"));
        tv2.setTextColor(Color.parseColor("#116212"));
        tv3.setTextColor(Color.parseColor("#F204C6"));
        tv4.setTextColor(Color.parseColor("#740995"));
        tv7.setTextColor(Color.parseColor("#F204C6"));
        tv8.setTextColor(Color.parseColor("#740995"));
        tv1.setTypeface(null, Typeface.BOLD);
        tv2.setTypeface(null, Typeface.BOLD);
        tv3.setTypeface(null, Typeface.BOLD);
        tv4.setTypeface(null, Typeface.BOLD);
        tv7.setTypeface(null, Typeface.BOLD);
        tv7.setTextSize(16);
        tv8.setTypeface(null, Typeface.BOLD);
        tv8.setTextSize(16);

        tr1.addView(tv1);
        tr1.addView(tv2);
        tr1.addView(tv3);
        tr1.addView(tv4);
        tr1.setBackgroundResource(R.drawable.tab_line);
        tr3.addView(tv5);
        tr3.addView(tv6);
        tr3.addView(tv7);
        tr3.addView(tv8);
        tablelayout1.addView(tr1);
        tv5.measure(0,0);
        tv6.measure(0,0);
        tv7.measure(0,0);
        tv8.measure(0,0);

        int mea5=tv5.getMeasuredWidth();
        int mea6=tv6.getMeasuredWidth();
        int mea7=tv7.getMeasuredWidth();
        int mea8=tv8.getMeasuredWidth();
        // Hides the table when the cursor is empty, as in get_values.
        if (c66.getCount() != 0) {
            int col_5 = 0;
            int col_6 = 0;
            int col_7 = 0;
            int col_8 = 0;
            for (int i = 0; i < c66.getCount(); i++) {
                c66.moveToPosition(i);
                TableRow tr2 = new TableRow(getActivity());

                TextView tv11 = new TextView(getActivity());
                TextView tv22 = new TextView(getActivity());
                TextView tv33 = new TextView(getActivity());
                TextView tv44 = new TextView(getActivity());

                if(i %2 == 0){
                    tr2.setBackgroundColor(Color.parseColor("#AAF4F7"));
                }else{
                    tr2.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                tv11.setPadding(5, 5, 5, 5);
                tv22.setPadding(10,10,10,10);
                tv33.setPadding(10,10,10,10);
                tv44.setPadding(10,10,10,10);
                tv44.setGravity(Gravity.RIGHT);
                tv11.setTextColor(Color.parseColor("#FF0000"));
                tv22.setTextColor(Color.parseColor("#116212"));
                tv33.setTextColor(Color.parseColor("#F204C6"));
                tv44.setTextColor(Color.parseColor("#740995"));
                id_2=  c66.getInt(c66.getColumnIndex("id"));


                // The client name is looked up per row by cid; when sel_client has no match, the
                // name cell stays empty. This costs one extra query per payment row, and each
                // lookup cursor is closed before the next.
                String cidd = c66.getString(c66.getColumnIndex("cid"));
                c5 = milkdb.rawQuery("select name from sel_client where id='"+cidd+"'", null);
                if (c5.getCount() != 0) {
                    c5.moveToFirst();
                    tv22.setText(c5.getString(c5.getColumnIndex("name")));
                }
                c5.close();

                tv11.setText((i+1)+"" );
                String date = c66.getString(c66.getColumnIndex("date"));
                String datestr = c66.getString(c66.getColumnIndex("date"));
                String[] datesp = datestr.split("\\-");
                String set_dt2d = datesp[2];
                String set_dt1m = datesp[1];
                String set_dt1y = datesp[0];
                String att_date = set_dt2d + "-" + set_dt1m + "-" + set_dt1y;

                tv33.setText(att_date);
                tv44.setText(selpayreport.format.format(c66.getDouble(c66.getColumnIndex("paidamt"))));

                tr2.addView(tv11);
                tr2.addView(tv22);
                tr2.addView(tv33);
                tr2.addView(tv44);
                tv11.measure(0,0);
                tv22.measure(0,0);
                tv33.measure(0,0);
                tv44.measure(0,0);

                int c5=tv11.getMeasuredWidth();
                int c6=tv22.getMeasuredWidth();
                int c7=tv33.getMeasuredWidth();
                int c8=tv44.getMeasuredWidth();
                if(c5>col_5){
                    col_5=c5;
                }
                if(c6>col_6){
                    col_6=c6;
                }
                if(c7>col_7){
                    col_7=c7;
                }
                if(c8>col_8){
                    col_8=c8;
                }
                tv1.measure(0,0);
                tv2.measure(0,0);
                tv3.measure(0,0);
                tv4.measure(0,0);

                int mea1=tv1.getMeasuredWidth();
                int mea2=tv2.getMeasuredWidth();
                int mea3=tv3.getMeasuredWidth();
                int mea4=tv4.getMeasuredWidth();

                // Each body cell takes the largest of the running column maximum, its header cell
                // and its footer cell. Example: names up to 200 px, a heading of 150 px and a
                // blank footer cell of 30 px give 200 px.
                if(col_5>mea1 && col_5>mea5){
                    tv11.setWidth(col_5);
                }else if(mea1>col_5 && mea1> mea5){
                    tv11.setWidth(mea1);
                }else if(mea5>col_5 && mea5> mea1) {
                    tv11.setWidth(mea5);
                }
                if(col_6>mea2 && col_6>mea6){
                    tv22.setWidth(col_6);
                }else if(mea2>col_6 && mea2> mea6){
                    tv22.setWidth(mea2);
                }else if(mea6>col_6 && mea6> mea2) {
                    tv22.setWidth(mea6);
                }
                if(col_7>mea3 && col_7>mea7){
                    tv33.setWidth(col_7);
                }else if(mea3>col_7 && mea3> mea7){
                    tv33.setWidth(mea3);
                }else if(mea7>col_7 && mea7> mea3) {
                    tv33.setWidth(mea7);
                }
                if(col_8>mea4 && col_8>mea8){
                    tv44.setWidth(col_8);
                }else if(mea4>col_8 && mea4> mea8){
                    tv44.setWidth(mea4);
                }else if(mea8>col_8 && mea8> mea4) {
                    tv44.setWidth(mea8);
                }
                tab.addView(tr2);
            }
            // After the last payment row, the total row is added and the header and footer widths
            // are set from the same three-way comparison.
            tab.addView(tr3);
            tv1.measure(0,0);
            tv2.measure(0,0);
            tv3.measure(0,0);
            tv4.measure(0,0);
            int mea1=tv1.getMeasuredWidth();
            int mea2=tv2.getMeasuredWidth();
            int mea3=tv3.getMeasuredWidth();
            int mea4=tv4.getMeasuredWidth();
            tv5.measure(0,0);
            tv6.measure(0,0);
            tv7.measure(0,0);
            tv8.measure(0,0);
            mea5=tv5.getMeasuredWidth();
            mea6=tv6.getMeasuredWidth();
            mea7=tv7.getMeasuredWidth();
            mea8=tv8.getMeasuredWidth();
            if(col_5 > mea1 && col_5 > mea5){
                tv1.setWidth(col_5);
                tv5.setWidth(col_5);
            }else if(mea1>col_5 && mea1>mea5) {
                tv1.setWidth(mea1);
                tv5.setWidth(mea1);
            }else if(mea5>col_5 && mea5>mea1) {
                tv1.setWidth(mea5);
                tv5.setWidth(mea5);
            }
            if(col_6 > mea2 && col_6> mea6){
                tv2.setWidth(col_6);
                tv6.setWidth(col_6);
            }else if(mea2>col_6 && mea2>mea6) {
                tv2.setWidth(mea2);
                tv6.setWidth(mea2);
            }else if(mea6>col_6 && mea6>mea2) {
                tv2.setWidth(mea6);
                tv6.setWidth(mea6);
            }
            if(col_7>mea3 && col_7>mea7){
                tv3.setWidth(col_7);
                tv7.setWidth(col_7);
            }else if(mea3>col_7 && mea3>mea7) {
                tv3.setWidth(mea3);
                tv7.setWidth(mea3);
            }else if(mea7>col_7 && mea7>mea3) {
                tv3.setWidth(mea7);
                tv7.setWidth(mea7);
            }
            if(col_8>mea4 && col_8>mea8){
                tv4.setWidth(col_8);
                tv8.setWidth(col_8);
            }else if(mea4>col_8 && mea4>mea8) {
                tv4.setWidth(mea4);
                tv8.setWidth(mea4);
            }else if(mea8>col_8 && mea8>mea4) {
                tv4.setWidth(mea8);
                tv8.setWidth(mea8);
            }

        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }



    /**
     * Fills the client spinner with the two fixed leading entries, then one entry for each payer
     * in sel_payment that has a name in sel_client. The new adapter starts at position 0, for
     * which the listener in onCreateView runs no report.
     */
    public void Spinadap_client() {
        ctype.clear();
        cid.clear();
        ctype.add("பயனாளரை தேர்வுசெய்க");
        ctype.add("அனைத்தும்");
        // placeholder ids for the two leading spinner entries
        cid.add(Integer.parseInt("0"));
        cid.add(Integer.parseInt("0"));
        // Each cid is appended together with its name, only when sel_client has its row. Spinner
        // position i therefore maps to cid.get(i), with positions 0 and 1 taken by the placeholders.
        Cursor c4 = milkdb.rawQuery("select distinct cid from sel_payment", null);
        if (c4.getCount() != 0) {

            // Payers without a sel_client row are left out of both lists, so no spinner position
            // points to a missing name.
            for (int i = 0; i < c4.getCount(); i++) {
                c4.moveToPosition(i);
                String cidd=c4.getString(c4.getColumnIndex("cid"));
                Cursor c2 = milkdb.rawQuery("select name from sel_client where id='"+cidd+"'", null);
                if(c2.getCount() != 0) {
                    c2.moveToFirst();
                    String name=c2.getString(c2.getColumnIndex("name"));
                    ctype.add(name);
                    cid.add(Integer.parseInt(cidd));
                }
                c2.close();
            }

        }
        c4.close();
        // The adapter overrides both views only to color their text.
        cadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,ctype) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                // Dropdown text cycles through three colors by position. Positions divisible by 3
                // take the first color, the remaining even positions the second, and the rest the
                // third; for example 0 and 3 get the first, 2 and 4 the second, 1 and 5 the third.
                if (position % 3 == 0)
                    tv.setTextColor(Color.parseColor("#116212"));
                else if (position % 2 == 0)
                    tv.setTextColor(Color.parseColor("#F204C6"));
                else
                    tv.setTextColor(Color.parseColor("#F9760A"));
                return view;
            }

            // The closed spinner always shows its text in blue.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    tv.setTextColor(Color.BLUE);

                return view;
            }
        };

        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }

    /**
     * Refills the eight period labels and attaches a new adapter to the period spinner, so
     * selection restarts at the first entry. The listener matches labels by text, so their order
     * affects only what is shown.
     */
    public void retrieve() {
        type_bpay.clear();
        type_bpay.add("அனைத்தும்");
        type_bpay.add("விருப்ப தேர்வு");
        type_bpay.add("இன்று");
        type_bpay.add("நேற்று");
        type_bpay.add("நடப்பு வாரம்");
        type_bpay.add("நடப்பு மாதம்");
        type_bpay.add("கடந்த மாதம்");
        type_bpay.add("நடப்பு வருடம்");

        adapter_bpay = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type_bpay) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The dropdown reuses getView and then recolors the text with the same three-color
                // cycle as the client spinner.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                if (position % 3 == 0)
                    tv.setTextColor(Color.parseColor("#116212"));
                else if (position % 2 == 0)
                    tv.setTextColor(Color.parseColor("#F204C6"));
                else
                    tv.setTextColor(Color.parseColor("#F9760A"));
                return view;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // The closed period spinner shows white text.
                tv.setTextColor(Color.WHITE);
                return view;
            }
        };

        adapter_bpay.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_paycat.setAdapter(adapter_bpay);
    }

}
