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
 * Fragment that lists the buyer's milk records for a date range, with quantity and amount totals.
 * The report cursors and heading parts are static, so the last report built is shared by
 * everything that reads them.
 */
public class Buyer_milkreport_new extends Fragment {

    TextView txt_disp1;
    String strclient;
    CardView card_view2;
    LinearLayout lin_tab;
    Calendar cal;
    DateFormat dateFormat;
    int selectedclientid;
    public static int No_r1;
    TextView seller_address;
    public static SQLiteDatabase milkdb;
    public static Cursor c44, c22, c33;
    public static DecimalFormat format;
    SharedPreference sp = new SharedPreference();

    public static String my1;
    public static String dt11;
    public static String dt22;
    public static int ch1;

    /**
     * Builds the report for the whole previous calendar month. It sets the heading text, then runs
     * the listing query chosen by ch1 (0 all, 1 Cow, 2 Buffalo, 3 Morning, 4 Evening) and the
     * client filter. Any other ch1 value updates only the heading and leaves the cursors and views
     * as they were.
     */
    public void lastmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Move the calendar to the previous month
        cal.add(Calendar.MONTH, -1);
        // Calendar.add keeps the day of month within the target month, so 31 March minus one month
        // gives 28 or 29 February. The day is therefore reset to 1 only after the month has moved.
        cal.set(Calendar.DAY_OF_MONTH, 1); // Set to the first day of the previous month
        // The range filters compare these yyyy-MM-dd strings with the date column as text. They
        // pick out the month only when that column holds the same zero-padded year-month-day form,
        // because then text order matches date order.
        String fromDate = dateFormat.format(cal.getTime());

        // Get the last date of the previous month
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // Last date of the previous month
        // getActualMaximum follows the month's real length, so February 2024 gives 2024-02-29 and
        // April gives 30. Both ends of the range are included by the >= and <= filters.
        String toDate = dateFormat.format(cal.getTime());

        // Split the first day of the previous month into day, month name and year
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // The calendar was moved to the month's last day for toDate, so it goes back to day 1
        // before the display parts are taken.
        cal.set(Calendar.DAY_OF_MONTH, 1); // First day of the previous month
        // The MMM pattern gives the month name in the default locale, e.g. "2024-Feb-01" splits
        // into "2024", "Feb", "01". Splitting on "-" expects that name to contain no hyphen.
        String[] dates = dateFormat.format(cal.getTime()).split("\\-");
        String d1 = dates[2];
        String m1 = dates[1];
        String y2 = dates[0];

        // Reorder fromDate and toDate to dd-MM-yyyy
        String[] parts12 = fromDate.split("\\-");
        // Turns the query form into the display form, e.g. "2024-02-01" becomes "01-02-2024". The
        // query strings keep the year-first order that the text comparison needs.
        String fromDate1 = parts12[2] + "-" + parts12[1] + "-" + parts12[0];

        String[] parts22 = toDate.split("\\-");
        String toDate1 = parts22[2] + "-" + parts22[1] + "-" + parts22[0];

        // Set formatted dates in the TextView
        String a = "Month : " + m1 + "\nDate    : " + fromDate1 + " To " + toDate1;
        txt_disp1.setText(a);
        // The same heading is also kept in static parts. dt22 holds only the bare end date,
        // without the "Date" label or the " To " joiner.
        my1 = "Month : " + m1;
        dt11 = "Date    : " + fromDate1;
        dt22 = toDate1;


        // Query records based on the selected milk type or session
        if (ch1 == 0) { // All
            // Sort codes stored under "sort": 0 date newest first, 1 date oldest first, 2 quantity
            // high to low, 3 quantity low to high, 4 amount high to low, 5 amount low to high. Any
            // other stored value falls back to newest date first.
            String someValue = sp.getString(getActivity(), "sort");
            // "All" means no client filter. Any other client name filters on selectedclientid
            // instead, and strclient is compared by value here, so it must not be null.
            if (strclient.equals("All")) {
                if (someValue.equals("0")) {
                    // Each sort variant differs only in its order by clause. The where clause must
                    // stay the same in all of them and in the matching sum queries below, or the
                    // totals will not match the listed rows.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (someValue.equals("0")) {
                    // The client id is compared as a quoted text literal against cid.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            // Totals are only queried when the listing has rows, so each sum covers at least one
            // record. No_r1 records the outcome, 1 for rows found and 0 for none, for readers of
            // this static flag.
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // The sums take the same filters as the listing but no ordering. Sort order
                    // does not change a total.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                // All three cursors are put on their first row before the value helpers run.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // The empty-state card is hidden before the table is filled and shown, so both are
                // never visible together.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // Empty month: the table and seller address are hidden and only the empty-state
                // card is shown.
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) { // Cow
            String someValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (someValue.equals("0")) {
                    // The milktype values are compared as exact text, so stored rows must read
                    // 'Cow' or 'Buffalo' with this spelling and case to be counted.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                get_values1();
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Cow and client filters as the listing above them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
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
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) { // Buffalo
            String someValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    // SQLite matches column names regardless of case, so "Quantity" sorts by the
                    // same column as "quantity" in the other branches.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by Quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Buffalo and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                }
                c22.moveToFirst();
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
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) { // Morning
            String someValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (someValue.equals("0")) {
                    // The session values are compared as exact text, so stored rows must read
                    // 'Morning' or 'Evening' with this spelling and case.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Morning and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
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
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) { // Evening
            String someValue = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            } else {
                if (someValue.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                } else if (someValue.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date asc", null);
                } else if (someValue.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity desc", null);
                } else if (someValue.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by quantity asc", null);
                } else if (someValue.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount desc", null);
                } else if (someValue.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "' order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1=1;
                if (strclient.equals("All")) {
                    // These totals use the same Evening and client filters as the listing above
                    // them.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date>='" + fromDate + "'" + "and date<='" + toDate + "'", null);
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
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }

    }
}
