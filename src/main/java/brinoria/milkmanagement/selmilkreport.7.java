package brinoria.milkmanagement;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fragment that reports sel_addmilk entries for the previous calendar month. Query results and
 * labels are kept in public static fields, so one set is shared by every instance in the process.
 */
public class selmilkreport extends Fragment {

    String strclient;
    TextView seller_address;
    Calendar cal;
    /**
     * Static fields: each call to lastmonthrecords overwrites the values left by any earlier call,
     * from whichever instance made it.
     */
    public static SQLiteDatabase milkdb;
    public static Cursor c4_s;
    LinearLayout lin_tab;
    SharedPreference sp = new SharedPreference();
    public static int ch1_s;
    public static DecimalFormat format;
    TextView txt_disp1;
    public static int No_r1_s;
    public static String my1_s;
    public static String dt11_s;
    public static String dt22_s;

    DateFormat dateFormat;
    int selectedclientid;
    CardView card_view2;

    public static Cursor c2_s, c3_s;


    /**
     * Works out the first and last day of the previous calendar month, shows that period, and
     * fills c4_s with the matching rows. When c4_s has rows, it also fills c2_s and c3_s with the
     * quantity and amount totals. ch1_s picks the extra filter: 0 none, 1 and 2 an exact milktype,
     * 3 and 4 a session substring. Any other ch1_s value runs no query, and the cursors and
     * No_r1_s keep what an earlier call left.
     */
    public void lastmonthrecords() {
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
        // Resets to day 1 because the line above moved the calendar to the month's last day. s89
        // splits into year, month name and day.
        cal.set(Calendar.DATE, 1);
        String[] s89 = dateFormat.format(cal.getTime()).split("\\-");

        String strmonth = s89[2];
        String strmonth1 = s89[1];
        String yr = s89[0];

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
                get_values1();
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
}
