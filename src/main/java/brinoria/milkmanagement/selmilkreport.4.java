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
 * Fragment that lists today's rows from sel_addmilk. The cursors, labels and flags are static, so
 * every instance shares them and they persist between calls.
 */
public class selmilkreport extends Fragment {

    public static int No_r1_s;
    public static Cursor c2_s;
    public static Cursor c3_s;
    public static Cursor c4_s;
    public static int ch1_s;
    public static String dt11_s;
    public static String dt22_s;
    public static DecimalFormat format;
    /**
     * milkdb is static and is never assigned in this class, so it has to be set before
     * todayrecords is called.
     */
    static public SQLiteDatabase milkdb;
    public static String my1_s;
    Calendar cal;
    CardView card_view2;
    DateFormat dateFormat;
    LinearLayout lin_tab;
    int selectedclientid;
    TextView seller_address;
    String strclient;
    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();


    /**
     * Builds the report for the current date. milkdb must be open, and strclient, txt_disp1,
     * card_view2, lin_tab and seller_address must be assigned before this runs, because each is
     * dereferenced without a check.
     */
    public void todayrecords() {

        // Calendar.getInstance uses the device's default time zone, so "today" is the phone's
        // local calendar day.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The query compares this yyyy-MM-dd string with the date column by exact text equality.
        // Stored dates must use the same zero-padded pattern, or they never match today.
        String date = dateFormat.format(cal.getTime());
        // Splitting yyyy-MM-dd on the hyphen gives year, month and day at indexes 0, 1 and 2.
        // Reversing them gives dd-MM-yyyy, which is used only for display. The queries keep the
        // original order.
        String items1[] = date.split("\\-");
        String today1 = (items1[2] + "-" + items1[1] + "-" + items1[0]);

        // dt11_s holds the same label text shown in txt_disp1. dt22_s and my1_s are reset to null
        // so that values set by an earlier run do not stay alongside this single-day report.
        dt11_s = "தேதி : " + today1;
        dt22_s = null;
        my1_s = null;
        txt_disp1.setText("தேதி : " + today1);

        // ch1_s selects the filter. 0 adds nothing beyond the date. 1 and 2 match milktype exactly
        // against a fixed literal. 3 and 4 match session with a LIKE substring test. Any other
        // value runs no query: c4_s, c2_s, c3_s and No_r1_s keep what an earlier call left in
        // them, while the date label is still updated.
        if (ch1_s == 0) {
            //all milk types

            String sort = sp.getString(getActivity(), "sort");

            // When strclient equals this label, no cid filter is applied and get_valuesall1 fills
            // the view. Any other value filters on selectedclientid and uses get_values1. This
            // test is repeated before the sum queries and the helper call, and all copies must
            // stay in step.
            if (strclient.equals("அனைத்தும்")) {

                // Sort codes come from the shared preference. "0" and "1" order by date descending
                // and ascending, "2" and "3" by quantity, and "4" and "5" by amount. Any other
                // string falls back to date descending, the same as "0".
                if (sort.equals("0")) {
                    // Every row here has the same date, so ordering by date in either direction
                    // gives equal keys. The order among rows is then left to SQLite.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where date='" + date + "' order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    // selectedclientid is written into the SQL as a quoted literal, and the same
                    // value is used in the sum queries below so the totals stay limited to this
                    // client.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + " where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                }

            }

            // The two sum queries run only when the row query returned at least one row. They
            // repeat its filter without the ordering, so the totals cover exactly the listed rows.
            // A change to any where clause above must be copied into the matching sum query, or
            // the totals and the table will disagree.
            if (c4_s.getCount() != 0) {
                // No_r1_s records the outcome of the last run: 1 when the filtered query returned
                // rows, 0 when it returned none.
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // These run only after a non-empty row query with the same filter. SUM
                    // therefore sees at least one row and returns a value instead of NULL, unless
                    // every quantity or amount in those rows is NULL.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "'", null);
                }

                // A new Cursor starts before its first row. All three are moved to the first row
                // here, before the helper calls, so reads from them see the first record and the
                // single-row sum results instead of an invalid position.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // With rows found, the empty-state card is hidden. The table and seller_address
                // become visible only after the helper call.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // With no rows, the table is hidden and the empty-state card is shown. The sum
                // queries are skipped, so c2_s and c3_s still refer to cursors from an earlier
                // run.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        } else if (ch1_s == 1) {
            //cow milk

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Milktype is matched by exact text, so stored values must equal this literal
                    // character for character, including the inner space.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and  milktype='" + "பசு மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            }

            // As in the all-types branch, the sums run only for a non-empty result.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Same filter as the row query above, minus the ordering, so the totals match
                    // the listed cow-milk rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "பசு மாடு" + "' and date='" + date + "'", null);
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

            //buffalo milk

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Exact text match again: a stored milktype that differs in spacing or
                    // spelling is left out of both the list and the totals.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Keeps the buffalo-milk totals in step with the row query's filter.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='" + "எருமை மாடு" + "' and date='" + date + "'", null);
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


        } else if (ch1_s == 3) {

            //morning session

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // LIKE with % on both sides matches any session text that contains the word
                    // anywhere, unlike the exact equality used for milktype.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Uses the same LIKE pattern as the row query, so the totals cover the same
                    // morning rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "காலை" + "%' " + " and date='" + date + "'", null);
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

            //evening session

            String sort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // Substring match as in the morning branch. A session value containing both
                    // words would appear in both reports.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            } else {

                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk " + "where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'" + "order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // Uses the same LIKE pattern as the row query, so the totals cover the same
                    // evening rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%" + "மாலை" + "%' " + " and date='" + date + "'", null);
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
