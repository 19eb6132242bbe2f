/*
 * Builds a report of milk income against cattle expenses inside a fragment, reading the
 * sel_addmilk and cattleexpense_table tables of a local SQLite database. A spinner of preset
 * periods, or two date pickers for a custom range, sets a start and end date. The period methods
 * then drop and recreate the INCOME_VIEW and EXPENCE_VIEW views over that range, sum both tables,
 * and take an opening balance from everything dated before the range. Each then hands the merged,
 * date-ordered rows to get_values1, which draws one table row per entry with a running profit or
 * loss that starts from the opening balance. Totals, date labels, cursors and the database handle
 * live in static fields that each new report overwrites, so onCreateView closes any open handle
 * before it opens a new one.
 */
package brinoria.milkmanagement.activites;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;

/**
 * Keeps its view references and report state in fields. The lookups in onCreateView must run
 * before any period method, because those methods write straight into the text views and tables
 * bound there.
 */
public class reportconsoledate extends Fragment {
    /**
     * Offers the report periods listed in retrieve; the text of the chosen entry decides which
     * period method runs.
     */
    Spinner spin_type;
    /**
     * txt_disp1 shows the period label, and txt_openbal shows the opening balance. txt_getdate1
     * and txt_getdate2 hold the custom range as dd-MM-yyyy text, which datebetween, datebw and
     * date parse back.
     */
    TextView txt_disp1, txt_getdate1, txt_getdate2, txt_openbal;
    ImageView datepic1, datepic2, img_sort;
    /**
     * Holds the spinner labels in display order. onItemSelected matches on the same text, so
     * changing an entry here means changing the matching branch there too.
     */
    ArrayList<String> type = new ArrayList<>();
    ArrayList<String> multitype = new ArrayList<>();
    ArrayList<String> cb_id = new ArrayList<>();
    ArrayList<Integer> cb_getid1 = new ArrayList<>();
    CheckBox cbx_mltype;
    LinearLayout lin_whole, lin_tab, lin_spin, lin_cbx, lindate, lin1, lini;
    /**
     * str is the spinner text last chosen. currency and curencytab are built from the ctype
     * preference in onResume, and curencytab is placed in two of the table headers.
     */
    String str, curencytab, currency;
    /**
     * Report state left by the last period method. in, ex and bal are the formatted income,
     * expense and balance totals; dt11 and dt22 are the start and end labels; my1 is the month or
     * year label. ty1 is the opening-balance label, op_bal is the opening balance that get_values1
     * parses, and curtype is the currency read at creation.
     */
    public static String in, ex, bal, dt11, dt22, ty1, my1, op_bal, curtype;
    ArrayAdapter<String> adapter;
    SharedPreferences sp2;
    SharedPreferences.Editor editor;
    /**
     * No_r1 is set to 1 once a period is chosen and drops to 0 when that period has no rows. ch1
     * is set to 1 only by the all-records branch.
     */
    public static int pdfi, No_r1, ch1;
    DatePickerDialog datePickerDialog;
    /**
     * Each date method assigns fresh Calendar instances here and builds its period from them, so
     * no date carries over from an earlier report.
     */
    Calendar calendar, cal, cal1;
    /**
     * year, month and day hold today's date and are used only to open the date pickers on today.
     */
    int year, month, day, hide_mul = 0;
    DateFormat dateFormat;
    Button btn_ok;
    TableLayout tablelayout1, tab;
    /**
     * Shared formatter for every amount shown. With no grouping and at most two decimals, 1234.567
     * becomes 1234.57 and 250.0 becomes 250.
     */
    public static DecimalFormat format;
    /**
     * c1 and c2 hold the income and expense sums of the current period. readData holds the merged
     * rows that get_values1 walks. Each report replaces all three.
     */
    public static Cursor c1, c2, readData, c33, c44;
    public static File file1_cx, my_srDir1_cx, saveFile2_cx;
    /**
     * flg_d is 0 for single-day reports and 1 for reports over a range of days.
     */
    int flag1, flagc1, flg_t, flg_d;

    public static String str_day, str_month, str_year, tot_amt, str_one, str_two;
    /**
     * Static, so one handle is shared across instances of this fragment; that is why onCreateView
     * closes it before reopening.
     */
    public static SQLiteDatabase milkdb;
    ImageView filter;
    /**
     * Preference wrapper that keeps the dbview flag tested in allrecords1.
     */
    SharedPreference sp = new SharedPreference();
    /**
     * set_mfun1 records which spinner entry chose the period, from "0" for the first entry to "7"
     * for the last.
     */
    String set_mfun1, set_filfun1;
    TextView title;
    Dialog d1;
    CardView card_view2;

    /**
     * Inflates the layout, opens the database, binds the views, and decides between the empty card
     * and the report screen. It also wires the spinner and the four date controls. Every period
     * method depends on the fields bound here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reportconsoledate, container, false);
        format = new DecimalFormat("##########");
        // The pattern alone allows no fraction digits, so without this line amounts would be
        // rounded to whole numbers.
        format.setMaximumFractionDigits(2);
        // The same preference file supplies ctype here and again in onResume.
        sp2 = this.getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp2.edit();
        curtype = sp2.getString("ctype", "");

        // milkdb is static and may still be open from an earlier instance of this fragment. It is
        // closed first so this instance does not keep a second handle to the same file.
        if (milkdb != null && milkdb.isOpen()) {
            milkdb.close();
        }
        // Opens the database file or creates it empty. The tables queried below must already
        // exist, or rawQuery throws an SQLiteException.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);

        // The views bound below are written directly by every period method and by get_values1.
        card_view2 = view.findViewById(R.id.card_view2);
        spin_type = view.findViewById(R.id.spin_type);

        filter = view.findViewById(R.id.filter);
        lini = view.findViewById(R.id.lini);
        lin1 = view.findViewById(R.id.lin1);
        lin_whole = view.findViewById(R.id.lin_whole);
        lin_tab = view.findViewById(R.id.lin_tab);
        lindate = view.findViewById(R.id.lindate);
        tablelayout1 = view.findViewById(R.id.table_layout1);
        tab = view.findViewById(R.id.tab);
        txt_disp1 = view.findViewById(R.id.txt_disp1);
        txt_getdate1 = view.findViewById(R.id.txt_getdate1);
        txt_getdate2 = view.findViewById(R.id.txt_getdate2);
        datepic1 = view.findViewById(R.id.datepic1);
        datepic2 = view.findViewById(R.id.datepic2);
        img_sort = view.findViewById(R.id.img_sort);
        txt_openbal = view.findViewById(R.id.txt_openbal);

        // This full read, and the one after it, only test whether either table holds any row at
        // all.
        String read = "select * from cattleexpense_table";

        Cursor cursor = milkdb.rawQuery(read, null);
        String read1 = "select * from sel_addmilk";

        Cursor cursor1 = milkdb.rawQuery(read1, null);
        // With both tables empty, the spinner gets no adapter and no listener, so no report can be
        // chosen and only the empty card is shown.
        if (cursor.getCount() == 0 && cursor1.getCount() == 0) {
            No_r1 = 0;
            lin_whole.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        } else {
            // retrieve must fill and attach the adapter before setSelection and the listener can
            // refer to its entries.
            retrieve();
            spin_type.setSelection(0);
            // A Spinner reports its initial selection to the listener after layout. So the first
            // entry's report, covering all records, runs once when the screen appears, and again
            // on every later pick.
            spin_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The branches below compare this text with the labels added in retrieve, so
                    // both lists must be spelled the same. The item shown in the closed spinner is
                    // then painted white.
                    str = parent.getItemAtPosition(position).toString();
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                    // The date row and the empty card are hidden first. A branch that finds no
                    // rows shows the card again, and only the custom-range branch shows the date
                    // row again.
                    lindate.setVisibility(View.GONE);
                    card_view2.setVisibility(View.GONE);

                    // Each branch clears dt11, dt22 and my1 and marks a report as chosen before
                    // building its period, so labels from the previous period do not carry over.
                    if (str.equals("அனைத்தும்")) {
                        set_mfun1 = "0";//all
                        flg_d = 1;
                        ch1 = 1;
                        // ty1 is cleared only in this branch, because the whole-history report
                        // shows no opening balance.
                        ty1 = null;
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        allrecords1();
                    } else if (str.equals("விருப்பப்படி தேர்வு")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        txt_getdate1.setText("");
                        txt_getdate2.setText("");
                        txt_disp1.setText("");
                        lindate.setVisibility(View.VISIBLE);
                        card_view2.setVisibility(View.GONE);
                        set_mfun1 = "1";
                        flg_d = 1;
                    } else if (str.equals("இன்று")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        // todayrecords fills in the label, totals and table itself; set_mfun1 and
                        // flg_d are set only after it returns.
                        todayrecords();
                        set_mfun1 = "2";
                        flg_d = 0;//today
                    } else if (str.equals("நேற்று")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        yesterdayrecords();
                        set_mfun1 = "3";
                        flg_d = 0;//yesterday
                    } else if (str.equals("கடைசி 7 நாட்கள்")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        lastsevenrecords();
                        set_mfun1 = "4";
                        flg_d = 1;//last 7
                    } else if (str.equals("நடப்பு மாதம்")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        currentmonthrecords();
                        set_mfun1 = "5";
                        flg_d = 1;//current month
                    } else if (str.equals("கடந்த மாதம்")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        lastmonthrecords();
                        set_mfun1 = "6";
                        flg_d = 1;//last month
                    } else if (str.equals("நடப்பு வருடம்")) {
                        No_r1 = 1;
                        dt11 = null;
                        dt22 = null;
                        my1 = null;
                        currentyearrecords();
                        set_mfun1 = "7";
                        flg_d = 1;//current year
                    }

                    // Both picker fields are cleared after every choice, so a custom range always
                    // starts from two empty dates.
                    txt_getdate1.setText("");
                    txt_getdate2.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // The calendar icon and the text field both open the same start-date picker. The field is
        // cleared first so datebetween waits until a new start date is set.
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
        // The end date has the same two entry points as the start date.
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
        return view;
    }

    /**
     * Rebuilds the currency labels each time the fragment resumes, so a changed ctype preference
     * appears in the next table that get_values1 draws.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The preference is read fresh here rather than reusing curtype from onCreateView.
        currency = sp2.getString("ctype", "");
        // An empty preference gives two spaces for both labels. A value such as $ gives currency
        // "$  " and curencytab "($) ", which follows the income and expense headings.
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }

    }

    /**
     * Builds the whole-history report: totals over both tables, views with no date filter, and a
     * table of every entry in date order.
     */
    public void allrecords1() {
        txt_disp1.setText("");
        // The dbview flag skips the drop once and is set to 1, and every later call drops the
        // views before they are created again.
        if (sp.getInt(getActivity(), "dbview") == 0) {
            sp.putInt(getActivity(), "dbview", 1);
        } else {
            milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
            milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        }
        String read1 = "select sum(amount) from sel_addmilk";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table";
        c2 = milkdb.rawQuery(read2, null);
        // In SQLite, a SUM query without GROUP BY returns one row even when no rows match, so this
        // test passes. The empty case is caught by readData's count below.
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            in = format.format(c1.getDouble(0));
            ex = format.format(c2.getDouble(0));
            // For example, an income sum of 1000 and an expense sum of 400 give in 1000, ex 400
            // and bal 600.
            bal = format.format(c1.getDouble(0) - c2.getDouble(0));
            // The first call skips the drop, so these views might still exist from another report.
            // if not exists keeps that call from failing.
            String create1 = "CREATE VIEW if not exists INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW if not exists EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table order by date ";
            milkdb.execSQL(create2);
            // UNION ALL keeps every row from both views, and the cat column each view adds tells
            // get_values1 whether a row's amount is income or expense. Only this outer ORDER BY
            // decides the row order of the result.
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);
            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // The first row holds the earliest date in either table, so the sums below cover
                // rows dated before it, of which there are none.
                String dat = readData.getString(readData.getColumnIndex("date"));
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + dat + "'";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);
                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + dat + "'";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);
                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    // The whole-history report clears the opening-balance line instead of showing
                    // one.
                    txt_openbal.setText("");
                }
                card_view2.setVisibility(View.GONE);
                // get_values1 reads readData and op_bal, so both must be set before this call.
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // No rows at all: the totals reset to 0, No_r1 marks the report as empty, and the
                // empty card replaces the table.
                ex = "0";
                in = "0";
                bal = "0";
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the report for today's date only. Like currentyearrecords, it folds the opening
     * balance into the income and balance totals.
     */
    public void todayrecords() {
        cal = Calendar.getInstance();
        // Dates are stored as yyyy-MM-dd text. This formatter must produce the same form, or the
        // equality and range tests in SQL will not match.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(cal.getTime());
        // Splitting yyyy-MM-dd gives year, month and day. Joining them in reverse gives the
        // dd-MM-yyyy form used on screen, so day 5 of month 3 shows as 05-03 followed by the year.
        String dateSplit[] = currentDate.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];
        String day = "";
        day = a + "-" + b + "-" + c;
        // dt11 keeps the label prefix together with the date, ready to be printed as it is.
        dt11 = "தேதி : " + day;
        dt22 = null;
        my1 = null;
        txt_disp1.setText("தேதி : " + day);
        // The views of the last report are dropped, if any, before this period's are made.
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        // Both sums cover only the rows whose date text equals today's.
        String read1 = "select sum(amount) from sel_addmilk where date='" + currentDate + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date='" + currentDate + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            // These CREATE VIEW statements have no if not exists, so they rely on the drops above
            // having run first. Creating a view that still exists would throw.
            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date='" + currentDate +
                    "' order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date='" + currentDate + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);
            if (readData.getCount() != 0) {
                readData.moveToFirst();

                // The opening balance is the income dated before today minus the expense dated
                // before today.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + currentDate + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + currentDate + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    // For example, 500 of income and 200 of expense before today give op_bal 300.
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                    in = format.format(c1.getDouble(0) + (c_op.getDouble(0) - c_oop.getDouble(0)));
                    // Only the income total carries the opening balance. With op_bal 300, today's
                    // income 100 and expense 50, in is 400, ex is 50 and bal is 350.
                    ex = format.format(c2.getDouble(0));
                    bal = format.format(c1.getDouble(0) - c2.getDouble(0) + (c_op.getDouble(0) - c_oop.getDouble(0)));
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // When today has no rows, the table is hidden and No_r1 marks the report as empty;
                // in, ex and bal are not touched in this branch.
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the same single-day report as todayrecords, for the day before today. Here dt11 holds
     * the bare dd-MM-yyyy date, and in, ex and bal are left as they were.
     */
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year ends, so on the first of a month this gives the
        // last day of the previous month.
        cal.add(Calendar.DATE, -1);
        String yesterdayNub = dateFormat.format(cal.getTime());
        String dateSplit[] = yesterdayNub.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];
        String ye = "";
        ye = a + "-" + b + "-" + c;
        txt_disp1.setText("தேதி : " + ye);
        dt11 = ye;
        dt22 = null;
        my1 = null;
        // Uses the same drop-then-create order as todayrecords, which the CREATE VIEW statements
        // below need.
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        String read1 = "select sum(amount) from sel_addmilk where date='" + yesterdayNub + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date='" + yesterdayNub + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date='" + yesterdayNub +
                    "' order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date='" + yesterdayNub + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);
            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // The opening balance here is everything dated before yesterday.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + yesterdayNub + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + yesterdayNub + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Covers the seven days before today, from today minus 7 up to yesterday with both ends
     * included, so today's entries are left out.
     */
    public void lastsevenrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // If today is the 10th of a month, cal moves to the 3rd and cal1 below moves to the 9th;
        // add rolls into the previous month when needed.
        cal.add(Calendar.DATE, -7);
        String lastsevenNub = dateFormat.format(cal.getTime());

        // A second Calendar is used because cal has already been moved back seven days.
        cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, -1);
        String lastsevenNub1 = dateFormat.format(cal1.getTime());
        String dateSplit[] = lastsevenNub.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];

        String dateSplit1[] = lastsevenNub1.split("\\-");
        String a1 = dateSplit1[2];
        String b1 = dateSplit1[1];
        String y1 = dateSplit1[0];
        String ls = "", ls1 = "";
        ls = a + "-" + b + "-" + c;
        ls1 = a1 + "-" + b1 + "-" + y1;

        // The screen shows both ends in dd-MM-yyyy. dt11 keeps its label prefix, while dt22 holds
        // the bare end date.
        txt_disp1.setText("தேதி : " + ls + "  முதல்  " + ls1 + " வரை");
        dt11 = "தேதி : " + ls;
        dt22 = ls1;
        my1 = null;
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        // Text comparison with >= and <= works as a date range because yyyy-MM-dd is zero-padded
        // with the year first, so text order matches calendar order.
        String read1 = "select sum(amount) from sel_addmilk where date>='" + lastsevenNub + "'and date<='" + lastsevenNub1 + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date>='" + lastsevenNub + "'and date<='" + lastsevenNub1 + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date>='" + lastsevenNub + "'and date<='" + lastsevenNub1 + "'" +
                    " order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date>='" + lastsevenNub + "'and date<='" + lastsevenNub1 + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);
            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // opening balance is everything before the first day of the range
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + lastsevenNub + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + lastsevenNub + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    // Here op_bal only feeds the label and get_values1's running balance; it is
                    // not added into in or bal.
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Covers the whole previous calendar month, from its first day to its last.
     */
    public void lastmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Stepping back a month before setting day 1 makes today's day irrelevant. In January, the
        // month and year roll back together.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = dateFormat.format(cal.getTime());
        // getActualMaximum gives the real length of that month, from 28 to 31 days, so February
        // ends on the 28th or the 29th as the year requires.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = dateFormat.format(cal.getTime());
        // The MMM pattern gives the month's short name in the default locale, taken at index 1 of
        // the split below and used only in the month label.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String dateSplit2[] = dateFormat.format(cal.getTime()).split("\\-");
        String a2 = dateSplit2[2];
        String b2 = dateSplit2[1];
        String y2 = dateSplit2[0];
        String dateSplit[] = startDate.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];
        String dateSplit1[] = endDate.split("\\-");
        String a1 = dateSplit1[2];
        String b1 = dateSplit1[1];
        String y1 = dateSplit1[0];
        String fromDate = a + "-" + b + "-" + c;
        String toDate = a1 + "-" + b1 + "-" + y1;
        // The label has two lines: the month name, then the date range in dd-MM-yyyy.
        String date = "மாதம் : " + b2 + "\n" + "தேதி    : " + fromDate + " To " + toDate;
        txt_disp1.setText(date);
        my1 = "மாதம் : " + b2;
        dt11 = "தேதி    : " + fromDate;
        dt22 = toDate;
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        // Both ends are inclusive, so entries on the month's last day are counted.
        String read1 = "select sum(amount) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);

            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // The opening balance is everything dated before the first day of last month.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + startDate + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + startDate + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Covers this month from its first day up to and including today.
     */
    public void currentmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only the day is changed, so cal stays in the current month and year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // endDate is today, so the report covers the month so far.
        String endDate = dateFormat.format(cal1.getTime());
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String dateSplit2[] = dateFormat.format(cal.getTime()).split("\\-");
        String a2 = dateSplit2[2];
        String b2 = dateSplit2[1];
        String y2 = dateSplit2[0];
        String dateSplit[] = startDate.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];
        String dateSplit1[] = endDate.split("\\-");
        String a1 = dateSplit1[2];
        String b1 = dateSplit1[1];
        String y1 = dateSplit1[0];

        String fromDate = a + "-" + b + "-" + c;
        String toDate = a1 + "-" + b1 + "-" + y1;
        // my1 carries the short month name taken from the yyyy-MMM-dd text of the start date.
        my1 = "மாதம்: " + b2;
        dt11 = "தேதி    : " + fromDate;
        dt22 = toDate;
        String date = "மாதம் : " + b2 + "\n" + "தேதி    : " + fromDate + "  முதல்  " + toDate + " வரை";
        txt_disp1.setText(date);
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        // The range ends at today, so entries later this month are not counted.
        String read1 = "select sum(amount) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);

            if (readData.getCount() != 0) {
                readData.moveToFirst();
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + startDate + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + startDate + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Covers this year from January 1 up to today. Like todayrecords, it adds the opening balance
     * into in and bal.
     */
    public void currentyearrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Setting day 1 and then month January gives January 1 of the current year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        String startDate = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = dateFormat.format(cal1.getTime());
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String dateSplit2[] = dateFormat.format(cal.getTime()).split("\\-");
        String a2 = dateSplit2[2];
        String b2 = dateSplit2[1];
        String y2 = dateSplit2[0];
        String dateSplit[] = startDate.split("\\-");
        String a = dateSplit[2];
        String b = dateSplit[1];
        String c = dateSplit[0];
        String dateSplit1[] = endDate.split("\\-");
        String a1 = dateSplit1[2];
        String b1 = dateSplit1[1];
        String y1 = dateSplit1[0];

        String fromDate = a + "-" + b + "-" + c;
        String toDate = a1 + "-" + b1 + "-" + y1;
        // my1 carries the year, taken from the yyyy part of the formatted start date.
        my1 = "வருடம் : " + y2;
        dt11 = "தேதி : " + fromDate;
        dt22 = toDate;

        String date = "வருடம் :" + y2 + "\n" + "தேதி : " + fromDate + "  முதல்  " + toDate + " வரை";
        txt_disp1.setText(date);
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        String read1 = "select sum(amount) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date>='" + startDate + "'and date<='" + endDate + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);

            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // The opening balance is everything dated before January 1 of this year.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + startDate + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + startDate + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                    in = format.format(c1.getDouble(0) + (c_op.getDouble(0) - c_oop.getDouble(0)));
                    // Only income carries the opening balance. With op_bal 300, a year income of
                    // 1000 and expense of 400, in is 1300, ex is 400 and bal is 900.
                    ex = format.format(c2.getDouble(0));
                    bal = format.format(c1.getDouble(0) - c2.getDouble(0) + (c_op.getDouble(0) - c_oop.getDouble(0)));
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens a date picker set to today for the start date. The chosen date is written as
     * dd-MM-yyyy, and datebetween decides whether a report can be built yet.
     */
    public void dpic_datebetweenone() {
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // Inside the callback, the year, monthOfYear and dayOfMonth parameters are the picked
        // values; this year parameter shadows the field of the same name.
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dayOfMonth1 = String.valueOf(dayOfMonth);
                // DatePicker months start at 0, hence the + 1; a picked month index of 2 becomes
                // 03 after padding.
                String monthOfYear1 = String.valueOf(monthOfYear + 1);
                // Zero-padding keeps the dd-MM-yyyy text fixed in width, so datebw and date can
                // rebuild a yyyy-MM-dd value that compares correctly with the stored date text.
                if (dayOfMonth1.length() == 1) {
                    dayOfMonth1 = "0" + dayOfMonth1;
                }
                if (monthOfYear1.length() == 1) {
                    monthOfYear1 = "0" + monthOfYear1;
                }
                txt_getdate1.setText(dayOfMonth1 + "-" + monthOfYear1 + "-" + year);
                datebetween();
            }
        }, year, month, day);

        // The upper bound is the last second of today, so no future day can be picked.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        long maxdate = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxdate);

        datePickerDialog.show();
    }

    /**
     * Opens the end-date picker, which works like the start-date one; here the field is cleared by
     * the click handlers rather than inside this method.
     */
    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dayOfMonth1 = String.valueOf(dayOfMonth);
                String monthOfYear1 = String.valueOf(monthOfYear + 1);
                if (dayOfMonth1.length() == 1) {
                    dayOfMonth1 = "0" + dayOfMonth1;
                }
                if (monthOfYear1.length() == 1) {
                    monthOfYear1 = "0" + monthOfYear1;
                }
                // The text is set before datebetween runs, so picking the end date first just
                // waits for a start date.
                txt_getdate2.setText(dayOfMonth1 + "-" + monthOfYear1 + "-" + year);
                datebetween();
            }
        }, year, month, day);

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        long maxdate = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxdate);

        datePickerDialog.show();
    }

    /**
     * Checks the two picked dates. It calls date for a single day, datebw for a forward range, or
     * shows a toast when the end date comes before the start date.
     */
    public void datebetween() {
        // Nothing happens until both fields hold text, so either picker can be used first.
        if (txt_getdate1.getText().toString().length() == 0 || txt_getdate2.getText().toString().length() == 0) {
        } else {
            // Both fields are dd-MM-yyyy, so a is the day, b the month and c the year, and
            // likewise for a1, b1 and c1.
            String dateSplit[] = txt_getdate1.getText().toString().split("\\-");
            String a = dateSplit[0];
            String b = dateSplit[1];
            String c = dateSplit[2];
            String dateSplit1[] = txt_getdate2.getText().toString().split("\\-");
            String a1 = dateSplit1[0];
            String b1 = dateSplit1[1];
            String c1 = dateSplit1[2];
            // Identical dates go to date, which builds a one-day report.
            if (Integer.parseInt(a) == Integer.parseInt(a1) && Integer.parseInt(b) == Integer.parseInt(b1) && Integer.parseInt(c) == Integer.parseInt(c1)) {
                date();
            } else {
                // Within the same month and year only the days decide: a start of 05 and an end of
                // 10 go to datebw, while 10 to 05 shows the toast.
                if (Integer.parseInt(b) == Integer.parseInt(b1) && Integer.parseInt(c) == Integer.parseInt(c1)) {
                    if (Integer.parseInt(a) < Integer.parseInt(a1)) {
                        datebw();
                    } else {
                        Toast toasty = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                        toasty.setGravity(Gravity.CENTER, 0, 0);
                        toasty.show();
                    }
                } else {
                    // Within the same year the months decide, whatever the days are, so day 28 of
                    // month 2 to day 01 of month 3 goes to datebw.
                    if (Integer.parseInt(c) == Integer.parseInt(c1)) {
                        if (Integer.parseInt(b) < Integer.parseInt(b1)) {
                            datebw();
                        } else {
                            Toast  toasty = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                            toasty.setGravity(Gravity.CENTER, 0, 0);
                            toasty.show();
                        }
                    } else {
                        // Across different years, only the years decide.
                        if (Integer.parseInt(c) < Integer.parseInt(c1)) {
                            datebw();
                        } else {
                            Toast toasty = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                            toasty.setGravity(Gravity.CENTER, 0, 0);
                            toasty.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the report for the picked range with both ends included, rereading the text in the
     * two date fields.
     */
    public void datebw() {
        String dateSplit[] = txt_getdate1.getText().toString().split("\\-");
        String a = dateSplit[0];
        String b = dateSplit[1];
        String c = dateSplit[2];
        String dateSplit1[] = txt_getdate2.getText().toString().split("\\-");
        String a1 = dateSplit1[0];
        String b1 = dateSplit1[1];
        String y1 = dateSplit1[2];
        // Rebuilds yyyy-MM-dd from the dd-MM-yyyy fields so the range matches the stored date
        // text. dt11 and dt22 keep this unlabelled form, unlike the labelled dd-MM-yyyy form the
        // preset periods store.
        a = c + "-" + b + "-" + a;
        a1 = y1 + "-" + b1 + "-" + a1;
        dt11 = a;
        dt22 = a1;
        my1 = null;
        // The period label is cleared, since the two date fields already show the range.
        txt_disp1.setText("");
        flg_d = 1;
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        String read1 = "select sum(amount) from sel_addmilk where date>='" + a + "'and date<='" + a1 + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date>='" + a + "'and date<='" + a1 + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date>='" + a + "'and date<='" + a1 + "'" +
                    " order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date>='" + a + "'and date<='" + a1 + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);

            if (readData.getCount() != 0) {
                readData.moveToFirst();
                // The opening balance is everything dated before the start date a.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + a + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + a + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the report for a single picked day; it is the custom-range counterpart of
     * todayrecords.
     */
    public void date() {
        String pickedDate = txt_getdate1.getText().toString();
        String dateSplit[] = pickedDate.split("\\-");
        String a = dateSplit[0];
        String b = dateSplit[1];
        String c = dateSplit[2];
        // Turns dd-MM-yyyy into yyyy-MM-dd to match the stored date text.
        pickedDate = c + "-" + b + "-" + a;
        dt11 = pickedDate;
        dt22 = null;
        my1 = null;
        txt_disp1.setText("");
        flg_d = 0;
        milkdb.execSQL("DROP VIEW IF EXISTS EXPENCE_VIEW");
        milkdb.execSQL("DROP VIEW IF EXISTS INCOME_VIEW");
        String read1 = "select sum(amount) from sel_addmilk where date='" + pickedDate + "'";
        c1 = milkdb.rawQuery(read1, null);
        String read2 = "select sum(amount) from cattleexpense_table where date='" + pickedDate + "'";
        c2 = milkdb.rawQuery(read2, null);
        if (c1.getCount() != 0 || c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();

            String create1 = "CREATE VIEW INCOME_VIEW AS select id,date,amount,'inc' as cat from sel_addmilk where date='" + pickedDate +
                    "' order by date";
            milkdb.execSQL(create1);
            String create2 = "CREATE VIEW EXPENCE_VIEW AS select id,date,amount,'exp' as cat from cattleexpense_table where date='" + pickedDate + "'" +
                    " order by date ";
            milkdb.execSQL(create2);
            String read = "SELECT * FROM INCOME_VIEW UNION All  SELECT * FROM EXPENCE_VIEW order by date";
            readData = milkdb.rawQuery(read, null);
            if (readData.getCount() != 0) {
                readData.moveToFirst();

                // The opening balance is everything dated before the picked day.
                String op_balance1 = "select sum(Amount) from sel_addmilk where date<'" + pickedDate + "' order by date desc";
                Cursor c_op = milkdb.rawQuery(op_balance1, null);

                String op_balace2 = "select sum(Amount) from cattleexpense_table where date<'" + pickedDate + "' order by date desc";
                Cursor c_oop = milkdb.rawQuery(op_balace2, null);

                if (c_op.getCount() != 0 || c_oop.getCount() != 0) {
                    c_op.moveToFirst();
                    c_oop.moveToFirst();
                    op_bal = format.format(c_op.getDouble(0) - c_oop.getDouble(0));
                    txt_openbal.setText("ஆரம்ப இருப்பு :" + op_bal);
                    ty1 = "ஆரம்ப இருப்பு :" + op_bal;
                }
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                op_bal = "0";
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Draws the header into tablelayout1, then one row per readData entry followed by a footer
     * into tab. It keeps a running balance that starts from op_bal and sizes every cell so the
     * columns of the two tables line up.
     */
    public void get_values1() {
        // Both tables are emptied first because every report redraws them from scratch.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        final TableRow headerRow = new TableRow(getActivity());
        final TableRow footerRow = new TableRow(getActivity());
        TextView serialheader = new TextView(getActivity());
        TextView dateheader = new TextView(getActivity());
        TextView incomeheader = new TextView(getActivity());
        TextView expenceheader = new TextView(getActivity());
        TextView balanceheader = new TextView(getActivity());

        TextView serialfooter = new TextView(getActivity());
        TextView datefooter = new TextView(getActivity());
        TextView incomefooter = new TextView(getActivity());
        TextView expencefooter = new TextView(getActivity());
        TextView balancefooter = new TextView(getActivity());

        serialheader.setPadding(5, 5, 5, 5);
        dateheader.setPadding(10, 10, 10, 10);
        incomeheader.setPadding(10, 10, 10, 10);
        expenceheader.setPadding(10, 10, 10, 10);
        balanceheader.setPadding(10, 10, 10, 10);

        serialfooter.setPadding(10, 10, 10, 10);
        datefooter.setPadding(10, 10, 10, 10);
        incomefooter.setPadding(10, 10, 10, 10);
        incomefooter.setGravity(Gravity.RIGHT);
        expencefooter.setPadding(10, 10, 10, 10);
        expencefooter.setGravity(Gravity.RIGHT);
        balancefooter.setPadding(10, 10, 10, 10);
        balancefooter.setGravity(Gravity.RIGHT);

        serialheader.setText("வ.எண்.");
        dateheader.setText("தேதி");
        // curencytab, set in onResume, puts the currency in brackets after the income and expense
        // headings.
        incomeheader.setText("பால் வருமானம்" + curencytab);
        expenceheader.setText("கால்நடை செலவினம் " + curencytab);
        balanceheader.setText("இலாபம்/நஷ்டம்");

        // The footer cells receive no text in this method, so their measured widths come from
        // padding alone.
        serialfooter.setText("");

        serialheader.setTextColor(Color.parseColor("#ffffff"));
        dateheader.setTextColor(Color.parseColor("#ffffff"));
        incomeheader.setTextColor(Color.parseColor("#ffffff"));
        expenceheader.setTextColor(Color.parseColor("#ffffff"));
        balanceheader.setTextColor(Color.parseColor("#ffffff"));

        datefooter.setTextColor(Color.parseColor("#116212"));
        incomefooter.setTextColor(Color.parseColor("#F204C6"));
        expencefooter.setTextColor(Color.parseColor("#740995"));
        balancefooter.setTextColor(Color.parseColor("#F9760A"));

        serialheader.setTypeface(null, Typeface.BOLD);
        dateheader.setTypeface(null, Typeface.BOLD);
        incomeheader.setTypeface(null, Typeface.BOLD);
        expenceheader.setTypeface(null, Typeface.BOLD);
        balanceheader.setTypeface(null, Typeface.BOLD);

        incomefooter.setTypeface(null, Typeface.BOLD);
        incomefooter.setTextSize(16);
        expencefooter.setTypeface(null, Typeface.BOLD);
        expencefooter.setTextSize(16);
        balancefooter.setTypeface(null, Typeface.BOLD);
        balancefooter.setTextSize(16);
        incomeheader.setGravity(Gravity.RIGHT);
        expenceheader.setGravity(Gravity.RIGHT);
        balanceheader.setGravity(Gravity.RIGHT);

        headerRow.addView(serialheader);
        headerRow.addView(dateheader);
        headerRow.addView(incomeheader);
        headerRow.addView(expenceheader);
        headerRow.addView(balanceheader);
        headerRow.setBackgroundColor(Color.parseColor("#f2752d"));

        footerRow.addView(serialfooter);
        footerRow.addView(datefooter);
        footerRow.addView(incomefooter);
        footerRow.addView(expencefooter);
        footerRow.addView(balancefooter);


        // The header goes into tablelayout1, while the rows and footer go into tab. Being separate
        // tables, they do not share column widths, which is why the cells are measured and sized
        // by hand.
        tablelayout1.addView(headerRow);

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports the width its text and
        // padding need.
        serialfooter.measure(0, 0);
        datefooter.measure(0, 0);
        incomefooter.measure(0, 0);
        expencefooter.measure(0, 0);
        balancefooter.measure(0, 0);

        int w_sf1 = serialfooter.getMeasuredWidth();
        int w_df1 = datefooter.getMeasuredWidth();
        int w_if1 = incomefooter.getMeasuredWidth();
        int w_ef1 = expencefooter.getMeasuredWidth();
        int w_bf1 = balancefooter.getMeasuredWidth();

        // With no rows, the method adds only the header; no rows or footer go into tab.
        if (readData.getCount() != 0) {
            // op_bal must hold text that Double.parseDouble accepts, because the running balance
            // starts from it.
            Double bal1 = Double.parseDouble(op_bal);
            // Running maxima of the measured cell widths seen so far, one per column.
            int w_s = 0, w_d = 0, w_i = 0, w_e = 0, w_b = 0;
            for (int i = 0; i < readData.getCount(); i++) {
                readData.moveToPosition(i);
                final TableRow tablePrizeRow = new TableRow(getActivity());
                TextView serialtext = new TextView(getActivity());
                TextView datetext = new TextView(getActivity());
                TextView incometext = new TextView(getActivity());
                TextView expencetext = new TextView(getActivity());
                TextView balancetext = new TextView(getActivity());

                // Even rows, counting from 0, get a grey background so the rows alternate.
                if (i % 2 == 0) {
                    tablePrizeRow.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tablePrizeRow.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // Row cells use the same padding as the matching header cells: 5 for the serial
                // column and 10 for the others.
                serialtext.setPadding(5, 5, 5, 5);
                datetext.setPadding(10, 10, 10, 10);
                incometext.setPadding(10, 10, 10, 10);
                expencetext.setPadding(10, 10, 10, 10);
                balancetext.setPadding(10, 10, 10, 10);
                incometext.setGravity(Gravity.RIGHT);
                expencetext.setGravity(Gravity.RIGHT);
                balancetext.setGravity(Gravity.RIGHT);
                serialtext.setTextColor(Color.parseColor("#FF0000"));
                datetext.setTextColor(Color.parseColor("#116212"));
                incometext.setTextColor(Color.parseColor("#F204C6"));
                expencetext.setTextColor(Color.parseColor("#740995"));
                balancetext.setTextColor(Color.parseColor("#F9760A"));

                // Serial numbers start at 1.
                serialtext.setText("" + (i + 1));
                // The stored yyyy-MM-dd is shown as dd-MM-yyyy. Its parts are also stored in
                // str_day, str_month and str_year, so after the loop those fields hold the last
                // row's date.
                String dateSplit1[] = readData.getString(readData.getColumnIndex("date")).split("\\-");
                String a = dateSplit1[2];
                String b = dateSplit1[1];
                String c = dateSplit1[0];
                String day = "";
                str_day = a;
                str_month = b;
                str_year = c;
                day = a + "-" + b + "-" + c;
                datetext.setText(day);
                String cat = readData.getString(readData.getColumnIndex("cat"));
                // An income row shows its amount as stored and raises the balance, and the expense
                // column gets dashes. Starting from op_bal 300, an income of 100 gives a balance
                // of 400.
                if (cat.equals("inc")) {
                    incometext.setText(readData.getString(readData.getColumnIndex("amount")));
                    bal1 = bal1 + readData.getDouble(readData.getColumnIndex("amount"));
                    balancetext.setText(format.format(bal1));
                } else {
                    incometext.setText("---");
                }
                // Expense rows lower the balance; continuing the example, a following expense of
                // 50 gives 350. Each view labels its rows inc or exp, so exactly one of these two
                // blocks writes balancetext.
                if (cat.equals("exp")) {
                    expencetext.setText(readData.getString(readData.getColumnIndex("amount")));
                    bal1 = bal1 - readData.getDouble(readData.getColumnIndex("amount"));
                    balancetext.setText(format.format(bal1));
                } else {
                    expencetext.setText("---");
                }
                tablePrizeRow.addView(serialtext);
                tablePrizeRow.addView(datetext);
                tablePrizeRow.addView(incometext);
                tablePrizeRow.addView(expencetext);
                tablePrizeRow.addView(balancetext);

                serialtext.measure(0, 0);
                datetext.measure(0, 0);
                incometext.measure(0, 0);
                expencetext.measure(0, 0);
                balancetext.measure(0, 0);

                int w_s1 = serialtext.getMeasuredWidth();
                int w_d1 = datetext.getMeasuredWidth();
                int w_i1 = incometext.getMeasuredWidth();
                int w_e1 = expencetext.getMeasuredWidth();
                int w_b1 = balancetext.getMeasuredWidth();

                // A column's maximum only grows, so one wide value widens that row and the rows
                // after it; earlier rows keep the width they were given.
                if (w_s1 > w_s) {
                    w_s = w_s1;
                }
                if (w_d1 > w_d) {
                    w_d = w_d1;
                }
                if (w_i1 > w_i) {
                    w_i = w_i1;
                }
                if (w_e1 > w_e) {
                    w_e = w_e1;
                }
                if (w_b1 > w_b) {
                    w_b = w_b1;
                }


                // The headers are measured inside the loop so each row can compare its column
                // maximum with the header and footer widths.
                serialheader.measure(0, 0);
                dateheader.measure(0, 0);
                incomeheader.measure(0, 0);
                expenceheader.measure(0, 0);
                balanceheader.measure(0, 0);

                int w_sh = serialheader.getMeasuredWidth();
                int w_dh = dateheader.getMeasuredWidth();
                int w_ih = incomeheader.getMeasuredWidth();
                int w_eh = expenceheader.getMeasuredWidth();
                int w_bh = balanceheader.getMeasuredWidth();

                // Each cell takes the widest of the running maximum, the header width and the
                // footer width. For example, widths of 120, 90 and 20 pixels give 120.
                if (w_s > w_sh && w_s > w_sf1) {
                    serialtext.setWidth(w_s);
                } else if (w_sh > w_s && w_sh > w_sf1) {
                    serialtext.setWidth(w_sh);
                } else if (w_sf1 > w_s && w_sf1 > w_sh) {
                    serialtext.setWidth(w_sf1);
                }
                if (w_d > w_dh && w_d > w_df1) {
                    datetext.setWidth(w_d);
                } else if (w_dh > w_d && w_dh > w_df1) {
                    datetext.setWidth(w_dh);
                } else if (w_df1 > w_d && w_df1 > w_dh) {
                    datetext.setWidth(w_df1);
                }
                if (w_i > w_ih && w_i > w_if1) {
                    incometext.setWidth(w_i);
                } else if (w_ih > w_i && w_ih > w_if1) {
                    incometext.setWidth(w_ih);
                } else if (w_if1 > w_i && w_if1 > w_ih) {
                    incometext.setWidth(w_if1);
                }
                if (w_e > w_eh && w_e > w_ef1) {
                    expencetext.setWidth(w_e);
                } else if (w_eh > w_e && w_eh > w_ef1) {
                    expencetext.setWidth(w_eh);
                } else if (w_ef1 > w_e && w_ef1 > w_eh) {
                    expencetext.setWidth(w_ef1);
                }
                if (w_b > w_bh && w_b > w_bf1) {
                    balancetext.setWidth(w_b);
                } else if (w_bh > w_b && w_bh > w_bf1) {
                    balancetext.setWidth(w_bh);
                } else if (w_bf1 > w_b && w_bf1 > w_bh) {
                    balancetext.setWidth(w_bf1);

                }
                tab.addView(tablePrizeRow);
            }
            // The footer goes after the last row. The header and footer cells are then sized from
            // the final maxima so they match the widest row.
            tab.addView(footerRow);
            serialheader.measure(0, 0);
            dateheader.measure(0, 0);
            incomeheader.measure(0, 0);
            expenceheader.measure(0, 0);
            balanceheader.measure(0, 0);

            int w_sh = serialheader.getMeasuredWidth();
            int w_dh = dateheader.getMeasuredWidth();
            int w_ih = incomeheader.getMeasuredWidth();
            int w_eh = expenceheader.getMeasuredWidth();
            int w_bh = balanceheader.getMeasuredWidth();

            serialfooter.measure(0, 0);
            datefooter.measure(0, 0);
            incomefooter.measure(0, 0);
            expencefooter.measure(0, 0);
            balancefooter.measure(0, 0);

            int w_sf = serialfooter.getMeasuredWidth();
            int w_df = datefooter.getMeasuredWidth();
            int w_if = incomefooter.getMeasuredWidth();
            int w_ef = expencefooter.getMeasuredWidth();
            int w_bf = balancefooter.getMeasuredWidth();

            // The header and footer of a column receive the same width, chosen by the same
            // widest-of-three test used for the row cells.
            if (w_s > w_sh && w_s > w_sf) {
                serialheader.setWidth(w_s);
                serialfooter.setWidth(w_s);
            } else if (w_sh > w_s && w_sh > w_sf) {
                serialheader.setWidth(w_sh);
                serialfooter.setWidth(w_sh);
            } else if (w_sf > w_s && w_sf > w_sh) {
                serialheader.setWidth(w_sf);
                serialfooter.setWidth(w_sf);
            }
            if (w_d > w_dh && w_d > w_df) {
                dateheader.setWidth(w_d);
                datefooter.setWidth(w_d);
            } else if (w_dh > w_d && w_dh > w_df) {
                dateheader.setWidth(w_dh);
                datefooter.setWidth(w_dh);
            } else if (w_df > w_d && w_df > w_dh) {
                dateheader.setWidth(w_df);
                datefooter.setWidth(w_df);
            }
            if (w_i > w_ih && w_i > w_if) {
                incomeheader.setWidth(w_i);
                incomefooter.setWidth(w_i);
            } else if (w_ih > w_i && w_ih > w_if) {
                incomeheader.setWidth(w_ih);
                incomefooter.setWidth(w_ih);
            } else if (w_if > w_i && w_if > w_ih) {
                incomeheader.setWidth(w_if);
                incomefooter.setWidth(w_if);
            }
            if (w_e > w_eh && w_e > w_ef) {
                expenceheader.setWidth(w_e);
                expencefooter.setWidth(w_e);
            } else if (w_eh > w_e && w_eh > w_ef) {
                expenceheader.setWidth(w_eh);
                expencefooter.setWidth(w_eh);
            } else if (w_ef > w_e && w_ef > w_eh) {
                expenceheader.setWidth(w_ef);
                expencefooter.setWidth(w_ef);
            }
            if (w_b > w_bh && w_b > w_bf) {
                balanceheader.setWidth(w_b);
                balancefooter.setWidth(w_b);
            } else if (w_bh > w_b && w_bh > w_bf) {
                balanceheader.setWidth(w_bh);
                balancefooter.setWidth(w_bh);
            } else if (w_bf > w_b && w_bf > w_bh) {
                balanceheader.setWidth(w_bf);
                balancefooter.setWidth(w_bf);
            }
        }
    }

    /**
     * Fills the spinner with the eight period labels. It attaches an adapter that colours the
     * closed item white and the drop-down items by position.
     */
    public void retrieve() {
        // Clearing first keeps the list from growing if retrieve runs again.
        type.clear();
        type.add("அனைத்தும்");
        type.add("விருப்பப்படி தேர்வு");
        type.add("இன்று");
        type.add("நேற்று");
        type.add("கடைசி 7 நாட்கள்");
        type.add("நடப்பு மாதம்");
        type.add("கடந்த மாதம்");
        type.add("நடப்பு வருடம்");
        // simple_spinner_dropdown_item is used both for the closed view and, through
        // setDropDownViewResource below, for the drop-down rows.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Positions 0, 3 and 6 are green, 2 and 4 are pink, and 1, 5 and 7 are orange,
                // because the %3 test is checked before the %2 test.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }

                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows its selection in white, matching the colour set in
                // onItemSelected.
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_type.setAdapter(adapter);
    }
}
