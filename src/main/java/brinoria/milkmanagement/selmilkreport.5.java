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
 * Fragment reporting rows of sel_addmilk. Its query results and flags are kept in static fields,
 * so every instance shares them.
 */
public class selmilkreport extends Fragment {
    CardView card_view2;
    SharedPreference sp = new SharedPreference();
    public static SQLiteDatabase milkdb;
    /**
     * c4_s holds the matching rows, c2_s the quantity total and c3_s the amount total. Each report
     * run reassigns them.
     */
    public static Cursor c4_s, c2_s, c3_s;
    public static DecimalFormat format;
    /**
     * Set to 1 or 0 by each report run, according to whether any row matched.
     */
    public static int No_r1_s;
    /**
     * dt11_s holds a dd-MM-yyyy display date.
     */
    public static String dt11_s, dt22_s, my1_s;
    /**
     * Filter selector read by yesterdayrecords: 0 to 4 are handled, and any other value runs no
     * query.
     */
    public static int ch1_s;
    Calendar cal;
    DateFormat dateFormat;
    TextView txt_disp1, seller_address;
    LinearLayout lin_tab;
    int selectedclientid;
    String strclient;

    /**
     * Loads yesterday's sel_addmilk rows under the current filter, client and sort, and shows the
     * date. It then switches between the result views and card_view2 according to whether anything
     * matched.
     */
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year ends, so the first of a month gives the last
        // day of the month before. The day follows the device's default time zone.
        cal.add(Calendar.DATE, -1);
        String date = dateFormat.format(cal.getTime());

        // The date column is matched by plain string equality, so stored dates must use this exact
        // yyyy-MM-dd form. The split turns yyyy-MM-dd into [yyyy, MM, dd], which is rejoined as
        // dd-MM-yyyy for display only.
        String[] datearr = date.split("\\-");
        String change_date = datearr[2] + "-" + datearr[1] + "-" + datearr[0];

        txt_disp1.setText("தேதி : " + change_date);
        // dt11_s keeps the display form, not the query form. dt22_s and my1_s are cleared so no
        // earlier value sits beside this single-day date.
        dt11_s = change_date;
        dt22_s = null;
        my1_s = null;
        // ch1_s picks the filter: 0 none, 1 and 2 an exact milktype, 3 and 4 a session substring.
        // Other values skip every query and leave the views as they were, though the date text and
        // dt11_s are still updated.
        if (ch1_s == 0) {
            // sort is compared with equals, so getString must return non-null here. For example,
            // "2" gives quantity desc and "5" amount asc, and any value outside "0" to "5" falls
            // back to date desc.
            String sort = sp.getString(getActivity(), "sort");
            // When strclient equals this literal, no cid filter is applied and get_valuesall1
            // renders. Any other value filters by selectedclientid and renders with get_values1.
            // strclient must be non-null.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // All rows here share one date, so ordering by date leaves their order within
                    // the day to SQLite. Sort values "0", "1" and any unknown value therefore set
                    // no real order, while "2" to "5" order by quantity or amount.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where date='" + date + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk  where cid = '" + selectedclientid + "' and date='" + date + "' order by date desc", null);
                }
            }
            // The sums run only when at least one row matched. SQL sum over no rows yields NULL
            // rather than zero, so this guard keeps c2_s and c3_s holding a number.
            if (c4_s.getCount() != 0) {
                // No_r1_s records whether the last query matched: 1 for rows, 0 for none.
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // These filters must stay identical to the row query's filters, apart from the
                    // sort, or the totals will disagree with the listed rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + date + "' ", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + date + "' ", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "' ", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date='" + date + "' ", null);
                }
                // An aggregate query without GROUP BY always returns exactly one row, so
                // moveToFirst lands on the total.
                c2_s.moveToFirst();
                c3_s.moveToFirst();

                // card_view2 is hidden whenever rows matched and shown when none did; lin_tab is
                // the reverse.
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    // The cursors are queried and positioned before this render call, which runs
                    // only on a nonempty result.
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
        } else if (ch1_s == 1) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // No space is needed between the closing quote and order, because the quote
                    // ends the literal token for SQLite.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'order by date desc", null);
                }
            }

            // Same guard as the unfiltered branch: totals are queried only when the row cursor is
            // nonempty.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The milktype literal here must match the one in the row query above,
                    // character for character, since equality is exact.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                }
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
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + date + "'", null);
                    c2_s.moveToFirst();
                }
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
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Session uses LIKE with wildcards on both sides, so any session text
                    // containing the literal matches. This is unlike the exact equality used for
                    // milktype.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + date + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The session pattern here must match the row query's pattern, or the totals
                    // cover different rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%'  and date='" + date + "'", null);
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
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                }

            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'order by date desc", null);
                }

            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date='" + date + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%'  and date='" + date + "'", null);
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
