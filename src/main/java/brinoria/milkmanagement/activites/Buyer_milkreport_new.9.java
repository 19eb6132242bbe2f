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
 * Fragment that lists milk bought, the rows of buy_addmilk, for a period and shows their quantity
 * and amount totals. The cursors and report strings are static, so each report run replaces the
 * values left by the previous run for every instance.
 */
public class Buyer_milkreport_new extends Fragment {

    TextView txt_disp1;
    TextView seller_address;

    int selectedclientid;
    String strclient;
    DateFormat dateFormat;
    Calendar cal, cal1;
    public static SQLiteDatabase milkdb;
    public static DecimalFormat format;

    public static int ch1;
    public static int No_r1;
    public static String my1;
    public static String dt11, dt22;

    public static Cursor c44, c22, c33;

    CardView card_view2;
    LinearLayout lin_tab;
    SharedPreference sp = new SharedPreference();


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
            String s = sp.getString(getActivity(), "sort");
            // Only the exact text "All" (case-sensitive) lists every client. Any other text
            // restricts the rows to cid = selectedclientid, so selectedclientid must already hold
            // the wanted client id.
            if (strclient.equals("All")) {
                if (s.equals("0")) {
                    // No space follows the closing quotes before "and" or "order". SQLite still
                    // reads these strings, since a quoted literal ends its own token.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (s.equals("0")) {
                    // The client id is written as a quoted literal, e.g. cid = '7'.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
            String s = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
            String s = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (s.equals("0")) {
                    // The pieces join as "…'" + "and date<=…" with no space between them, which
                    // SQLite parses as it does elsewhere.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and milktype='Buffalo'and date>='" + startdateofyear + "'" +
                            "and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
            String s = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Morning' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
            String s = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount asc", null);

                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
            }
            else {
                if (s.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date desc", null);
                }
                else if (s.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by date asc", null);

                }
                else if (s.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity desc", null);

                }
                else if (s.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by quantity asc", null);

                }
                else if (s.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where " +
                            "cid = '" + selectedclientid + "' and session='Evening' and date>='" + startdateofyear + "'and date<='" + enddate + "'order by amount desc", null);

                }
                else if (s.equals("5")) {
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
}
