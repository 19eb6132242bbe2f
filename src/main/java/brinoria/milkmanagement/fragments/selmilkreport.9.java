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
 * This fragment lists sel_addmilk rows for the current month with quantity and amount totals.
 * milkdb, strclient, selectedclientid, ch1 and the views must be set before currentmonthrecords
 * runs.
 */
public class selmilkreport extends Fragment {
    /**
     * ch1 selects the row filter and No_r1 records whether rows were found. Both are static, so
     * every instance shares one value.
     */
    public static int ch1, No_r1;
    public static SQLiteDatabase milkdb;
    public static String my1, dt11, dt22;
    SharedPreference sp = new SharedPreference();
    int selectedclientid;
    /**
     * c44 holds the listed rows, c22 the quantity total and c33 the amount total. Each call to
     * currentmonthrecords replaces them.
     */
    Cursor c22, c33, c44;
    TextView seller_address, txt_disp1;
    LinearLayout lin_tab;
    String strclient;
    public static DecimalFormat format;
    CardView card_view2;
    Calendar cal, cal1;
    DateFormat dateFormat;

    /**
     * Builds the date range from the first of the current month to today, writes the header, then
     * queries rows and totals according to ch1, strclient and the "sort" preference. The list or
     * the empty card is shown depending on the result.
     */
    public void currentmonthrecords() {
        // Calendar.getInstance uses the device's default time zone, so "first of the month" and
        // "today" follow local time. cal is set to day 1 while cal1 stays on today.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // first day of the current month
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // The range bounds are zero-padded yyyy-MM-dd text. Text comparison orders them by date
        // only in this format, so the stored date column must use the same format for the >= and
        // <= tests to select the right rows.
        String fromdate = dateFormat.format(cal.getTime());

        // today
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is today, inclusive, not the month's last day. Rows dated later in the
        // current month fall outside the range.
        String todate = dateFormat.format(cal1.getTime());

        // The MMM pattern yields the month's short name in the default locale. Splitting on "-"
        // gives year, month name and day at indexes 0, 1 and 2.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getmonthname = dateFormat.format(cal.getTime());
        String mn[] = getmonthname.split("\\-");
        String date = mn[2];
        String month = mn[1];
        String year = mn[0];

        // convert yyyy-MM-dd to dd-MM-yyyy for display
        String Frmdate_[] = fromdate.split("\\-");
        String fdate = Frmdate_[2] + "-" + Frmdate_[1] + "-" + Frmdate_[0];
        String Todate_[] = todate.split("\\-");
        String ldate = Todate_[2] + "-" + Todate_[1] + "-" + Todate_[0];
        // These statics keep the header text after the fragment is gone and are shared by all
        // instances. dt22 holds only the end date, without a label.
        my1 = "Month: " + month;
        dt11 = "Date    : " + fdate;
        dt22 = ldate;
        // The header shows the month's short name and the range in dd-MM-yyyy order, for example
        // "Month : <name>" followed by "Date    : 01-MM-yyyy  To  dd-MM-yyyy".
        txt_disp1.setText("Month : " + month + "\n" + "Date    : " + fdate + "  To  " + ldate);

        // ch1 picks one extra filter on top of the date range and optional client. 0 adds none, 1
        // and 2 match milktype exactly, and 3 and 4 match session as a substring. Any other value
        // runs no query and leaves No_r1, the cursors and the views unchanged, with only the
        // header text updated.
        if (ch1 == 0) {
            // The "sort" preference selects the ORDER BY. "0" and "1" sort by date descending and
            // ascending, "2" and "3" by quantity, and "4" and "5" by amount. Any other value falls
            // back to date descending. equals() is called on sortid directly, so the stored value
            // must not be null.
            String sortid = sp.getString(getActivity(), "sort");
            // This exact string is the value that drops the cid filter. Any other strclient value
            // filters on selectedclientid. strclient must be non-null, because equals() is called
            // on it.
            if (strclient.equals("அனைத்தும்")) {
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'" + "order by date desc", null);
            } else {
                // selectedclientid goes into the SQL as a quoted value, and the cid test comes
                // before the date range.
                if (sortid.equals("0"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + "order by amount asc", null);
                else
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'and date<='" + todate + "'" + "order by date desc", null);
            }
            // The totals are queried only when at least one row matches, so c22 and c33 never hold
            // a SUM over an empty set, which SQLite returns as NULL. When no rows match, c22 and
            // c33 are not touched and keep whatever an earlier call left in them.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The sum queries must repeat the exact filters of the c44 query, without the
                    // ORDER BY, so the totals describe the listed rows. Any filter added to the
                    // list query has to be added here too, in every branch.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + fromdate + "'"
                            + "and date<='" + todate + "'", null);

                } else {
                    c22 = milkdb.rawQuery(
                            "select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'" + "and date<='" + todate + "'",
                            null);
                    c33 = milkdb.rawQuery(
                            "select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and date>='"
                                    + fromdate + "'" + "and date<='" + todate + "'",
                            null);
                }
                // The aggregate cursors return a single row. They must be moved onto it before a
                // column can be read. c44 is placed on its first row so reading starts from the
                // top of the sorted list.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                // The choice between get_valuesall1 and get_values1 follows the same strclient
                // test that chose the queries. The cursors must already be positioned before
                // either is called.
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 is 0 only when the last query in a handled ch1 branch returned no rows.
                // Because it is static, other code reading it sees the outcome of the most recent
                // call from any instance.
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                // card_view2 is shown exactly when the list and seller_address are hidden. Each
                // branch must set all three views, or stale visibility from an earlier call
                // remains.
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {
            String sortid = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // milktype is compared with =, so only rows whose value is exactly this string,
                // with no extra spaces or variants, are listed and summed.
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortid.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortid.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortid.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity desc", null);
                else if (sortid.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortid.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortid.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                            + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and milktype='பசு மாடு'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {
            String sortsel = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sortsel.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortsel.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortsel.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortsel.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortsel.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortsel.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortsel.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortsel.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortsel.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate + "'"
                                    + " order by quantity desc", null);
                else if (sortsel.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortsel.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortsel.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                            + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and milktype='எருமை மாடு'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {
            String sortows = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                // LIKE with surrounding % matches this text anywhere in session, so a session
                // value that only contains it is also counted. SQLite's built-in LIKE folds case
                // only for ASCII letters, which has no effect on this text.
                if (sortows.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortows.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortows.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortows.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortows.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortows.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortows.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortows.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortows.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                                    + "'" + " order by quantity desc", null);
                else if (sortows.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortows.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortows.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%காலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%காலை%'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and session like '%காலை%'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {
            String sortmal = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sortmal.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
                else if (sortmal.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date asc", null);
                else if (sortmal.equals("2"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity desc",
                            null);
                else if (sortmal.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                                    + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by quantity asc",
                            null);
                else if (sortmal.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount desc", null);
                else if (sortmal.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'and date<='" + todate + "'" + " order by date desc", null);
            } else {
                if (sortmal.equals("0"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
                else if (sortmal.equals("1"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date asc", null);
                else if (sortmal.equals("2"))
                    c44 = milkdb
                            .rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                                    + "'" + " order by quantity desc", null);
                else if (sortmal.equals("3"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by quantity asc", null);
                else if (sortmal.equals("4"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount desc", null);
                else if (sortmal.equals("5"))
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by amount asc", null);
                else
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'"
                            + " and session like '%மாலை%'" + " and date>='" + fromdate + "'and date<='" + todate
                            + "'" + " order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'"
                            + " and date>='" + fromdate + "'" + "and date<='" + todate + "'", null);
                } else {
                    c22 = milkdb
                            .rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'"
                                    + " and session like '%மாலை%'" + " and date>='" + fromdate + "'" + "and date<='" + todate + "'",
                                    null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid
                            + "'" + " and session like '%மாலை%'" + " and date>='" + fromdate + "'" + "and date<='"
                            + todate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்"))
                    get_valuesall1();
                else
                    get_values1();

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
