package brinoria.milkmanagement.activites;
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
 * Fragment that lists purchase records from buy_addmilk for the last seven days, filtered by
 * client and by the mode in ch1. Results go into the shared static cursors c44, c22 and c33, and
 * the table or empty card is shown to match.
 */
public class Buyer_milkreport_new extends Fragment {
    TextView seller_address;
    LinearLayout lin_tab;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
    public static Cursor c44;
    String strclient;
    public static int ch1;
    public static String my1;
    public static int No_r1;
    SharedPreference sp = new SharedPreference();
    Calendar cal, cal1;
    DateFormat dateFormat;
    public static String dt11;
    public static String dt22;
    CardView card_view2;
    TextView txt_disp1;
    public static Cursor c22;
    public static Cursor c33;
    int selectedclientid;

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
}
