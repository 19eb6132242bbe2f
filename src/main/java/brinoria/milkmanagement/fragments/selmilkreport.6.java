package brinoria.milkmanagement.fragments;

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
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that lists one day's rows from sel_addmilk and shows their quantity and amount totals.
 * Several fields are static, so other classes can read the state of the last report.
 */
public class selmilkreport extends Fragment {

    /**
     * This database is shared by all instances. It must already be open before yesterdayrecords
     * runs, because every query uses it without a null check.
     */
    public static SQLiteDatabase milkdb;
    Calendar cal;
    DateFormat dateFormat;
    /**
     * This is the report filter read by yesterdayrecords. 0 selects all rows, 1 and 2 each select
     * one milktype, and 3 and 4 each select one session. Any other value runs no query.
     */
    public static int ch1;
    LinearLayout lin_tab;
    /**
     * dt11, dt22 and my1 describe the period of the last report. yesterdayrecords sets only dt11
     * and clears the other two.
     */
    public static String dt11;
    public static String dt22;
    public static String my1;
    /**
     * Set to 1 after a report that found rows and 0 after one that found none. Other values are
     * never written here.
     */
    public static int No_r1;
    CardView card_view2;
    Cursor c44;
    TextView txt_disp1, seller_address;
    SharedPreference sp = new SharedPreference();
    Cursor c22, c33;
    public static DecimalFormat format;
    /**
     * Compared against a fixed literal. When it matches, the queries span every client; otherwise
     * they filter on selectedclientid. It must be non-null before a report runs, since equals is
     * called on it directly.
     */
    String strclient;
    int selectedclientid;

    /**
     * Builds the report for the day before the device's current date. The views, milkdb, strclient
     * and an attached activity must all be in place first, because each is used without a null
     * check.
     */
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar rolls the day back across month and year boundaries, so the first day of a
        // month gives the last day of the month before.
        cal.add(cal.DATE, -1);
        // The query text uses this yyyy-MM-dd form because the date column is compared by exact
        // text. This pattern must match the way dates are stored, or no rows are found.
        String dateDesired = dateFormat.format(cal.getTime());
        // The formatter always produces three hyphen-separated parts, in the order year, month,
        // day.
        String[] d = dateDesired.split("\\-");
        // The parts are reversed to dd-MM-yyyy for display only; queries keep using dateDesired.
        // Parts 0, 1 and 2 come out in the order 2-1-0.
        String force_today_date = d[2] + "-" + d[1] + "-" + d[0];
        txt_disp1.setText("Date : " + force_today_date);
        // dt11 is set before any query, so it names the displayed day even when no rows are found
        // or ch1 matches no branch.
        dt11 = force_today_date;
        // Clearing these leaves dt11 as the only period value after a single-day report.
        dt22 = null;
        my1 = null;
        // Every branch below has the same shape. It picks the ordered row query, then runs the
        // matching sum queries and shows the table only if rows came back; otherwise it shows the
        // empty card. When ch1 is outside 0 to 4, the date label and dt11 have already changed,
        // but the views and cursors keep the state of the previous call.
        if (ch1 == 0) {

            // The sort preference is used without a null check, so it must be non-null. "0" and
            // "1" order by date, "2" and "3" by quantity, and "4" and "5" by amount; even values
            // sort descending and odd values ascending. Any other value falls back to date
            // descending.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // Every row here shares one date, so ordering by date does not rank rows against
                // each other. With sorts 0 and 1 and the fallback, rows come back in whatever
                // order SQLite returns.
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                }
            } else {
                // These are the same six orderings, narrowed to the selected client through cid.
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk  where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' order by date desc",
                                    null);
                }
            }
            // Totals and the table are built only when the row query found something. On no
            // matching rows, a sum query still returns one row holding NULL rather than an empty
            // cursor.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The sum queries must keep exactly the row query's filter, minus the
                    // ordering, so the totals always match the listed rows.
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where date='"
                                            + dateDesired + "' ", null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where date='"
                                            + dateDesired + "' ", null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' ", null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and date='"
                                            + dateDesired + "' ", null);
                }
                // Aggregate cursors start before their single row. Without moveToFirst, reading
                // the total would fail.
                c22.moveToFirst();
                c33.moveToFirst();
                // The empty card and the table are never visible together. The card is hidden
                // here, and the table and seller_address are shown after the values are filled in.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // On an empty day the table and seller_address are hidden and card_view2 is shown.
                // c22 and c33 keep whatever an earlier call left in them.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            // This branch works like the ch1 0 branch, but every query, including both sums, also
            // fixes milktype to one literal value.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // The missing space before order by is accepted by SQLite, because the closing
                    // quote already ends the string token.
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // The sums repeat the milktype condition so the totals cover the same rows as c44. If
            // the literal is changed in one query and not the others, the totals stop matching the
            // table.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    // The sum cursors are positioned before the values are read, just as in the
                    // ch1 0 branch.
                    c22.moveToFirst();
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='பசு மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {

            // This branch is the ch1 1 branch with the other milktype literal. The same rule
            // applies: every row query and both sums must use the identical value.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }

            // As in the other branches, the totals are queried only when c44 has rows, and they
            // use the same cid, milktype and date conditions.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and milktype='எருமை மாடு' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb.rawQuery(
                            "select sum(amount) from sel_addmilk where cid = '"
                                    + selectedclientid
                                    + "' and milktype='எருமை மாடு' and date='"
                                    + dateDesired + "'",
                            null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) {
            // This branch filters on session with LIKE and wildcards on both sides. Any session
            // value containing the literal anywhere matches, not only an exact one.
            String sort = sp.getString(getActivity(), "sort");

            // The client split works as in the earlier branches: no cid condition for the
            // all-clients literal, and selectedclientid otherwise.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // The sums keep the same LIKE pattern as the row query. If one pattern changes without
            // the other, the totals disagree with the listed rows.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%காலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                }
                // All three cursors are placed on their first row before get_valuesall1 or
                // get_values1 reads them.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {
            // This branch is the ch1 3 branch with the other session literal, again matched
            // anywhere in the session value.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                } else if (sort.equals("1")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date asc",
                                    null);
                } else if (sort.equals("2")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity desc",
                                    null);
                } else if (sort.equals("3")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by quantity asc",
                                    null);
                } else if (sort.equals("4")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount desc",
                                    null);
                } else if (sort.equals("5")) {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by amount asc",
                                    null);
                } else {
                    c44 = milkdb
                            .rawQuery(
                                    "select * from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'order by date desc",
                                    null);
                }
            }
            // Totals are queried only when rows exist, using the same cid, session pattern and
            // date as c44.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);

                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                } else {
                    c22 = milkdb
                            .rawQuery(
                                    "select sum(quantity) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);


                    c33 = milkdb
                            .rawQuery(
                                    "select sum(amount) from sel_addmilk where cid = '"
                                            + selectedclientid
                                            + "' and session like '%மாலை%' and date='"
                                            + dateDesired + "'",
                                    null);
                }
                // The aggregate cursors each hold a single row and must be moved onto it before
                // the totals are read.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }
    }
}
