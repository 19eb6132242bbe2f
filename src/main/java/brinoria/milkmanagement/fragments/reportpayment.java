/*
 * Shows a report of milk-purchase payments from the buy_payment table for a period chosen in a
 * spinner, plus the amount still owed: the summed amount in buy_addmilk minus the summed paidamt
 * in buy_payment, up to the period's last day. onCreateView opens the database and wires the
 * spinner, the sort button and the date pickers. Each spinner choice runs one period method, which
 * stores its code in set_mfun, fills the shared cursor fields and sumamt, then calls get_values to
 * rebuild the tables from c66. The sort popup stores an ordering code through SharedPreference and
 * reruns the last report via sortcondition. For a custom range, two date pickers write dd-MM-yyyy
 * text that datebetween1 checks before calling date1 or datebw1.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

public class reportpayment extends Fragment {

    TextView txt_disp, txt_due;
    ImageView datepic11, datepic22, img_sort;
    String set_filfun1;
    TextView txt_getdate11, txt_getdate22;
    CardView card_view1;
    RelativeLayout rel;
    /**
     * Static, so every instance of the fragment shares them; each period method replaces cal, and
     * some replace cal1, with a fresh Calendar.getInstance() before shifting it, so an earlier
     * shift never carries into a later report.
     */
    public static Calendar cal = null;
    public static Calendar cal1 = null;
    /**
     * Reassigned inside a method to different patterns: yyyy-MM-dd for query strings and
     * yyyy-MMM-dd for taking out the month name or year. Set it again before each use rather than
     * assuming it holds a given pattern.
     */
    static DateFormat dateFormat;
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Today's day, zero-based month and year, captured when a picker opens and passed to
     * DatePickerDialog as its starting date.
     */
    int yeare, monthe, daye;
    /**
     * Spinner labels filled by retrieve; their order matters because each label's position equals
     * the set_mfun code its onItemSelected branch assigns.
     */
    ArrayList<String> type_bpay = new ArrayList<String>();
    ArrayAdapter<String> adapter_bpay;
    Spinner spin_paycat;
    /**
     * Label of the latest spinner selection, matched with equals in onItemSelected.
     */
    String period;
    LinearLayout lindatex, lintab;
    TableLayout tablelayout1, tab;
    /**
     * c77 holds the summed amount from buy_addmilk and c88 the summed paidamt, both up to the
     * period end; c66 holds the payment rows shown in the table and c55 the summed paidamt within
     * the period. closeReportCursors closes these four before each refill.
     */
    Cursor c4, c5, c77, c88, c66, c55;
    /**
     * Static database handle shared by all instances of the fragment and reopened in onCreateView.
     */
    public static SQLiteDatabase milkdb;
    SharedPreferences sp1;
    /**
     * The period methods set No_r to 1 when the period has payment rows and to 0 when it has none;
     * alltyperecords leaves it as it was. Cl is the row count of buy_payment taken when the view
     * is created.
     */
    public static int No_r, Cl;
    /**
     * Period labels set by the report methods: dt1 is the start text, dt2 the end text or null for
     * a single day, my a month or year label or null. Prefixes and date order differ: datebw1 and
     * date1 store yyyy-MM-dd, the other period methods dd-MM-yyyy.
     */
    public static String dt1, dt2, my;
    public static String curtype;
    public static String tot_amt1;
    /**
     * Configured in onCreateView with pattern "##########" and at most two fraction digits. It
     * prints no grouping separators and drops a zero fraction: 1300.0 prints "1300" and 1300.25
     * prints "1300.25".
     */
    public static DecimalFormat format;
    SharedPreferences.Editor editor;
    public static int ch;
    public static String str_one, str_two;

    /**
     * Sum of paidamt for the current period, read from c55 by the period method and printed by
     * get_values in the summary row. It must be set before get_values runs.
     */
    Double sumamt, sumamt2;

    public static int pdfi1 = 0;

    public static String bb_sort;
    String bb_sort1;
    /**
     * Used here only with the "sort" key. Values "0" to "3" select date descending, date
     * ascending, paidamt descending and paidamt ascending; any other value falls back to date
     * descending in every period method.
     */
    SharedPreference sp = new SharedPreference();
    LinearLayout lin3;
    /**
     * flg_d is 0 when the report covers a single day and 1 otherwise; the sort popup reads it to
     * enable or disable its first two items. id_2 holds the id of the most recent row built by
     * get_values.
     */
    int flg_t, id_2, flagc1, flg_d, flag1;

    /**
     * curencytab is appended to the amount column header; currency is put in front of the period
     * total in the summary row.
     */
    String curencytab = "(ரூ) ";
    String currency = "ரூ ";

    /**
     * Formatted amount still owed, shown in txt_due and recomputed by each period method from c77
     * and c88.
     */
    String duepayment;

    /**
     * set_mfun is the code "0" to "7" of the last spinner choice, equal to that label's position
     * in type_bpay; sortcondition uses it to rerun that report. set_dt1 becomes "one" after date1
     * and "two" after datebw1.
     */
    String set_dt1, set_mfun;

    int hide_mul1 = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_rptbuypay, container, false);

        // milkdb is static, so a handle left by an earlier view of this fragment would otherwise
        // stay open when the field is overwritten on the next line.
        if (milkdb != null) {
            milkdb.close();
        }
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);

        // Ten # digits with no decimal part give zero minimum fraction digits;
        // setMaximumFractionDigits(2) then allows up to two, rounding anything beyond that.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);

        txt_disp = v.findViewById(R.id.txt_disp);
        txt_due = v.findViewById(R.id.txt_due);

        txt_getdate11 = v.findViewById(R.id.txt_getdate11);
        txt_getdate22 = v.findViewById(R.id.txt_getdate22);
        datepic11 = v.findViewById(R.id.datepic11);
        datepic22 = v.findViewById(R.id.datepic22);

        card_view1 = v.findViewById(R.id.card_view1);
        spin_paycat = v.findViewById(R.id.spin_paycat);
        rel = v.findViewById(R.id.rel);

        tablelayout1 = v.findViewById(R.id.table_layout1);
        tab = v.findViewById(R.id.tab);
        lindatex = v.findViewById(R.id.lindatex);
        lintab = v.findViewById(R.id.lintab);
        lin3 = v.findViewById(R.id.lin3);
        img_sort = v.findViewById(R.id.img_sort);

        sp1 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp1.edit();

        // Both labels start empty; a period method fills them once a spinner choice loads a
        // report.
        txt_disp.setText("");
        txt_due.setText("");

        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every payment row is counted first, so the popup opens only when there is
                // something to sort. With no rows a centred toast is shown instead.
                Cursor c = milkdb.rawQuery("select * from buy_payment", null);
                int rows = c.getCount();
                c.close();

                if (rows != 0) {
                    // The popup is anchored to the tapped sort icon and filled from the nwsortmenu
                    // resource.
                    IconizedMenu popup = new IconizedMenu(getActivity(), view);

                    Menu menu_pop = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu, menu_pop);
                    // The asort_quan and dsort_quan items are hidden; the listener below handles
                    // only the date and price items, each mapped to a date or paidamt ordering.
                    menu_pop.findItem(R.id.asort_quan).setVisible(false);
                    menu_pop.findItem(R.id.dsort_quan).setVisible(false);
                    // flg_d is 0 after the today and yesterday reports and after a single custom
                    // day. It is also 0 before any spinner choice has set it. In those cases the
                    // first two menu items are greyed out; longer ranges enable them.
                    if (flg_d == 0) {
                        menu_pop.getItem(0).setEnabled(false);
                        menu_pop.getItem(1).setEnabled(false);
                    } else {
                        menu_pop.getItem(0).setEnabled(true);
                        menu_pop.getItem(1).setEnabled(true);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Each choice stores its ordering code under "sort" and reruns the
                            // current report, so the table is rebuilt in the new order: asort_date
                            // stores "1", dsort_date "0", dsort_price "2" and asort_price "3".
                            // Every period method reads the same key.
                            if (item.getItemId() == R.id.asort_date) {
                                sp.putString(getActivity(), "sort", "1");
                                sortcondition();
                            } else if (item.getItemId() == R.id.dsort_date) {
                                sp.putString(getActivity(), "sort", "0");
                                sortcondition();
                            } else if (item.getItemId() == R.id.dsort_price) {
                                sp.putString(getActivity(), "sort", "2");
                                sortcondition();
                            } else if (item.getItemId() == R.id.asort_price) {
                                sp.putString(getActivity(), "sort", "3");
                                sortcondition();
                            }

                            return false;
                        }
                    });
                    popup.show();
                } else {
                    Toast t = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            }
        });

        // Cl decides the first layout. With at least one payment the spinner is filled and gets a
        // listener. With none, the options row lin3 is hidden, the empty-state card is shown and
        // the spinner gets no adapter.
        Cursor cursor = milkdb.rawQuery("select * from buy_payment", null);
        Cl = cursor.getCount();
        cursor.close();

        if (Cl != 0) {
            txt_disp.setText("");
            retrieve();
            // Selects the first label, whose branch runs alltyperecords and lists every payment.
            spin_paycat.setSelection(0);

            spin_paycat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each branch runs the matching report and sets set_mfun to the label's
                    // position so sortcondition can rerun it: position 0 gives "0" and
                    // alltyperecords, position 4 gives "4" and lastsevenrecords1. Only the today
                    // and yesterday branches set flg_d to 0.
                    period = adapterView.getItemAtPosition(i).toString();

                    // The child at index 0 is the view shown in the closed spinner; its text is
                    // set white on each selection.
                    CheckedTextView textView = (CheckedTextView) adapterView.getChildAt(0);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    // The date row and the empty card are hidden before every branch. A report
                    // method shows the card again when its period has no rows, and the custom
                    // branch shows the date row.
                    lindatex.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);

                    if (period.equals("அனைத்தும்")) {
                        alltyperecords();
                        set_mfun = "0";
                        flg_d = 1;
                    } else if (period.equals("விருப்ப தேர்வு")) {
                        txt_getdate11.setText("");
                        txt_getdate22.setText("");
                        txt_disp.setText("");
                        lindatex.setVisibility(View.VISIBLE);
                        card_view1.setVisibility(View.GONE);
                        set_mfun = "1";
                        flg_d = 1;
                    } else if (period.equals("இன்று")) {
                        todayrecords1();
                        set_mfun = "2";
                        flg_d = 0;
                    } else if (period.equals("நேற்று")) {
                        yesterdayrecords1();
                        set_mfun = "3";
                        flg_d = 0;
                    } else if (period.equals("சென்ற வாரம்")) {
                        lastsevenrecords1();
                        set_mfun = "4";
                        flg_d = 1;
                    } else if (period.equals("நடப்பு மாதம்")) {
                        currentmonthrecords1();
                        set_mfun = "5";
                        flg_d = 1;
                    } else if (period.equals("சென்ற மாதம்")) {
                        lastmonthrecords1();
                        set_mfun = "6";
                        flg_d = 1;
                    } else if (period.equals("நடப்பு வருடம்")) {
                        currentyearrecords1();
                        set_mfun = "7";
                        flg_d = 1;
                    }
                    // Both date fields are cleared after every choice, so a later switch to the
                    // custom choice never starts from old dates.
                    txt_getdate11.setText("");
                    txt_getdate22.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            lin3.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }

        // The icon and the text field for the start date open the same picker. The field is
        // cleared first, so if the dialog is dismissed it stays empty, and a later pick of the end
        // date runs no query with a stale start.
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

        // The end date works the same way, with txt_getdate22 and dpic_datebetweentwo1.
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

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each period method refills all four cursor fields, so it calls this first. The fields keep
     * pointing at the closed cursors until reassigned, and c55 is only reassigned when the period
     * has rows.
     */
    private void closeReportCursors() {
        if (c77 != null) c77.close();
        if (c88 != null) c88.close();
        if (c66 != null) c66.close();
        if (c55 != null) c55.close();
    }

    /**
     * Reruns the last report after a sort choice. Code "1" goes through datebetween1, so a custom
     * range is queried again only if both date fields still hold dates.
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
     * The labels are added in the order that the onItemSelected branches and the sortcondition
     * codes assume. Clearing first stops repeated calls from duplicating them.
     */
    public void retrieve() {
        type_bpay.clear();
        type_bpay.add("அனைத்தும்");
        type_bpay.add("விருப்ப தேர்வு");
        type_bpay.add("இன்று");
        type_bpay.add("நேற்று");
        type_bpay.add("சென்ற வாரம்");
        type_bpay.add("நடப்பு மாதம்");
        type_bpay.add("சென்ற மாதம்");
        type_bpay.add("நடப்பு வருடம்");

        // The anonymous adapter overrides both views: the closed spinner shows white text, and the
        // drop-down list uses a three-colour pattern.
        adapter_bpay = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, type_bpay) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // Colour by position: 0, 3 and 6 are green through the modulo-3 test, 2 and 4 pink
                // through the even test, and 1, 5 and 7 orange. Position 6 is also even, but the
                // first test wins.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }

                return view;
            }

            // White text for the closed spinner's current item.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor((Color.WHITE));
                return view;
            }
        };
        adapter_bpay
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_paycat.setAdapter(adapter_bpay);
    }

    /**
     * Reports every payment with no date limit. It does not touch dt1, dt2, my or No_r.
     */
    public void alltyperecords() {
        closeReportCursors();

        txt_due.setText("");
        txt_disp.setText("");

        // The amount owed compares everything recorded in buy_addmilk with everything paid: 5000
        // bought and 3200 paid gives "1800", and 1500.5 against 200.25 gives "1300.25".
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        // The stored ordering code picks the ORDER BY clause. Any code other than "1", "2" or "3"
        // orders by date descending, the same as "0".
        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        }

        // The period total goes into sumamt and the table is built only when payments exist.
        // get_values reads c66 and sumamt, so both must be ready before it runs.
        if (c66.getCount() != 0) {

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment ", null);

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            c66.moveToFirst();
            c55.moveToFirst();

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);

        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists payments dated today, with the amount owed as of the end of today.
     */
    public void todayrecords1() {
        closeReportCursors();

        reportpayment.cal = Calendar.getInstance();
        // The date column is compared against quoted yyyy-MM-dd strings. This zero-padded
        // year-month-day order makes text comparison follow calendar order, which the equality, <=
        // and range filters rely on.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = dateFormat.format(cal.getTime());

        // Reversing the three split parts gives the dd-MM-yyyy form shown to the user.
        String[] date_split = currentdate.split("\\-");
        String today_date = date_split[2] + "-" + date_split[1] + "-"
                + date_split[0];
        dt1 = "Date : " + today_date;
        dt2 = null;
        my = null;
        txt_disp.setText("தேதி : " + today_date);

        // Both sums cover every row up to and including the report's last day. The amount owed is
        // therefore a running balance at that day, not the difference within the period alone.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + currentdate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + currentdate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" + currentdate + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" + currentdate + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" + currentdate + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" + currentdate + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    currentdate + "'order by date desc", null);
        }

        // No_r records whether the period had rows. The table is built only when it had; otherwise
        // the empty card replaces it.
        if (c66.getCount() != 0) {
            No_r = 1;
            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date='" + currentdate + "'", null);

            c66.moveToFirst();
            c55.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists payments dated yesterday, with the amount owed as of yesterday.
     */
    public void yesterdayrecords1() {
        closeReportCursors();

        // cal is moved back one day from now. Calendar rolls across month and year boundaries, so
        // day 1 of a month gives the previous month's last day.
        reportpayment.cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -1); // no of days you want to subtract

        String oldDate = dateFormat.format(cal.getTime());
        String[] date_split = oldDate.split("\\-");
        String yester_date = date_split[2] + "-" + date_split[1] + "-"
                + date_split[0];
        txt_disp.setText("தேதி : " + yester_date);
        // Unlike todayrecords1, dt1 holds the bare dd-MM-yyyy date without the "Date : " prefix.
        dt1 = yester_date;
        dt2 = null;
        my = null;
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + oldDate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + oldDate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");

        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    oldDate + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    oldDate + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    oldDate + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    oldDate + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    oldDate + "'order by date desc", null);
        }


        // Same flow as the other period methods: the period sum goes into sumamt, c66 moves to its
        // first row, then get_values runs.
        if (c66.getCount() != 0) {
            No_r = 1;
            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date='" + oldDate + "'", null);

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            c66.moveToFirst();

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seven-day window ending yesterday. If today is day 10 of a month, oldDate is day 3 and
     * yesterDate is day 9, both inclusive, so today is left out.
     */
    public void lastsevenrecords1() {
        closeReportCursors();
        reportpayment.cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -7); // no of days you want to subtract

        String oldDate = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, -1); // no of days you want to subtract
        String yesterDate = dateFormat.format(cal1.getTime());

        String[] date_split = oldDate.split("\\-");
        String week_first = date_split[2] + "-" + date_split[1] + "-"
                + date_split[0];

        String[] date_split1 = yesterDate.split("\\-");
        String week_last = date_split1[2] + "-" + date_split1[1] + "-"
                + date_split1[0];
        // This range label uses an English "Date :" prefix and shows the first date, "To", then
        // the last date.
        txt_disp.setText("Date : " + week_first + "  To  " + week_last);
        dt1 = "Date : " + week_first;
        dt2 = week_last;
        my = null;
        // Amount owed as of yesterday, the window's last day.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + yesterDate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + yesterDate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        // The range is written as date >= start and date <= end, so both ends are included.
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    oldDate + "'and date<='" + yesterDate + "' order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    oldDate + "'and date<='" + yesterDate + "' order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    oldDate + "'and date<='" + yesterDate + "' order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    oldDate + "'and date<='" + yesterDate + "' order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    oldDate + "'and date<='" + yesterDate + "' order by date desc", null);
        }

        if (c66.getCount() != 0) {
            No_r = 1;

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date>='" + oldDate + "'and date<='" + yesterDate + "'", null);

            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists payments in the whole previous calendar month, with the amount owed as of its last
     * day.
     */
    public void lastmonthrecords1() {
        closeReportCursors();
        reportpayment.cal = Calendar.getInstance();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Moving back a month and then setting day 1 gives the first day of the previous month.
        // Any clamping of a 31st during add is undone by the set.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String month_first = dateFormat.format(cal.getTime());
        // getActualMaximum returns that month's real length, 28 to 31, leap years included; in a
        // 30-day month the range runs from day 1 to day 30.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        String month_last = dateFormat.format(cal.getTime());

        // The abbreviated month name is the middle part of a yyyy-MMM-dd string, so splitting on
        // '-' and taking index 1 gives it. The name follows the device's default locale.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String mon1 = dateFormat.format(cal.getTime());
        String[] monthsplt = mon1.split("\\-");
        String months1 = monthsplt[1];

        String[] month_split = month_first.split("\\-");
        String month_to_one = month_split[2] + "-" + month_split[1] + "-"
                + month_split[0];

        String[] month_split1 = month_last.split("\\-");
        String month_to_two = month_split1[2] + "-" + month_split1[1] + "-"
                + month_split1[0];

        // Two-line label: the month name, then the dd-MM-yyyy range.
        String dispDate = "Month : " + months1 + "\nDate    : " + month_to_one + " To " + month_to_two;
        txt_disp.setText(dispDate);
        my = "Month : " + months1;
        dt1 = "Date    : " + month_to_one;
        dt2 = month_to_two;
        // Amount owed as of the previous month's last day.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + month_last + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + month_last + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    month_first + "'and date<='" + month_last + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    month_first + "'and date<='" + month_last + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    month_first + "'and date<='" + month_last + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    month_first + "'and date<='" + month_last + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    month_first + "'and date<='" + month_last + "'order by date desc", null);
        }

        if (c66.getCount() != 0) {
            No_r = 1;

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date>='" + month_first + "'and date<='" + month_last + "'", null);
            c55.moveToFirst();
            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists payments from the first of this month through today, with the amount owed as of today.
     */
    public void currentmonthrecords1() {
        closeReportCursors();

        reportpayment.cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // cal stays on day 1 and is reused below for the month name; cal1 holds today.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String currentdate_first = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = dateFormat.format(cal1.getTime());

        // Setting day 1 again leaves cal where it was. The month name is taken from the middle
        // part, as in lastmonthrecords1.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String mon = dateFormat.format(cal.getTime());
        String[] monthsplt = mon.split("\\-");
        String months = monthsplt[1];

        String[] date_split = currentdate_first.split("\\-");
        String current_date_first = date_split[2] + "-" + date_split[1] + "-"
                + date_split[0];

        String[] date_split1 = currentdate.split("\\-");
        String current_date = date_split1[2] + "-" + date_split1[1] + "-"
                + date_split1[0];
        // my and dt1 fill the static period labels; the text set on txt_disp repeats them together
        // with the range.
        my = "Month: " + months;
        dt1 = "Date    : " + current_date_first;
        dt2 = current_date;
        String dispDate = "Month : " + months + "\nDate    : " + current_date_first + "  To  " + current_date;
        txt_disp.setText(dispDate);

        // Amount owed as of today, the range's last day.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + currentdate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + currentdate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date desc", null);
        }

        if (c66.getCount() != 0) {
            No_r = 1;

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date>='" + currentdate_first + "'and date<='" + currentdate + "'", null);

            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists payments from the first day of this year through today, with the amount owed as of
     * today.
     */
    public void currentyearrecords1() {
        closeReportCursors();
        reportpayment.cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Setting day 1 and then January moves cal to the first day of the year while keeping the
        // current year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        String currentdate_first = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = dateFormat.format(cal1.getTime());

        // The year is the first part of the yyyy-MMM-dd string; the month abbreviation is not used
        // here.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String yer = dateFormat.format(cal.getTime());
        String[] yearsplt = yer.split("\\-");
        String year = yearsplt[0];

        String[] date_split = currentdate_first.split("\\-");
        String current_date_first = date_split[2] + "-" + date_split[1] + "-"
                + date_split[0];

        String[] date_split1 = currentdate.split("\\-");
        String current_date = date_split1[2] + "-" + date_split1[1] + "-"
                + date_split1[0];
        my = "Year : " + year;
        dt1 = "Date : " + current_date_first;
        dt2 = current_date;
        txt_disp.setText("Year :" + year + "\nDate : " + current_date_first + "  To  " + current_date);

        // Amount owed as of today.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + currentdate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + currentdate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");

        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" +
                    currentdate_first + "'and date<='" + currentdate + "'order by date desc", null);
        }

        if (c66.getCount() != 0) {
            No_r = 1;
            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date>='" + currentdate_first + "'and date<='" + currentdate + "'", null);

            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }


            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date picker for the start of the range, starting on today.
     */
    public void dpic_datebetweenone1() {
        txt_getdate11.setText("");
        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePickerDialog reports a zero-based month, hence the +1. Day and month
                        // are zero-padded, so day 5 of month index 0 becomes "05-01-" followed by
                        // the year. This is the dd-MM-yyyy text that datebetween1 splits.
                        String new_day = String.valueOf(dayOfMonth);
                        String new_month = String.valueOf(monthOfYear + 1);
                        if (new_day.length() == 1) {
                            new_day = "0" + new_day;
                        }
                        if (new_month.length() == 1) {
                            new_month = "0" + new_month;
                        }

                        txt_getdate11.setText(new_day + "-" + new_month + "-"
                                + year);
                        // Runs after every pick; datebetween1 does nothing until both date fields
                        // are filled.
                        datebetween1();
                    }
                }, yeare, monthe, daye);
        // Dates after the current moment cannot be picked, so neither end of a range lies in the
        // future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * End-date counterpart of dpic_datebetweenone1. Its callers clear txt_getdate22 before it
     * opens.
     */
    public void dpic_datebetweentwo1() {

        calendar = Calendar.getInstance();
        daye = calendar.get(Calendar.DAY_OF_MONTH);
        monthe = calendar.get(Calendar.MONTH);
        yeare = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String new_day2 = String.valueOf(dayOfMonth);
                        String new_month2 = String.valueOf(monthOfYear + 1);
                        if (new_day2.length() == 1) {
                            new_day2 = "0" + new_day2;
                        }
                        if (new_month2.length() == 1) {
                            new_month2 = "0" + new_month2;
                        }
                        // Written in the same zero-padded dd-MM-yyyy form as the start date.
                        txt_getdate22.setText(new_day2 + "-" + new_month2 + "-"
                                + year);
                        datebetween1();
                    }
                }, yeare, monthe, daye);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Checks the custom range and picks the query. An empty field leaves the report as it is,
     * equal dates run date1, and a start earlier than the end runs datebw1. Any other case shows a
     * centred toast.
     */
    public void datebetween1() {
        if (txt_getdate11.getText().toString().length() == 0
                || txt_getdate22.getText().toString().length() == 0
                || period == "Choose Expense Type") {

        } else {
            // The dd-MM-yyyy text splits into day at index 0, month at 1 and year at 2. Each part
            // is parsed as an int, so "05" and "5" compare equal.
            String[] frm_splt = txt_getdate11.getText().toString().split("\\-");
            String fr_dt = frm_splt[0];
            String fr_mn = frm_splt[1];
            String fr_yr = frm_splt[2];

            String[] to_splt = txt_getdate22.getText().toString().split("\\-");
            String to_dt = to_splt[0];
            String to_mn = to_splt[1];
            String to_yr = to_splt[2];

            // The checks go from the finest unit outward: same day, month and year first; then
            // same month and year, comparing days; then same year, comparing months; then years
            // alone.
            if (Integer.parseInt(fr_dt) == Integer.parseInt(to_dt) && Integer.parseInt(fr_mn) == Integer.parseInt(to_mn) && Integer.parseInt(fr_yr) == Integer.parseInt(to_yr)) {
                date1();
            } else if (Integer.parseInt(fr_mn) == Integer.parseInt(to_mn) && Integer.parseInt(fr_yr) == Integer.parseInt(to_yr)) {
                if (Integer.parseInt(fr_dt) < Integer.parseInt(to_dt)) {
                    datebw1();
                } else {
                    Toast t = Toast
                            .makeText(
                                    getActivity(),
                                    "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்",
                                    Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            } else if (Integer.parseInt(fr_yr) == Integer.parseInt(to_yr)) {
                if (Integer.parseInt(fr_mn) < Integer.parseInt(to_mn)) {
                    datebw1();
                } else {
                    Toast t = Toast
                            .makeText(
                                    getActivity(),
                                    "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்",
                                    Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
            } else if (Integer.parseInt(fr_yr) < Integer.parseInt(to_yr)) {
                datebw1();
            } else {
                Toast t = Toast
                        .makeText(
                                getActivity(),
                                "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்",
                                Toast.LENGTH_SHORT);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
        }
    }

    /**
     * Reports a custom range whose two dates differ, read from the two text fields.
     */
    public void datebw1() {
        closeReportCursors();
        // Rebuilds yyyy-MM-dd from the dd-MM-yyyy field text so the strings compare in calendar
        // order in the queries.
        String[] date_split = txt_getdate11.getText().toString().split("\\-");
        String serachday = date_split[0];
        String serachmonth = date_split[1];
        String serachyear = date_split[2];
        String serachdate = serachyear + "-" + serachmonth + "-" + serachday;

        String[] date_split1 = txt_getdate22.getText().toString().split("\\-");
        String serachday2 = date_split1[0];
        String serachmonth2 = date_split1[1];
        String serachyear2 = date_split1[2];
        String serachdate2 = serachyear2 + "-" + serachmonth2 + "-"
                + serachday2;
        // Here dt1 and dt2 keep the yyyy-MM-dd query form rather than the display form.
        dt1 = serachdate;
        dt2 = serachdate2;
        my = null;
        txt_disp.setText("");
        set_dt1 = "two";
        // A range of several days enables the first two sort items.
        flg_d = 1;
        // Amount owed as of the range's end date.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + serachdate2 + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + serachdate2 + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" + serachdate +
                    "'and date<='" + serachdate2 + "'order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" + serachdate +
                    "'and date<='" + serachdate2 + "'order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" + serachdate +
                    "'and date<='" + serachdate2 + "'order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" + serachdate +
                    "'and date<='" + serachdate2 + "'order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date>='" + serachdate +
                    "'and date<='" + serachdate2 + "'order by date desc", null);
        }

        if (c66.getCount() != 0) {
            No_r = 1;

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date>='" + serachdate + "'and date<='" + serachdate2 + "'", null);

            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a custom range whose start and end dates are the same day.
     */
    public void date1() {
        closeReportCursors();

        String[] date_split = txt_getdate11.getText().toString().split("\\-");
        String serachday = date_split[0];
        String serachmonth = date_split[1];
        String serachyear = date_split[2];
        // Only the start field is read, because datebetween1 calls this only when both fields name
        // the same day.
        String serachdate = serachyear + "-" + serachmonth + "-" + serachday;
        dt1 = serachdate;
        dt2 = null;
        my = null;
        txt_disp.setText("");
        set_dt1 = "one";
        // A single day disables the first two sort items.
        flg_d = 0;
        // Amount owed as of that day.
        c77 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date<='" + serachdate + "'", null);
        c88 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date<='" + serachdate + "'", null);
        if (c77.getCount() != 0 && c88.getCount() != 0) {
            c77.moveToFirst();
            c88.moveToFirst();
            duepayment = format.format(c77.getDouble(0) - c88.getDouble(0));
        } else if (c77.getCount() != 0) {
            c77.moveToFirst();
            duepayment = format.format(c77.getDouble(0));
        }

        txt_due.setText("செலுத்த வேண்டிய தொகை : " + duepayment);

        String sortby = sp.getString(getActivity(), "sort");
        if (sortby.equals("0")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    serachdate + "' order by date desc", null);
        } else if (sortby.equals("1")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    serachdate + "' order by date asc", null);
        } else if (sortby.equals("2")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    serachdate + "' order by paidamt desc", null);
        } else if (sortby.equals("3")) {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    serachdate + "' order by paidamt asc", null);
        } else {
            c66 = milkdb.rawQuery("select * from buy_payment where date='" +
                    serachdate + "' order by date desc", null);
        }
        if (c66.getCount() != 0) {

            c55 = milkdb.rawQuery("select sum(paidamt) from buy_payment where date='" + serachdate + "'", null);
            No_r = 1;

            c66.moveToFirst();

            if (c55 != null) {
                c55.moveToFirst();
                sumamt = c55.getDouble(0);
            }

            card_view1.setVisibility(View.GONE);

            get_values();
            lintab.setVisibility(View.VISIBLE);
        } else {
            No_r = 0;
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the report tables from c66 and sumamt. tablelayout1 gets a three-column header row;
     * tab gets one row per payment and then a summary row with the period total. Header, data and
     * summary rows do not share column sizing, so each cell is measured and widened with setWidth
     * to make the columns line up.
     */
    public void get_values() {
        // Both tables are emptied first, so a new report replaces the previous rows instead of
        // adding to them.
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        // row is the header. row1 is the summary; its blank first cell puts the total label under
        // the date column and the total under the amount column.
        TableRow row = new TableRow(getActivity());
        TableRow row1 = new TableRow(getActivity());

        TextView tv11 = new TextView(getActivity());
        TextView tv21 = new TextView(getActivity());
        TextView tv31 = new TextView(getActivity());
        TextView tvx1 = new TextView(getActivity());
        TextView tv41 = new TextView(getActivity());
        TextView tv51 = new TextView(getActivity());

        tv11.setPadding(5, 5, 5, 5);
        tv21.setPadding(10, 10, 10, 10);
        tv31.setPadding(10, 10, 10, 10);
        tvx1.setPadding(10, 10, 10, 10);
        tv41.setPadding(10, 10, 10, 10);
        tv51.setPadding(10, 10, 10, 10);

        tv11.setText("வ.எண்.");
        tv21.setText("தேதி");
        tv31.setText("செலுத்திய தொகை" + curencytab);
        tvx1.setText(" ");
        tv41.setText("மொத்தம் செலுத்திய தொகை");
        // sumamt is unboxed here, so the calling period method must have set it.
        String amtfor = format.format(sumamt);
        tv51.setText(currency + amtfor);

        tv11.setTextColor(Color.parseColor("#FF0000"));
        tv21.setTextColor(Color.parseColor("#116212"));
        tv31.setTextColor(Color.parseColor("#F204C6"));
        tv41.setTextColor(Color.parseColor("#116212"));
        tv51.setTextColor(Color.parseColor("#F204C6"));

        tv11.setTypeface(null, Typeface.BOLD);
        tv21.setTypeface(null, Typeface.BOLD);
        tv31.setTypeface(null, Typeface.BOLD);
        tv41.setTypeface(null, Typeface.BOLD);
        tv41.setTextSize(16);
        tv51.setTypeface(null, Typeface.BOLD);
        tv51.setTextSize(16);

        tv31.setGravity(Gravity.RIGHT);

        row.addView(tv11);
        row.addView(tv21);
        row.addView(tv31);

        row.setBackgroundResource(R.drawable.tab_line);

        row1.addView(tvx1);
        row1.addView(tv41);
        row1.addView(tv51);

        tablelayout1.addView(row);

        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports the natural width of its
        // text plus padding. w666 and w777 are the widths of the two summary cells.
        tv41.measure(0, 0);
        tv51.measure(0, 0);
        int w666 = tv41.getMeasuredWidth();
        int w777 = tv51.getMeasuredWidth();

        int n = 0;

        // Running maxima of measured cell widths for each column across the data rows.
        int maxnowidth = 0;
        int maxdatewidth = 0;
        int maxpaidamtwidth = 0;

        if (c66.getCount() != 0) {
            // Walks c66 by index with moveToPosition, so the cursor's starting position does not
            // matter.
            while (n < c66.getCount()) {
                c66.moveToPosition(n);

                TableRow row2 = new TableRow(getActivity());
                TextView tv1 = new TextView(getActivity());
                TextView tv2 = new TextView(getActivity());
                TextView tv4 = new TextView(getActivity());

                // Row backgrounds alternate by index: even rows get one colour, odd rows the
                // other.
                if (n % 2 == 0) {
                    row2.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    row2.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                tv1.setPadding(5, 5, 5, 5);
                tv2.setPadding(10, 10, 10, 10);
                tv4.setPadding(10, 10, 10, 10);

                tv4.setGravity(Gravity.RIGHT);

                tv1.setTextColor(Color.parseColor("#FF0000"));
                tv2.setTextColor(Color.parseColor("#116212"));
                tv4.setTextColor(Color.parseColor("#F204C6"));

                // The record's id is stored on the row as a string tag.
                id_2 = c66.getInt(c66.getColumnIndex("id"));
                row2.setTag(id_2 + "");

                // Serial numbers start at 1 and follow the query's order, not the record id.
                tv1.setText("" + (n + 1));

                String pdate = c66.getString(c66.getColumnIndex("date"));

                // The stored yyyy-MM-dd date is shown as dd-MM-yyyy.
                String[] datesplit = pdate.split("\\-");

                tv2.setText(datesplit[2] + "-" + datesplit[1] + "-" + datesplit[0]);

                // The amount uses the shared DecimalFormat and is followed by a trailing space.
                tv4.setText(format.format(c66.getDouble(c66.getColumnIndex("paidamt"))) + " ");
                row2.addView(tv1);
                row2.addView(tv2);
                row2.addView(tv4);

                tv1.measure(0, 0);
                tv2.measure(0, 0);
                tv4.measure(0, 0);
                int w1 = tv1.getMeasuredWidth();
                int w2 = tv2.getMeasuredWidth();
                int w4 = tv4.getMeasuredWidth();

                // widest cell seen so far in each column
                maxnowidth = (w1 > maxnowidth) ? w1 : maxnowidth;
                maxdatewidth = (w2 > maxdatewidth) ? w2 : maxdatewidth;
                maxpaidamtwidth = (w4 > maxpaidamtwidth) ? w4 : maxpaidamtwidth;

                // Header widths are measured inside the loop so each data cell can be compared
                // with its column header.
                tv11.measure(0, 0);
                tv21.measure(0, 0);
                tv31.measure(0, 0);
                int m1w11 = tv11.getMeasuredWidth();
                int m1w21 = tv21.getMeasuredWidth();
                int m1w31 = tv31.getMeasuredWidth();

                // The serial cell gets the larger of two widths: the widest serial so far and the
                // header's width.
                if (maxnowidth > m1w11) {
                    tv1.setWidth(maxnowidth);
                } else {
                    tv1.setWidth(m1w11);
                }

                // The date cell must also fit the summary label below it. Its width is the largest
                // of the running date maximum, the header width and w666: with 120, 60 and 200
                // only the third test holds, and the cell gets 200.
                if (maxdatewidth > m1w21 && maxdatewidth > w666) {
                    tv2.setWidth(maxdatewidth);
                } else if (m1w21 > maxdatewidth && m1w21 > w666) {
                    tv2.setWidth(m1w21);
                } else if (w666 > maxdatewidth && w666 > m1w21) {
                    tv2.setWidth(w666);
                }

                // The amount column follows the same rule, using the width w777 of the summary
                // total.
                if (maxpaidamtwidth > m1w31 && maxpaidamtwidth > w777) {
                    tv4.setWidth(maxpaidamtwidth);
                } else if (m1w31 > maxpaidamtwidth && m1w31 > w777) {
                    tv4.setWidth(m1w31);
                } else if (w777 > maxpaidamtwidth && w777 > m1w31) {
                    tv4.setWidth(w777);
                }

                // Each data row goes into tab, below any earlier rows.
                tab.addView(row2);

                n++;
            }

            // The summary row goes after all payment rows.
            tab.addView(row1);

            // After the loop, the header and summary cells get the final column maxima, so the top
            // table and the summary line up with the widest data cell.
            tv11.measure(0, 0);
            tv21.measure(0, 0);
            tv31.measure(0, 0);
            int w11 = tv11.getMeasuredWidth();
            int w21 = tv21.getMeasuredWidth();
            int w31 = tv31.getMeasuredWidth();

            tvx1.measure(0, 0);
            tv41.measure(0, 0);
            tv51.measure(0, 0);
            w666 = tv41.getMeasuredWidth();
            w777 = tv51.getMeasuredWidth();

            // The serial header gets the larger of the widest serial and its own width.
            if (maxnowidth > w11) {
                tv11.setWidth(maxnowidth);
            } else {
                tv11.setWidth(w11);
            }

            // The date header and the total label take the same width, so both match the date
            // column between them.
            if (maxdatewidth > w21 && maxdatewidth > w666) {
                tv21.setWidth(maxdatewidth);
                tv41.setWidth(maxdatewidth);
            } else if (w21 > maxdatewidth && w21 > w666) {
                tv21.setWidth(w21);
                tv41.setWidth(w21);
            } else if (w666 > 0 && w666 > w21) {
                tv21.setWidth(w666);
                tv41.setWidth(w666);
            }

            // The amount header and the period total take the same final width.
            if (maxpaidamtwidth > w31 && maxpaidamtwidth > w777) {
                tv31.setWidth(maxpaidamtwidth);
                tv51.setWidth(maxpaidamtwidth);
            } else if (w31 > maxpaidamtwidth && w31 > w777) {
                tv31.setWidth(w31);
                tv51.setWidth(w31);
            } else if (w777 > maxpaidamtwidth && w777 > w31) {
                tv31.setWidth(w777);
                tv51.setWidth(w777);
            }
        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }
}
