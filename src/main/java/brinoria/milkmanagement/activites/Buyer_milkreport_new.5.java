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
 * Fragment for the buyer milk report. The database handle, filter code, cursors, date strings and
 * result flag are static, so every instance shares one set and each load overwrites them.
 */
public class Buyer_milkreport_new extends Fragment {

    public static SQLiteDatabase milkdb;
    public static DecimalFormat format;
    /**
     * Filter code read by yesterdayrecords, from 0 to 4.
     */
    public static int ch1;
    SharedPreference sp = new SharedPreference();
    CardView card_view2;
    LinearLayout lin_tab;
    TextView txt_disp1, seller_address;
    DateFormat dateFormat;
    Calendar cal;
    /**
     * dt11 is the displayed date of the last load. dt22 and my1 are cleared by the one-day report.
     */
    public static String dt11, dt22, my1;
    /**
     * c44 holds the matching rows of the last load, c22 their quantity total and c33 their amount
     * total. c44 is replaced on every load whose ch1 is 0 to 4, and c22 and c33 only when rows
     * were found.
     */
    public static Cursor c44, c22, c33;
    /**
     * 1 when the last load found rows, 0 when it found none.
     */
    public static int No_r1;
    int selectedclientid;
    String strclient;

    // Loads yesterday's purchase records for the current filter (ch1) and sort order.
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Yesterday comes from the device clock and default time zone. Calendar.add rolls across
        // month and year ends, so the first day of a month yields the last day of the one before.
        cal.add(Calendar.DATE, -1);
        // The queries match the date column with '=' against this yyyy-MM-dd text, so stored dates
        // must use the same zero-padded form. A row saved with a one-digit month or day would not
        // match.
        String ydate = dateFormat.format(cal.getTime());
        String mDate[] = ydate.split("\\-");
        // Splitting on '-' gives year, month and day. Rejoining them in reverse turns yyyy-MM-dd
        // into dd-MM-yyyy, and that form is for display only. Every query below formats cal again,
        // so the queries still use yyyy-MM-dd.
        ydate = mDate[2] + "-" + mDate[1] + "-" + mDate[0];
        txt_disp1.setText("Date : " + ydate);
        // dt11 holds the dd-MM-yyyy display form, not the yyyy-MM-dd form used in the queries.
        dt11 = ydate;
        // Only dt11 is set for this report. dt22 and my1 are cleared to null, so the static fields
        // describe a single day.
        dt22 = null;
        my1 = null;

        // ch1 selects the filter: 0 is none, 1 is milktype 'Cow', 2 is milktype 'Buffalo', 3 is
        // session 'Morning' and 4 is session 'Evening'. Any other value matches no branch. In that
        // case c44, c22, c33, No_r1 and the views stay as they were, and only the date label,
        // dt11, dt22 and my1 change.
        if (ch1 == 0) {
            // The sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc,
            // "4" amount desc and "5" amount asc. Any other value falls back to date desc. The
            // code is read on every call, so a changed preference takes effect on the next load.
            String sort = sp.getString(getActivity(), "sort");
            // "All" means every client and adds no cid filter. Any other value filters on
            // selectedclientid, which must then hold the cid of the chosen client.
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by amount asc", null);
                } else {
                    // An unknown sort code is treated like "0", ordered by date descending.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                }
            } else {
                // Same six orderings as above, with the extra cid condition for the selected
                // client.
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' order by date desc", null);
                }
            }
            // Totals are queried only when at least one row matched. In SQLite sum() over no rows
            // returns NULL rather than 0, so an empty day would otherwise yield a NULL total.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // The totals repeat the WHERE clause of c44 without its ORDER BY, because each
                    // total is a single row. When a filter changes, change it in both places, or
                    // the totals will no longer match the listed rows.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + dateFormat.format(cal.getTime()) + "' ", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + dateFormat.format(cal.getTime()) + "' ", null);

                } else {
                    // The client's totals carry the same cid condition as its row query.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' ", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + dateFormat.format(cal.getTime()) + "' ", null);
                }
                // Each aggregate query returns exactly one row, and a new cursor starts before it.
                // Both cursors are moved onto that row before get_valuesall1 or get_values1 is
                // called.
                c22.moveToFirst();
                c33.moveToFirst();
                // The empty-state card is hidden before the values are filled in, and the table is
                // shown afterwards. As a result, only one of card_view2 and lin_tab is visible
                // after a load.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // No result for this filter and day. The table and seller_address are hidden and
                // the empty-state card is shown. c22 and c33 are not queried on this path.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                // seller_address is hidden together with the table whenever the day has no
                // matching rows.
                seller_address.setVisibility(View.GONE);

            }
        } else if (ch1 == 1) {
            // Same flow as the ch1 == 0 branch, limited to milktype 'Cow'. The filter appears in
            // the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    // The closing quote ends the date literal, so SQLite parses 'order by' here
                    // even without a space before it. Keep a separator if the quoting is changed.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Cow rows of that day, in line with the rows listed
                    // in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                }
                c33.moveToFirst();
                // c44 also starts before its first row. This puts it on the first record ahead of
                // get_valuesall1 or get_values1.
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
            // Same flow as the ch1 == 0 branch, limited to milktype 'Buffalo'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Buffalo rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c22.moveToFirst();
                }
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
            // Same flow as the ch1 == 0 branch, limited to session 'Morning'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Morning rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + dateFormat.format(cal.getTime()) + "'", null);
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
            // Same flow as the ch1 == 0 branch, limited to session 'Evening'. The filter appears
            // in the row query and in both totals.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals cover only Evening rows of that day, in line with the rows
                    // listed in c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + dateFormat.format(cal.getTime()) + "'", null);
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
