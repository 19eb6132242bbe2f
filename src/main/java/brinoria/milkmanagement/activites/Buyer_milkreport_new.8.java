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
 * Fragment that lists buyer milk records from the first of the current month up to today. ch1
 * picks the filter, strclient picks one client or "All", and the stored "sort" preference picks
 * the row order.
 */
public class Buyer_milkreport_new extends Fragment {

    /**
     * Static, so every instance of this fragment and any other class reading these fields share
     * the same database handle, cursors and header strings.
     */
    public static SQLiteDatabase milkdb;
    /**
     * Rows of the current report, replaced on each call that matches a ch1 value from 0 to 4.
     */
    public static Cursor c44;
    /**
     * Single-row cursor holding sum(quantity) for the same filter as c44. It is refreshed only
     * when c44 has rows, so after an empty result it still holds the previous report's total.
     */
    public static Cursor c22;
    /**
     * Single-row cursor holding sum(amount), refreshed under the same rule as c22.
     */
    public static Cursor c33;
    /**
     * Header pieces kept for other readers: dt11 carries its "Date    : " label, while dt22 holds
     * only the bare end date.
     */
    public static String dt11;
    public static String dt22;
    /**
     * Month label built from the locale's abbreviated month name.
     */
    public static String my1;
    public static DecimalFormat format;
    /**
     * Filter selector: 0 = all milk, 1 = Cow, 2 = Buffalo, 3 = Morning session, 4 = Evening
     * session. Any other value still updates the header, but leaves the cursors, No_r1 and the
     * views as they were.
     */
    public static int ch1;
    /**
     * 1 when the last matching query returned rows, 0 when it returned none.
     */
    public static int No_r1;
    SharedPreference sp = new SharedPreference();
    TextView txt_disp1, seller_address;
    String strclient;
    CardView card_view2;
    LinearLayout lin_tab;
    int selectedclientid;
    DateFormat dateFormat;
    Calendar cal, cal1;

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

                get_values1();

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

                get_values1();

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

                get_values1();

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
}
