/*
 * Shows payments from the sel_payment table in SQLite, filtered by client and by period and sorted
 * by a stored key, as a header table above a body table that ends in a total row. onCreateView
 * counts the distinct clients that have payments. It then either fixes the single client, fills
 * the client spinner or shows the empty card, and it shows the due amount as the sel_addmilk total
 * minus the paid total. Each period method closes the previous static cursors, builds yyyy-MM-dd
 * bounds, loads rows into c66_sr and their sum into sumamt, then calls get_values or get_valuesall
 * to draw them. set_mfun records the last period so that sortcondition can rerun it after the sort
 * menu stores a new "sort" value.
 */
package brinoria.milkmanagement;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;

/**
 * Report state is split between static fields (cursors, range labels, the row flag and the
 * database handle), which outlive any one instance and are shared by every instance, and instance
 * fields that hold this screen's views and choices. Because the static cursors survive between
 * calls, each query method closes the old cursor through closeCursor before it assigns a new one.
 */
public class selpayreport extends Fragment {
    CardView card_view1;
    TextView txt_disp, txt_getdate11, txt_getdate22, txt_due, txt_singleclient;
    LinearLayout lin3, lindatex, lintab, lin_spin, lin_client, lin_singleclient;
    /**
     * Period labels that retrieve fills. Their order matters: onCreateView calls
     * spin_paycat.setSelection(0), so the label at index 0 is the period shown first.
     */
    ArrayList<String> type_bpay = new ArrayList<String>();
    ArrayAdapter<String> adapter_bpay;
    RelativeLayout rel;
    /**
     * strclient holds the label of the chosen client. Every query method compares it with the
     * "அனைத்தும்" label: on a match it queries every client, otherwise it filters by
     * selectedclientid. period holds the label of the chosen period, which the spin_paycat
     * listener maps to a period method.
     */
    String strclient, singleclientname, period, str_one1, str_two_sr1, bb_sort_sr1;
    ImageView datepic11, datepic22, img_sort;
    SearchableSpinner spin_client;
    TableLayout tab, tablelayout1;
    Spinner spin_paycat;
    /**
     * Cursor over the distinct cid values in sel_payment. onCreateView uses its count to pick the
     * single-client, multi-client or empty layout, and closes it just before returning.
     */
    Cursor c4;
    ArrayAdapter<String> cadapter;
    /**
     * Defaults for the currency prefix of the amount cells (currency) and of the header label
     * (curencytab). onResume replaces both from the "ctype" preference.
     */
    String curencytab = "(INR) ", currency = "INR ";
    SharedPreference sp = new SharedPreference();
    DatePickerDialog datePickerDialog;
    /**
     * flg_d is set to 0 by the single-day periods (today, yesterday, one custom day) and to 1 by
     * the ranges. The sort popup reads it to enable or disable its first two entries.
     * selectedclientid is the cid used in every filtered query, and singleclientid holds the cid
     * when only one client has payments.
     */
    int yeare, monthe, daye, hide_mul1 = 0, id_2, selectedclientid, singleclientid, flg_t, flg_d, flag1, flagc1;
    /**
     * c66_sr holds the rows of the current report and c5_sr their one-row sum. c77_sr and c88_sr
     * hold the milk-amount and paid-amount sums used for the due text, and c2_sr is used for
     * client lookups.
     */
    public static Cursor c2_sr, c5_sr, c66_sr, c77_sr, c88_sr;
    public static Calendar cal, cal1;
    static DateFormat dateFormat;
    ArrayList<String> ctype = new ArrayList<String>();
    ArrayList<Integer> cid = new ArrayList<Integer>();
    Calendar calendar;
    /**
     * No_r_sr is 1 while the current selection has payment rows and 0 when it has none. Cl_sr is
     * the number of distinct clients with payments.
     */
    public static int ch_sr, No_r_sr, pdfi1_sr, Cl_sr;
    public static SQLiteDatabase milkdb;
    /**
     * dt1_sr, dt2_sr and my_sr describe the current range. Their format depends on the writer:
     * some period methods store a Tamil label prefix with a dd-MM-yyyy date, while
     * yesterdayrecords1 stores a bare dd-MM-yyyy date and datebw1 and date1 store yyyy-MM-dd.
     * ty1_sr keeps an English copy of the due text.
     */
    public static String ty1_sr, dt1_sr, dt2_sr, my_sr, str_day1_sr, str_month1_sr, str_year1_sr, str_one, str_two_sr, bb_sort_sr, curtype;
    String set_filfun1, set_dt1_sr;
    /**
     * Shared number formatter set up in onCreateView. Every amount, total and due value in the
     * tables passes through it.
     */
    public static DecimalFormat format;
    public static File saveFile2_sr, file1_sr, my_srDir1_sr;
    TextView seller_address;
    public static String tot_amt1_sr;
    SharedPreferences sp1;
    SharedPreferences.Editor editor;
    SharedPreferences sp2;
    String set_mfun;
    /**
     * Total paid for the current selection. Each period method reads it from c5_sr before drawing,
     * and both table builders print it in the total row.
     */
    Double sumamt, sumamt2;
    /**
     * Due amount text, computed in onCreateView and in the client listener. It is shown in txt_due
     * and copied into ty1_sr.
     */
    String duepayment, seller_address_string = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the report layout. Every findViewById below looks up ids in this rootView, so
        // the layout must define each of them.
        View rootView = inflater.inflate(R.layout.selpayreport, container, false);
        // milkdb is static, so every instance shares the handle opened last.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // The pattern has no grouping separator and no decimal point, so integers print plainly.
        // setMaximumFractionDigits(2) still allows up to two decimals with no minimum: 1500.0
        // prints "1500", 12.5 prints "12.5" and 12.345 prints "12.34" under the formatter's
        // default half-even rounding.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // sp2 and sp1 (below) both open the same "MyPref" file. The currency type read here is
        // also read again in onResume.
        sp2 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp2.edit();

        curtype = sp2.getString("ctype", "");
        txt_disp = (TextView) rootView.findViewById(R.id.txt_disp);
        txt_due = (TextView) rootView.findViewById(R.id.txt_due);
        txt_getdate11 = (TextView) rootView.findViewById(R.id.txt_getdate11);
        txt_getdate22 = (TextView) rootView.findViewById(R.id.txt_getdate22);
        datepic11 = (ImageView) rootView.findViewById(R.id.datepic11);
        datepic22 = (ImageView) rootView.findViewById(R.id.datepic22);
        card_view1 = (CardView) rootView.findViewById(R.id.card_view1);
        spin_paycat = (Spinner) rootView.findViewById(R.id.spin_paycat);
        rel = (RelativeLayout) rootView.findViewById(R.id.rel);
        tablelayout1 = (TableLayout) rootView.findViewById(R.id.table_layout1);
        tab = (TableLayout) rootView.findViewById(R.id.tab);
        lindatex = (LinearLayout) rootView.findViewById(R.id.lindatex);
        lintab = (LinearLayout) rootView.findViewById(R.id.lintab);
        lin3 = (LinearLayout) rootView.findViewById(R.id.lin3);
        img_sort = (ImageView) rootView.findViewById(R.id.img_sort);
        lin_client = (LinearLayout) rootView.findViewById(R.id.lin_client);
        lin_singleclient = (LinearLayout) rootView.findViewById(R.id.lin_singleclient);
        lin_spin = (LinearLayout) rootView.findViewById(R.id.lin_spin);
        txt_singleclient = (TextView) rootView.findViewById(R.id.txt_singleclient);
        spin_client = (SearchableSpinner) rootView.findViewById(R.id.spin_client);
        seller_address = (TextView) rootView.findViewById(R.id.seller_address);

        sp1 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp1.edit();

        txt_disp.setText("");
        txt_due.setText("");

        // The seller heading comes from the "company_name" key, read through sp. It is shown above
        // the report and stays visible whenever a table is drawn.
        seller_address_string = sp.getString(getActivity(), "company_name");
        seller_address.setText(seller_address_string);
        seller_address.setVisibility(View.VISIBLE);

        // These counters are static and keep the values left by an earlier instance, so they are
        // reset before the cursor below sets them again.
        Cl_sr = 0;
        No_r_sr = 0;

        // Only clients that have at least one payment are counted. A client with milk entries but
        // no payments does not appear in this screen.
        c4 = milkdb.rawQuery("select distinct cid from sel_payment", null);
        Cl_sr = c4.getCount();

        // With exactly one paying client, the searchable spinner is hidden and that client is
        // fixed. strclient becomes the client's name rather than the "அனைத்தும்" label, so every
        // query method filters by selectedclientid. The loop below runs once, since the cursor has
        // one row.
        if (c4.getCount() == 1) {
            No_r_sr = 1;
            cid.clear();
            ctype.clear();
            for (int i = 0; i < c4.getCount(); i++) {
                c4.moveToPosition(i);
                singleclientid = c4.getInt(c4.getColumnIndex("cid"));
                cid.add(singleclientid);

                int clientId = c4.getInt(c4.getColumnIndex("cid"));
                // Looks up the display name. If sel_client has no matching id, the name stays
                // unset but the cid is still recorded, so singleclientname keeps whatever value it
                // held before.
                c2_sr = milkdb.rawQuery("select * from sel_client where id='" + clientId + "'", null);
                if (c2_sr.getCount() != 0) {
                    c2_sr.moveToFirst();
                    singleclientname = c2_sr.getString(c2_sr.getColumnIndex("name"));
                    ctype.add(singleclientname);
                }
                c2_sr.close();
            }

            strclient = singleclientname;
            selectedclientid = singleclientid;
            txt_singleclient.setText(" " + strclient);
            lin_singleclient.setVisibility(View.VISIBLE);
            lin_client.setVisibility(View.GONE);
            lin3.setVisibility(View.VISIBLE);
            // The sum cursors are static and may still be open from a previous client or instance.
            // They are closed before being reassigned.
            closeCursor(c77_sr);
            closeCursor(c88_sr);
            // Due amount = total milk amount sold to the client minus the total the client has
            // paid. For example, milk rows of 500 and 300 and payments of 600 give 800 − 600 =
            // 200, which prints as "200".
            c77_sr = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "'", null);
            c88_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "'", null);

            // An aggregate SELECT without GROUP BY yields exactly one row even when no rows match.
            // Both counts are therefore 1 here and the subtraction branch runs.
            if (c77_sr.getCount() != 0 && c88_sr.getCount() != 0) {
                c77_sr.moveToFirst();
                c88_sr.moveToFirst();
                duepayment = format.format(c77_sr.getDouble(0) - c88_sr.getDouble(0));
            } else if (c77_sr.getCount() != 0) {
                c77_sr.moveToFirst();
                duepayment = format.format(c77_sr.getDouble(0));
            }
            txt_due.setText("செலுத்த வேண்டிய பணம் : " + duepayment);
            ty1_sr = "Due Payment : " + duepayment;
        } else if (c4.getCount() > 1) {
            Spinadap_client();
            lin_client.setVisibility(View.VISIBLE);
            lin_singleclient.setVisibility(View.GONE);
        } else {
            No_r_sr = 0;
            lin3.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            selectedclientid = 0;
        }

        // ctype and cid are filled in step by Spinadap_client, so the selected position indexes
        // both lists. Positions 0 and 1 are the placeholder and the "அனைத்தும்" label, and both
        // map to cid 0.
        spin_client.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strclient = parent.getItemAtPosition(position).toString();
                // Child 0 of the spinner is the view of the closed spinner, so this colours the
                // shown selection rather than a drop-down row.
                TextView textView = (TextView) parent.getChildAt(0);
                textView.setTextColor(Color.parseColor("#136ae4"));
                // Choosing the placeholder leaves the current report and due text as they are.
                if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                    No_r_sr = 1;
                    // Clears the shared range labels so nothing from the previous client's period
                    // is carried over before a new period runs.
                    dt1_sr = null;
                    dt2_sr = null;
                    my_sr = null;
                    if (strclient.equals("அனைத்தும்")) {

                        // The all-clients choice shows the empty card if there are no payments at
                        // all. Otherwise it reloads the period list and computes the due amount
                        // over every client, with no cid filter on either sum.
                        if (countRows("select * from sel_payment") == 0) {
                            No_r_sr = 0;
                            lin3.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        } else {
                            lin3.setVisibility(View.VISIBLE);
                            // retrieve resets the period adapter to its fixed list of labels. The
                            // report itself is drawn by the period method that the spin_paycat
                            // listener runs.
                            retrieve();
                            closeCursor(c77_sr);
                            closeCursor(c88_sr);
                            c77_sr = milkdb.rawQuery("select sum(amount) from sel_addmilk ", null);
                            c88_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment ", null);

                            if (c77_sr.getCount() != 0 && c88_sr.getCount() != 0) {
                                c77_sr.moveToFirst();
                                c88_sr.moveToFirst();
                                duepayment = format.format(c77_sr.getDouble(0) - c88_sr.getDouble(0));
                            } else if (c77_sr.getCount() != 0) {
                                c77_sr.moveToFirst();
                                duepayment = format.format(c77_sr.getDouble(0));
                            }
                            txt_due.setText("செலுத்த வேண்டிய பணம் : " + duepayment);
                            ty1_sr = "Due Payment : " + duepayment;
                        }
                    } else {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;

                        // For one client, a payment count of zero shows the empty card and leaves
                        // selectedclientid at its old value. The id is only taken from cid when
                        // the client has rows.
                        if (countRows("select * from sel_payment where cid='" + cid.get(position) + "' ") == 0) {
                            No_r_sr = 0;
                            lin3.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        } else {
                            selectedclientid = cid.get(position);
                            lin3.setVisibility(View.VISIBLE);
                            retrieve();
                            closeCursor(c77_sr);
                            closeCursor(c88_sr);
                            // Same due formula as in onCreateView, limited to the chosen client:
                            // the milk sum minus the paid sum for that cid.
                            c77_sr = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "'", null);
                            c88_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "'", null);

                            if (c77_sr.getCount() != 0 && c88_sr.getCount() != 0) {
                                c77_sr.moveToFirst();
                                c88_sr.moveToFirst();
                                duepayment = format.format(c77_sr.getDouble(0) - c88_sr.getDouble(0));
                            } else if (c77_sr.getCount() != 0) {
                                c77_sr.moveToFirst();
                                duepayment = format.format(c77_sr.getDouble(0));
                            }
                            txt_due.setText("செலுத்த வேண்டிய பணம் : " + duepayment);
                            ty1_sr = "Due Payment : " + duepayment;

                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Opens the sort popup when any payment exists. Picking an entry stores a code under
        // "sort" and reruns the current period through sortcondition.
        img_sort.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {

                if (countRows("select distinct cid from sel_payment") != 0) {
                    IconizedMenu popup = new IconizedMenu(getActivity(), v);
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu1, menu);
                    // The popup's menu also defines quantity sorts. They are hidden because
                    // payment rows are only ordered by date or by paidamt.
                    MenuItem item1 = menu.findItem(R.id.asort_quan);
                    item1.setVisible(false);
                    MenuItem item2 = menu.findItem(R.id.dsort_quan);
                    item2.setVisible(false);
                    // After a single-day period (flg_d 0) the first two entries of the inflated
                    // menu are disabled. Every range period enables them.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem mi) {

                            int itemId = mi.getItemId();
                            // Sort codes used by every query method: "0" orders by date
                            // descending, "1" by date ascending, "2" by paidamt descending and "3"
                            // by paidamt ascending. Any other stored value falls back to date
                            // descending.
                            if (itemId == R.id.asort_date) {
                                sp.putString(getActivity(), "sort", "1");
                                sortcondition();
                            } else if (itemId == R.id.dsort_date) {
                                sp.putString(getActivity(), "sort", "0");
                                sortcondition();
                            } else if (itemId == R.id.dsort_price) {
                                sp.putString(getActivity(), "sort", "2");
                                sortcondition();
                            } else if (itemId == R.id.asort_price) {
                                sp.putString(getActivity(), "sort", "3");
                                sortcondition();
                            }
                            return false;
                        }
                    });
                    popup.show();
                } else {
                    // With no payment rows there is nothing to order, so a centred toast is shown
                    // instead of the popup.
                    Toast t = Toast.makeText(getActivity(), "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            }
        });

        Cl_sr = c4.getCount();

        // The period listener is only attached when payments exist. With none, the spinner never
        // triggers a query and the empty card stays.
        if (c4.getCount() != 0) {
            txt_disp.setText("");
            // Fills spin_paycat, then selects index 0, which is the label for the last seven days.
            retrieve();
            spin_paycat.setSelection(0);
            spin_paycat.setOnItemSelectedListener(new OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    period = parent.getItemAtPosition(position).toString();
                    // android.R.layout.simple_spinner_dropdown_item has a CheckedTextView as its
                    // root, which is why child 0 can be cast this way. The white text matches
                    // retrieve's getView.
                    CheckedTextView textView = (CheckedTextView) parent.getChildAt(0);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    // The custom date row and the empty card are hidden first. A period method
                    // shows the card again only if its query finds no rows.
                    lindatex.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);

                    // Each label runs one period method and stores its code in set_mfun ("0" to
                    // "7"), which sortcondition switches on. flg_d records whether the period
                    // covers a single day.
                    if (period.equals("அனைத்தும்")) {
                        alltyperecords();
                        set_mfun = "0";
                        flg_d = 1;
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                    } else if (period.equals("விருப்பப்படி தேர்வு")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        txt_getdate11.setText("");
                        txt_getdate22.setText("");
                        txt_disp.setText("");
                        lindatex.setVisibility(View.VISIBLE);
                        card_view1.setVisibility(View.GONE);
                        set_mfun = "1";
                        flg_d = 1;
                    } else if (period.equals("இன்று")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        todayrecords1();
                        set_mfun = "2";
                        flg_d = 0;
                    } else if (period.equals("நேற்று")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        yesterdayrecords1();
                        set_mfun = "3";
                        flg_d = 0;
                    } else if (period.equals("கடைசி 7 நாட்கள்")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        lastsevenrecords1();
                        set_mfun = "4";
                        flg_d = 1;
                    } else if (period.equals("நடப்பு மாதம்")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        currentmonthrecords1();
                        set_mfun = "5";
                        flg_d = 1;
                    } else if (period.equals("கடந்த மாதம்")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        lastmonthrecords1();
                        set_mfun = "6";
                        flg_d = 1;
                    } else if (period.equals("நடப்பு வருடம்")) {
                        No_r_sr = 1;
                        dt1_sr = null;
                        dt2_sr = null;
                        my_sr = null;
                        currentyearrecords1();
                        set_mfun = "7";
                        flg_d = 1;
                    }

                    // Both date texts are cleared after every period choice, so a later sort or
                    // custom pick starts with empty fields.
                    txt_getdate11.setText("");
                    txt_getdate22.setText("");

                }

                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        } else {
            No_r_sr = 0;
            lin3.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }

        // The icon and the text field both open the start-date picker. The end-date pair below
        // does the same for the end date.
        datepic11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate11.setText("");
                dpic_datebetweenone1();
            }
        });
        txt_getdate11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate11.setText("");
                dpic_datebetweenone1();
            }
        });

        datepic22.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate22.setText("");
                dpic_datebetweentwo1();
            }
        });
        txt_getdate22.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_disp.setText("");
                txt_getdate22.setText("");
                dpic_datebetweentwo1();
            }
        });

        // c4 is used above for counts only, so it is closed here, after every branch that reads it
        // has run.
        c4.close();
        return rootView;
    }

    /**
     * Reloads the currency text each time the screen resumes. For example, "ctype" = "INR" gives
     * currency "INR  " for the amount cells and curencytab "(INR) " for the header, while an empty
     * value sets both to two spaces.
     */
    @Override
    public void onResume() {
        super.onResume();

        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            currency = sp2.getString("ctype", "");
            currency = currency + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }

    }

    /**
     * Reruns the last chosen period so a new "sort" value takes effect. set_mfun must already hold
     * one of "0" to "7"; any other string does nothing, and a null set_mfun makes the String
     * switch throw NullPointerException. Case "1" goes through datebetween1, which reads the two
     * date fields again.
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
        }
    }

    /**
     * Loads every payment, for all clients or for selectedclientid, in the order set by the stored
     * "sort" code. It then reads their total into sumamt and draws the table, or shows the empty
     * card when nothing matches.
     */
    public void alltyperecords() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        txt_disp.setText("");
        String sort = sp.getString(getActivity(), "sort");

        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' order by date desc",
                        null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' order by date asc",
                        null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery(
                        "select * from sel_payment where cid='" + selectedclientid + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery(
                        "select * from sel_payment where cid='" + selectedclientid + "' order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' order by date desc",
                        null);
            }
        }
        // The sum is queried only when rows exist, so sumamt keeps its previous value when the
        // selection is empty. That value is never drawn, because the empty card is shown instead.
        if (c66_sr.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment", null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid + "'", null);
            }
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            c66_sr.moveToFirst();
            c5_sr.moveToFirst();
            card_view1.setVisibility(View.GONE);
            // All clients get get_valuesall, which adds a client-name column. A single client gets
            // the three-column get_values.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads payments dated today. The date is formatted as yyyy-MM-dd to match the stored date
     * text exactly, and it is reversed to dd-MM-yyyy only for display.
     */
    public void todayrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = dateFormat.format(cal.getTime());
        String[] ts = date1.split("\\-");
        String str_day2 = ts[2];
        String str_month2 = ts[1];
        String str_year2 = ts[0];
        // date1 stays yyyy-MM-dd for the queries, showdate is for display
        String showdate = str_day2 + "-" + str_month2 + "-" + str_year2;
        // Here dt1_sr keeps the Tamil date label as a prefix. yesterdayrecords1 stores only the
        // bare date, so readers of dt1_sr see both forms.
        dt1_sr = "தேதி : " + showdate;
        dt2_sr = null;
        my_sr = null;
        txt_disp.setText("தேதி : " + showdate);
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                // The closing quote ends the SQL string literal, so "order" directly after it
                // still parses as a separate keyword.
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date desc", null);
            }
        }
        // No_r_sr is raised to 1 only once rows are found. The else branch at the end resets it to
        // 0.
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + date1 + "'", null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date='" + date1 + "'", null);
            }
            c66_sr.moveToFirst();
            c5_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads payments dated yesterday. Calendar.add with DATE −1 rolls across month and year
     * boundaries, so the first of a month gives the last day of the previous month.
     */
    public void yesterdayrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -1);

        String date1 = dateFormat.format(cal.getTime());
        String[] ds = date1.split("\\-");
        String str_day2 = ds[2];
        String str_month2 = ds[1];
        String str_year2 = ds[0];
        String showdate = str_day2 + "-" + str_month2 + "-" + str_year2;
        txt_disp.setText("தேதி : " + showdate);
        // Unlike the other period methods, this stores the bare dd-MM-yyyy date without a label
        // prefix.
        dt1_sr = showdate;
        dt2_sr = null;
        my_sr = null;
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='" + date1
                        + "'order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + date1 + "'", null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date='" + date1 + "'", null);
            }
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            c66_sr.moveToFirst();
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the seven days before today: from today minus 7 to today minus 1, both inclusive, with
     * today excluded. If today is the 10th, the range runs from the 3rd to the 9th.
     */
    public void lastsevenrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -7);
        String date1 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, -1);
        String date2 = dateFormat.format(cal1.getTime());

        String[] ds = date1.split("\\-");
        String showdate1 = ds[2] + "-" + ds[1] + "-" + ds[0];
        String[] us = date2.split("\\-");
        String showdate2 = us[2] + "-" + us[1] + "-" + us[0];
        txt_disp.setText("தேதி : " + showdate1 + "  முதல்  " + showdate2 + " வரை");
        dt1_sr = "தேதி : " + showdate1;
        dt2_sr = showdate2;
        my_sr = null;
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {

                // The range test compares TEXT values. That matches chronological order only
                // because both the bounds and the stored dates are zero-padded yyyy-MM-dd, in
                // which the year, then month, then day decide the order.
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "' order by date desc", null);

            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "' order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "' order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {

                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "' order by date desc", null);

            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "' order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "' order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery(
                        "select sum(paidamt) from sel_payment where date>='" + date1 + "'and date<='" + date2 + "'",
                        null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date>='" + date1 + "'and date<='" + date2 + "'", null);
            }
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the whole previous month. Subtracting one month and then setting day 1 gives its first
     * day, and getActualMaximum gives its last. For example, a previous month of February in a
     * non-leap year yields 1 to 28.
     */
    public void lastmonthrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        String date1 = dateFormat.format(cal.getTime());
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        String date2 = dateFormat.format(cal.getTime());
        // A second pass with the "yyyy-MMM-dd" pattern yields the month as short text for the
        // label. ts[1] is that month name and follows the default locale; the day and year parts
        // of ts are not used.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String date3 = dateFormat.format(cal.getTime());
        String[] ts = date3.split("\\-");
        String str_day2 = ts[2];
        String str_month2 = ts[1];
        String str_year2 = ts[0];

        String[] ds = date1.split("\\-");
        String showdate1 = ds[2] + "-" + ds[1] + "-" + ds[0];
        String[] us = date2.split("\\-");
        String showdate2 = us[2] + "-" + us[1] + "-" + us[0];
        // The label gives the month name on one line and the dd-MM-yyyy range below it. my_sr,
        // dt1_sr and dt2_sr keep the same pieces.
        txt_disp.setText("மாதம் : " + str_month2 + "\n" + "தேதி    : " + showdate1 + " முதல் " + showdate2 + " வரை");
        my_sr = "மாதம் : " + str_month2;
        dt1_sr = "தேதி    : " + showdate1;
        dt2_sr = showdate2;
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery(
                        "select sum(paidamt) from sel_payment where date>='" + date1 + "'and date<='" + date2 + "'",
                        null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date>='" + date1 + "'and date<='" + date2 + "'", null);
            }
            c5_sr.moveToFirst();
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads from the first of the current month through today. cal is moved to day 1 for the lower
     * bound, and a fresh calendar gives today as the upper bound.
     */
    public void currentmonthrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);
        String date1 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = dateFormat.format(cal1.getTime());
        // The month name for the label comes from the "MMM" pattern on the first of the month, as
        // in lastmonthrecords1.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String date3 = dateFormat.format(cal.getTime());
        String[] ts = date3.split("\\-");
        String str_day2 = ts[2];
        String str_month2 = ts[1];
        String str_year2 = ts[0];

        String[] ds = date1.split("\\-");
        String showdate1 = ds[2] + "-" + ds[1] + "-" + ds[0];
        String[] us = date2.split("\\-");
        String showdate2 = us[2] + "-" + us[1] + "-" + us[0];
        my_sr = "மாதம்: " + str_month2;
        dt1_sr = "தேதி    : " + showdate1;
        dt2_sr = showdate2;
        txt_disp.setText("மாதம் : " + str_month2 + "\n" + "தேதி    : " + showdate1 + "  முதல்  " + showdate2 + " வரை");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery(
                        "select sum(paidamt) from sel_payment where date>='" + date1 + "'and date<='" + date2 + "'",
                        null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date>='" + date1 + "'and date<='" + date2 + "'", null);
            }
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads from January 1 of the current year through today. The day is set to 1 before the month
     * is set to January, so the result is the first day of the year.
     */
    public void currentyearrecords1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        String date1 = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = dateFormat.format(cal1.getTime());
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String date3 = dateFormat.format(cal.getTime());
        String[] ts = date3.split("\\-");
        String str_day2 = ts[2];
        String str_month2 = ts[1];
        String str_year2 = ts[0];

        String[] ds = date1.split("\\-");
        String showdate1 = ds[2] + "-" + ds[1] + "-" + ds[0];
        String[] us = date2.split("\\-");
        String showdate2 = us[2] + "-" + us[1] + "-" + us[0];
        // ts[0] from the "yyyy-MMM-dd" format is the four-digit year. It heads the label and
        // my_sr.
        my_sr = "வருடம் : " + str_year2;
        dt1_sr = "தேதி : " + showdate1;
        dt2_sr = showdate2;
        txt_disp.setText("வருடம் :" + str_year2 + "\n" + "தேதி : " + showdate1 + "  முதல்  " + showdate2 + " வரை");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where  date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where  date>='" + date1 + "'and date<='" + date2
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where  date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where  date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where  date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery(
                        "select sum(paidamt) from sel_payment where date>='" + date1 + "'and date<='" + date2 + "'",
                        null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date>='" + date1 + "'and date<='" + date2 + "'", null);
            }
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date picker for the start date, starting at today. Picking a date fills
     * txt_getdate11 and calls datebetween1, which only queries once the end date is filled as
     * well.
     */
    public void dpic_datebetweenone1() {
        txt_getdate11.setText("");
        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear arrives zero-based, hence the +1. Day and month are padded to two
                // digits so the field
                // always reads dd-MM-yyyy: day 5 with monthOfYear 2 becomes "05-03-" followed by
                // the year. datebetween1 and datebw1 split this text on "-" and rely on exactly
                // that order.
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);
                String yearText = String.valueOf(year);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                txt_getdate11.setText(day + "-" + month + "-" + yearText);
                datebetween1();
            }
        }, yeare, monthe, daye);
        // Dates later than the current moment cannot be picked, so neither bound of a custom range
        // can lie in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same as dpic_datebetweenone1 but for the end date. The callers clear txt_getdate22 before
     * opening it, and the picked value is zero-padded the same way.
     */
    public void dpic_datebetweentwo1() {
        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);
                String yearText = String.valueOf(year);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                txt_getdate22.setText(day + "-" + month + "-" + yearText);
                datebetween1();
            }
        }, yeare, monthe, daye);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Runs only when both date fields hold text, checks the order of the range, and dispatches the
     * query. The same date goes to date1; a later end date goes to datebw1; an earlier end date
     * shows a toast and runs no query.
     */
    public void datebetween1() {
        if (txt_getdate11.getText().toString().length() != 0 && txt_getdate22.getText().toString().length() != 0) {
            String sdate1 = txt_getdate11.getText().toString();
            String sdate2 = txt_getdate22.getText().toString();

            // Both fields are dd-MM-yyyy, as written by the pickers, so index 0 is the day, 1 the
            // month and 2 the year.
            String[] s = sdate1.split("\\-");
            String strdate1 = s[0];
            String strmonth1 = s[1];
            String stryear1 = s[2];
            String[] s1 = sdate2.split("\\-");
            String strdate2 = s1[0];
            String strmonth2 = s1[1];
            String stryear2 = s1[2];
            // Checks the parts from coarsest to finest. For example, start "28-02-Y" and end
            // "03-03-Y" differ in month but share a year; month 2 < 3, so datebw1 runs even though
            // day 28 > 3. Years are compared last, only once the years differ.
            if (Integer.parseInt(strdate1) == Integer.parseInt(strdate2)
                    && (Integer.parseInt(strmonth1) == Integer.parseInt(strmonth2)
                    && Integer.parseInt(stryear1) == Integer.parseInt(stryear2))) {
                date1();
            } else if (Integer.parseInt(strmonth1) == Integer.parseInt(strmonth2)
                    && Integer.parseInt(stryear1) == Integer.parseInt(stryear2)) {
                if (Integer.parseInt(strdate1) < Integer.parseInt(strdate2)) {
                    datebw1();
                } else {
                    Toast t = Toast.makeText(getActivity(),
                            "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்",
                            Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            } else if (Integer.parseInt(stryear1) == Integer.parseInt(stryear2)) {
                if (Integer.parseInt(strmonth1) < Integer.parseInt(strmonth2)) {
                    datebw1();
                } else {
                    Toast t = Toast.makeText(getActivity(),
                            "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்",
                            Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            } else {
                if (Integer.parseInt(stryear1) < Integer.parseInt(stryear2)) {
                    datebw1();
                } else {
                    Toast t = Toast.makeText(getActivity(),
                            "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்",
                            Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            }
        }
    }

    /**
     * Loads payments between the two picked dates, both inclusive. Each dd-MM-yyyy text is rebuilt
     * as yyyy-MM-dd so the SQL string comparison runs in date order.
     */
    public void datebw1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        String sdate1 = txt_getdate11.getText().toString();
        String sdate2 = txt_getdate22.getText().toString();
        String[] s = sdate1.split("\\-");
        String strdate1 = s[0];
        String strmonth1 = s[1];
        String stryear1 = s[2];
        // The reorder relies on the pickers' zero padding. Without it, month "3" would sort after
        // "10" as text, because '3' > '1'.
        String date1 = stryear1 + "-" + strmonth1 + "-" + strdate1;
        String[] s1 = sdate2.split("\\-");
        String strdate2 = s1[0];
        String strmonth2 = s1[1];
        String stryear2 = s1[2];
        String date2 = stryear2 + "-" + strmonth2 + "-" + strdate2;
        dt1_sr = date1;
        dt2_sr = date2;
        my_sr = null;
        txt_disp.setText("");
        // Marks a two-date custom range and enables the first two sort entries through flg_d.
        set_dt1_sr = "two";
        flg_d = 1;
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date>='" + date1 + "'and date<='" + date2
                        + "'order by date desc", null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date>='"
                        + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            No_r_sr = 1;
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='" + date1 + "'and date<='" + date2 + "'",
                        null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date>='" + date1 + "'and date<='" + date2 + "'", null);
            }
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }

            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads payments for the single day picked when both fields hold the same date. flg_d 0
     * disables the first two sort entries, as for today and yesterday.
     */
    public void date1() {
        closeCursor(c66_sr);
        closeCursor(c5_sr);
        String sdate1 = txt_getdate11.getText().toString();
        String[] s = sdate1.split("\\-");
        String strdate1 = s[0];
        String strmonth1 = s[1];
        String stryear1 = s[2];
        // The dd-MM-yyyy field text is rebuilt as yyyy-MM-dd, so the equality test matches the
        // stored date text exactly.
        String date1 = stryear1 + "-" + strmonth1 + "-" + strdate1;
        dt1_sr = date1;
        dt2_sr = null;
        my_sr = null;
        txt_disp.setText("");
        set_dt1_sr = "one";
        flg_d = 0;
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "' order by date desc",
                        null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "' order by date asc",
                        null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "' order by paidamt desc",
                        null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "' order by paidamt asc",
                        null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where date='" + date1 + "' order by date desc",
                        null);
            }
        } else {
            if (sort.equals("0")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='"
                        + date1 + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='"
                        + date1 + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='"
                        + date1 + "' order by paidamt desc", null);
            } else if (sort.equals("3")) {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='"
                        + date1 + "' order by paidamt asc", null);
            } else {
                c66_sr = milkdb.rawQuery("select * from sel_payment where cid='" + selectedclientid + "' and  date='"
                        + date1 + "' order by date desc", null);
            }
        }
        if (c66_sr.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where date='" + date1 + "'", null);
            } else {
                c5_sr = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='" + selectedclientid
                        + "' and  date='" + date1 + "'", null);
            }
            No_r_sr = 1;
            c66_sr.moveToFirst();
            if (c5_sr != null) {
                c5_sr.moveToFirst();
                sumamt = c5_sr.getDouble(0);
            }
            card_view1.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall();
            } else {
                get_values();
            }
            lintab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the single-client table from c66_sr and sumamt, which the caller must already have
     * set, with c66_sr non-empty. The header row goes into tablelayout1 and the data rows plus the
     * total row go into tab. Because these are separate TableLayouts, their columns do not line up
     * by themselves, so each cell is measured and given an explicit width.
     */
    public void get_values() {
        // Both tables are emptied first, so repeated calls replace the report rather than append
        // to it.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tr = new TableRow(getActivity());
        TableRow tr1 = new TableRow(getActivity());

        TextView txt0 = new TextView(getActivity());
        TextView txt1 = new TextView(getActivity());
        TextView txt2 = new TextView(getActivity());

        // Total row cells: an empty first cell, the total label, and the amount with the currency
        // prefix. They are appended to tab after all data rows.
        TextView txt10 = new TextView(getActivity());
        TextView txt11 = new TextView(getActivity());
        TextView txt12 = new TextView(getActivity());

        txt0.setPadding(5, 5, 5, 5);
        txt1.setPadding(10, 10, 10, 10);
        txt2.setPadding(10, 10, 10, 10);

        txt10.setPadding(10, 10, 10, 10);
        txt11.setPadding(10, 10, 10, 10);
        txt12.setPadding(10, 10, 10, 10);

        txt2.setGravity(Gravity.RIGHT);
        txt12.setGravity(Gravity.RIGHT);

        txt0.setText("எண்..");
        txt1.setText("தேதி");
        txt2.setText("செலுத்தியது " + curencytab);

        txt10.setText(" ");
        txt11.setText("மொத்தம் செலுத்தியது");
        txt12.setText(currency + format.format(sumamt));

        txt0.setTextColor(Color.parseColor("#ffffff"));
        txt1.setTextColor(Color.parseColor("#ffffff"));
        txt2.setTextColor(Color.parseColor("#ffffff"));
        txt11.setTextColor(Color.parseColor("#116212"));
        txt12.setTextColor(Color.parseColor("#F204C6"));

        txt0.setTypeface(null, Typeface.BOLD);
        txt1.setTypeface(null, Typeface.BOLD);
        txt2.setTypeface(null, Typeface.BOLD);

        txt11.setTypeface(null, Typeface.BOLD);
        txt11.setTextSize(16);
        txt12.setTypeface(null, Typeface.BOLD);
        txt12.setTextSize(16);

        tr.addView(txt0);
        tr.addView(txt1);
        tr.addView(txt2);
        tr.setBackgroundColor(Color.parseColor("#f2752d"));

        tr1.addView(txt10);
        tr1.addView(txt11);
        tr1.addView(txt12);
        int textwidth10 = 0;
        int textwidth11 = 0;
        tablelayout1.addView(tr);
        // measure(0, 0) passes an UNSPECIFIED spec for both axes, so getMeasuredWidth returns the
        // width the text wants. These total-row widths are fed into the date and amount column
        // choices below.
        txt11.measure(0, 0);
        txt12.measure(0, 0);
        textwidth10 = txt11.getMeasuredWidth();
        textwidth11 = txt12.getMeasuredWidth();

        int textwidth = 0;
        int textwidth1 = 0;
        int textwidth2 = 0;

        if (c66_sr.getCount() != 0) {
            for (int i = 0; i < c66_sr.getCount(); i++) {
                c66_sr.moveToPosition(i);
                TableRow tr2 = new TableRow(getActivity());

                TextView txt3 = new TextView(getActivity());
                TextView txt4 = new TextView(getActivity());
                TextView txt5 = new TextView(getActivity());
                // Even rows are grey and odd rows white, so the first data row (index 0) is grey.
                if (i % 2 == 0) {
                    tr2.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tr2.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                txt3.setPadding(5, 5, 5, 5);
                txt4.setPadding(10, 10, 10, 10);
                txt5.setPadding(10, 10, 10, 10);
                txt5.setGravity(Gravity.RIGHT);

                txt3.setTextColor(Color.parseColor("#FF0000"));
                txt4.setTextColor(Color.parseColor("#116212"));
                txt5.setTextColor(Color.parseColor("#F204C6"));

                // Each row is tagged with its payment id as a String, which lets the row be mapped
                // back to its sel_payment record.
                id_2 = c66_sr.getInt(c66_sr.getColumnIndex("id"));
                tr2.setTag("" + id_2);

                txt3.setText("" + (i + 1));

                // Stored dates are yyyy-MM-dd. Splitting on "-" and reversing the parts gives
                // dd-MM-yyyy for display.
                String date = c66_sr.getString(c66_sr.getColumnIndex("date"));
                String[] ds = date.split("\\-");
                date = ds[2] + "-" + ds[1] + "-" + ds[0];

                txt4.setText(date);

                // Amounts go through the shared formatter, so 250.0 shows as "250" with a trailing
                // space. The currency appears only in the header and the total row.
                txt5.setText(format.format(c66_sr.getDouble(c66_sr.getColumnIndex("paidamt"))) + " ");

                tr2.addView(txt3);
                tr2.addView(txt4);
                tr2.addView(txt5);

                txt3.measure(0, 0);
                txt4.measure(0, 0);
                txt5.measure(0, 0);
                int t = txt3.getMeasuredWidth();
                int t1 = txt4.getMeasuredWidth();
                int t2 = txt5.getMeasuredWidth();

                // keep the widest cell seen so far in each column
                if (t > textwidth) {
                    textwidth = t;
                }
                if (t1 > textwidth1) {
                    textwidth1 = t1;
                }
                if (t2 > textwidth2) {
                    textwidth2 = t2;
                }

                // The header cells are measured on every pass so each data cell can be widened to
                // at least its header width.
                txt0.measure(0, 0);
                txt1.measure(0, 0);
                txt2.measure(0, 0);
                int t3 = txt0.getMeasuredWidth();
                int t4 = txt1.getMeasuredWidth();
                int t5 = txt2.getMeasuredWidth();

                // Each data cell gets the largest of the running column width, the header width
                // and, for the date and amount columns, the matching total-row width.
                if (textwidth > t3) {
                    txt3.setWidth(textwidth);
                } else {
                    txt3.setWidth(t3);
                }
                if (textwidth1 > t4 && textwidth1 > textwidth10) {
                    txt4.setWidth(textwidth1);
                } else if (t4 > textwidth1 && t4 > textwidth10) {
                    txt4.setWidth(t4);
                } else if (textwidth10 > t4 && textwidth10 > textwidth1) {
                    txt4.setWidth(textwidth10);
                }
                if (textwidth2 > t5 && textwidth2 > textwidth11) {
                    txt5.setWidth(textwidth2);
                } else if (t5 > textwidth2 && t5 > textwidth11) {
                    txt5.setWidth(t5);
                } else if (textwidth11 > t5 && textwidth11 > textwidth2) {
                    txt5.setWidth(textwidth11);
                }
                tab.addView(tr2);

            }
            // The total row is added after the loop, so it is always the last row of tab. The
            // header and total cells are then sized to the final column widths so they line up
            // with the body.
            tab.addView(tr1);
            txt0.measure(0, 0);
            txt1.measure(0, 0);
            txt2.measure(0, 0);
            int t3 = txt0.getMeasuredWidth();
            int t4 = txt1.getMeasuredWidth();
            int t5 = txt2.getMeasuredWidth();
            txt10.measure(0, 0);
            txt11.measure(0, 0);
            txt12.measure(0, 0);
            int t6 = txt11.getMeasuredWidth();
            int t7 = txt12.getMeasuredWidth();
            if (textwidth > t3) {
                txt0.setWidth(textwidth);
            } else {
                txt0.setWidth(t3);
            }
            if (textwidth1 > t4 && textwidth1 > t6) {
                txt1.setWidth(textwidth1);
                txt11.setWidth(textwidth1);
            } else if (t4 > textwidth1 && t4 > t6) {
                txt1.setWidth(t4);
                txt11.setWidth(t4);
            } else if (t6 > 0 && t6 > t4) {
                txt1.setWidth(t6);
                txt11.setWidth(t6);
            }
            if (textwidth2 > t5 && textwidth2 > t7) {
                txt2.setWidth(textwidth2);
                txt12.setWidth(textwidth2);
            } else if (t5 > textwidth2 && t5 > t7) {
                txt2.setWidth(t5);
                txt12.setWidth(t5);
            } else if (t7 > textwidth2 && t7 > t5) {
                txt2.setWidth(t7);
                txt12.setWidth(t7);
            }
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the all-clients table, which has four columns: number, client name, date and amount.
     * It uses the same two-table layout and width matching as get_values, and it adds a name
     * lookup for each row.
     */
    public void get_valuesall() {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tr = new TableRow(getActivity());
        TableRow tr1 = new TableRow(getActivity());

        TextView txt0 = new TextView(getActivity());
        TextView txt1 = new TextView(getActivity());
        TextView txt2 = new TextView(getActivity());
        TextView txt12 = new TextView(getActivity());
        TextView txt10 = new TextView(getActivity());
        TextView txt11 = new TextView(getActivity());
        TextView txt13 = new TextView(getActivity());
        TextView txt14 = new TextView(getActivity());
        txt0.setPadding(5, 5, 5, 5);
        txt1.setPadding(10, 10, 10, 10);
        txt2.setPadding(10, 10, 10, 10);
        txt12.setPadding(10, 10, 10, 10);
        txt10.setPadding(10, 10, 10, 10);
        txt11.setPadding(10, 10, 10, 10);
        txt13.setPadding(10, 10, 10, 10);
        txt14.setPadding(10, 10, 10, 10);
        txt13.setGravity(Gravity.RIGHT);
        txt14.setGravity(Gravity.RIGHT);
        txt12.setGravity(Gravity.RIGHT);

        txt0.setText("எண்.");
        txt1.setText("பயனாளர் பெயர்");
        txt2.setText("தேதி");
        txt12.setText("செலுத்திய தொகை " + curencytab);
        txt10.setText(" ");
        txt11.setText(" ");
        txt13.setText(" ");
        // The total label sits under the date column and the total amount under the amount column.
        // The first two cells of the total row hold single spaces.
        txt13.setText("மொத்தம் செலுத்திய தொகை :");
        txt14.setText(currency + format.format(sumamt));
        txt0.setTextColor(Color.parseColor("#ffffff"));
        txt1.setTextColor(Color.parseColor("#ffffff"));
        txt2.setTextColor(Color.parseColor("#ffffff"));
        txt12.setTextColor(Color.parseColor("#ffffff"));
        txt13.setTextColor(Color.parseColor("#F204C6"));
        txt14.setTextColor(Color.parseColor("#740995"));
        txt0.setTypeface(null, Typeface.BOLD);
        txt1.setTypeface(null, Typeface.BOLD);
        txt2.setTypeface(null, Typeface.BOLD);
        txt12.setTypeface(null, Typeface.BOLD);
        txt13.setTypeface(null, Typeface.BOLD);
        txt13.setTextSize(16);
        txt14.setTypeface(null, Typeface.BOLD);
        txt14.setTextSize(16);
        tr.addView(txt0);
        tr.addView(txt1);
        tr.addView(txt2);
        tr.addView(txt12);
        tr.setBackgroundColor(Color.parseColor("#f2752d"));

        tr1.addView(txt10);
        tr1.addView(txt11);
        tr1.addView(txt13);
        tr1.addView(txt14);
        tablelayout1.addView(tr);
        int textwidth9 = 0;
        int textwidth10 = 0;
        int textwidth11 = 0;
        int textwidth12 = 0;

        // Total-row widths for all four columns, which each data cell's width is compared with.
        txt10.measure(0, 0);
        txt11.measure(0, 0);
        txt13.measure(0, 0);
        txt14.measure(0, 0);
        textwidth9 = txt10.getMeasuredWidth();
        textwidth10 = txt11.getMeasuredWidth();
        textwidth11 = txt13.getMeasuredWidth();
        textwidth12 = txt14.getMeasuredWidth();
        int textwidth = 0;
        int textwidth1 = 0;
        int textwidth2 = 0;
        int textwidth3 = 0;

        if (c66_sr.getCount() != 0) {
            for (int i = 0; i < c66_sr.getCount(); i++) {
                c66_sr.moveToPosition(i);
                TableRow tr2 = new TableRow(getActivity());

                TextView txt3 = new TextView(getActivity());
                TextView txt4 = new TextView(getActivity());
                TextView txt5 = new TextView(getActivity());
                TextView txt6 = new TextView(getActivity());
                if (i % 2 == 0) {
                    tr2.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tr2.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                txt3.setPadding(5, 5, 5, 5);
                txt4.setPadding(10, 10, 10, 10);
                txt5.setPadding(10, 10, 10, 10);
                txt6.setPadding(10, 10, 10, 10);
                txt6.setGravity(Gravity.RIGHT);
                txt3.setTextColor(Color.parseColor("#FF0000"));
                txt4.setTextColor(Color.parseColor("#116212"));
                txt5.setTextColor(Color.parseColor("#F204C6"));
                txt6.setTextColor(Color.parseColor("#740995"));
                id_2 = c66_sr.getInt(c66_sr.getColumnIndex("id"));

                // Resolves the client name for each payment with one query per row. If sel_client
                // has no row for that cid, the name cell stays empty. The cursor is closed right
                // after use.
                String clientId = c66_sr.getString(c66_sr.getColumnIndex("cid"));
                Cursor clientCursor = milkdb.rawQuery("select name from sel_client where id='" + clientId + "'", null);
                if (clientCursor.getCount() != 0) {
                    clientCursor.moveToFirst();
                    txt4.setText(clientCursor.getString(clientCursor.getColumnIndex("name")));
                }
                clientCursor.close();
                txt3.setText("" + (i + 1));
                String date = c66_sr.getString(c66_sr.getColumnIndex("date"));
                String[] ds = date.split("\\-");
                date = ds[2] + "-" + ds[1] + "-" + ds[0];
                txt5.setText(date);
                txt6.setText(format.format(c66_sr.getDouble(c66_sr.getColumnIndex("paidamt"))));
                tr2.addView(txt3);
                tr2.addView(txt4);
                tr2.addView(txt5);
                tr2.addView(txt6);
                txt3.measure(0, 0);
                txt4.measure(0, 0);
                txt5.measure(0, 0);
                txt6.measure(0, 0);
                int t = txt3.getMeasuredWidth();
                int t1 = txt4.getMeasuredWidth();
                int t2 = txt5.getMeasuredWidth();
                int t3 = txt6.getMeasuredWidth();
                // keep the widest cell seen so far in each column
                if (t > textwidth) {
                    textwidth = t;
                }
                if (t1 > textwidth1) {
                    textwidth1 = t1;
                }
                if (t2 > textwidth2) {
                    textwidth2 = t2;
                }
                if (t3 > textwidth3) {
                    textwidth3 = t3;
                }

                txt0.measure(0, 0);
                txt1.measure(0, 0);
                txt2.measure(0, 0);
                txt12.measure(0, 0);

                int t4 = txt0.getMeasuredWidth();
                int t5 = txt1.getMeasuredWidth();
                int t6 = txt2.getMeasuredWidth();
                int t7 = txt12.getMeasuredWidth();
                // Each of the four data cells takes the largest of its running column width, its
                // header width and its total-row width.
                if (textwidth > t4 && textwidth > textwidth9) {
                    txt3.setWidth(textwidth);
                } else if (t4 > textwidth && t4 > textwidth9) {
                    txt3.setWidth(t4);
                } else if (textwidth9 > textwidth && textwidth9 > t4) {
                    txt3.setWidth(textwidth9);
                }
                if (textwidth1 > t5 && textwidth1 > textwidth10) {
                    txt4.setWidth(textwidth1);
                } else if (t5 > textwidth1 && t5 > textwidth10) {
                    txt4.setWidth(t5);
                } else if (textwidth10 > textwidth1 && textwidth10 > t5) {
                    txt4.setWidth(textwidth10);
                }
                if (textwidth2 > t6 && textwidth2 > textwidth11) {
                    txt5.setWidth(textwidth2);
                } else if (t6 > textwidth2 && t6 > textwidth11) {
                    txt5.setWidth(t6);
                } else if (textwidth11 > textwidth2 && textwidth11 > t6) {
                    txt5.setWidth(textwidth11);
                }
                if (textwidth3 > t7 && textwidth3 > textwidth12) {
                    txt6.setWidth(textwidth3);
                } else if (t7 > textwidth3 && t7 > textwidth12) {
                    txt6.setWidth(t7);
                } else if (textwidth12 > textwidth3 && textwidth12 > t7) {
                    txt6.setWidth(textwidth12);
                }
                tab.addView(tr2);
            }

            // As in get_values, the total row goes last, and each header cell and its total cell
            // share the final widest value of their column.
            tab.addView(tr1);
            txt0.measure(0, 0);
            txt1.measure(0, 0);
            txt2.measure(0, 0);
            txt12.measure(0, 0);
            int t3 = txt0.getMeasuredWidth();
            int t4 = txt1.getMeasuredWidth();
            int t5 = txt2.getMeasuredWidth();
            int t6 = txt12.getMeasuredWidth();
            txt10.measure(0, 0);
            txt11.measure(0, 0);
            txt13.measure(0, 0);
            txt14.measure(0, 0);
            int t7 = txt10.getMeasuredWidth();
            int t8 = txt11.getMeasuredWidth();
            int t9 = txt13.getMeasuredWidth();
            int t10 = txt14.getMeasuredWidth();
            if (textwidth > t3 && textwidth > t7) {
                txt0.setWidth(textwidth);
                txt10.setWidth(textwidth);
            } else if (t3 > textwidth && t3 > t7) {
                txt0.setWidth(t3);
                txt10.setWidth(t3);
            } else if (t7 > textwidth && t7 > t3) {
                txt0.setWidth(t7);
                txt10.setWidth(t7);
            }
            if (textwidth1 > t4 && textwidth1 > t8) {
                txt1.setWidth(textwidth1);
                txt11.setWidth(textwidth1);
            } else if (t4 > textwidth1 && t4 > t8) {
                txt1.setWidth(t4);
                txt11.setWidth(t4);
            } else if (t8 > textwidth1 && t8 > t4) {
                txt1.setWidth(t8);
                txt11.setWidth(t8);
            }
            if (textwidth2 > t5 && textwidth2 > t9) {
                txt2.setWidth(textwidth2);
                txt13.setWidth(textwidth2);
            } else if (t5 > textwidth2 && t5 > t9) {
                txt2.setWidth(t5);
                txt13.setWidth(t5);
            } else if (t9 > textwidth2 && t9 > t5) {
                txt2.setWidth(t9);
                txt13.setWidth(t9);
            }
            if (textwidth3 > t6 && textwidth3 > t10) {
                txt12.setWidth(textwidth3);
                txt14.setWidth(textwidth3);
            } else if (t6 > textwidth3 && t6 > t10) {
                txt12.setWidth(t6);
                txt14.setWidth(t6);
            } else if (t10 > textwidth3 && t10 > t6) {
                txt12.setWidth(t10);
                txt14.setWidth(t10);
            }
        } else {
            No_r_sr = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills spin_client with a placeholder, the "அனைத்தும்" label, and the name of every client
     * that has payments, keeping cid aligned index for index with ctype. Both fixed entries map to
     * cid 0.
     */
    public void Spinadap_client() {
        ctype.clear();
        cid.clear();

        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        cid.add(0);
        cid.add(0);

        c2_sr = milkdb.rawQuery("select distinct cid from sel_payment", null);
        if (c2_sr.getCount() != 0) {
            for (int i = 0; i < c2_sr.getCount(); i++) {
                c2_sr.moveToPosition(i);
                int cid1 = c2_sr.getInt(c2_sr.getColumnIndex("cid"));

                // A cid with no row in sel_client is added to neither list, which keeps the two
                // lists aligned.
                Cursor nameCursor = milkdb.rawQuery("select name from sel_client where id='" + cid1 + "'", null);
                if (nameCursor.getCount() != 0) {
                    nameCursor.moveToFirst();
                    ctype.add(nameCursor.getString(nameCursor.getColumnIndex("name")));
                    cid.add(cid1);
                }
                nameCursor.close();
            }
        }
        c2_sr.close();
        cadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, ctype) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView textView = (TextView) v.findViewById(android.R.id.text1);

                // Drop-down rows are coloured by position: multiples of 3 are green, other even
                // positions pink, and the rest orange. So positions 0 to 6 are green, orange,
                // pink, green, pink, orange, green.
                if (position % 3 == 0) {
                    textView.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    textView.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    textView.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The closed spinner always shows its selection in blue.
                View v = super.getView(position, convertView, parent);
                TextView textView = (TextView) v.findViewById(android.R.id.text1);
                textView.setTextColor(Color.BLUE);
                return v;
            }

        };
        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spin_client.setAdapter(cadapter);
    }

    /**
     * Resets the period spinner to eight fixed labels. The first is the last-seven-days label,
     * which onCreateView selects by index. Labels must match the strings the spin_paycat listener
     * compares against, or a choice runs no period method.
     */
    public void retrieve() {
        type_bpay.clear();
        type_bpay.add("கடைசி 7 நாட்கள்");
        type_bpay.add("அனைத்தும்");
        type_bpay.add("விருப்பப்படி தேர்வு");
        type_bpay.add("இன்று");
        type_bpay.add("நேற்று");
        type_bpay.add("நடப்பு மாதம்");
        type_bpay.add("கடந்த மாதம்");
        type_bpay.add("நடப்பு வருடம்");

        adapter_bpay = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, type_bpay) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView textView = (TextView) v.findViewById(android.R.id.text1);

                // Same three-colour pattern by position as the client spinner.
                if (position % 3 == 0) {
                    textView.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    textView.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    textView.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View v = super.getView(position, convertView, parent);
                TextView textView = (TextView) v.findViewById(android.R.id.text1);
                // White text for the closed period spinner, matching the colour the spin_paycat
                // listener sets on selection.
                textView.setTextColor(Color.WHITE);
                return v;
            }

        };
        adapter_bpay.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_paycat.setAdapter(adapter_bpay);
    }

    /**
     * Closes the static database handle when the view is torn down. Every query in this class goes
     * through milkdb, so none may run after this until onCreateView opens it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        milkdb.close();
    }

    /**
     * Runs the query, returns how many rows it produced, and closes its cursor, so callers only
     * get a number. Used for the existence checks in the listeners.
     */
    private int countRows(String sql) {
        Cursor c = milkdb.rawQuery(sql, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Accepts null or an already closed cursor without doing anything. This matters because the
     * static cursor fields start as null and may already be closed when a query method replaces
     * them.
     */
    private static void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

}
