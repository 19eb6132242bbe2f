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
 * Fragment that lists and totals rows of sel_addmilk for the previous calendar month. The filter
 * comes from ch1 and strclient, and the order comes from the stored "sort" preference. The results
 * are shown in lin_tab, and card_view2 is shown instead when nothing matches.
 */
public class selmilkreport extends Fragment {

    /**
     * Wrapper used only to read the "sort" key, which picks the ORDER BY clause of the listing
     * query.
     */
    SharedPreference sp = new SharedPreference();
    CardView card_view2;
    TextView seller_address,  txt_disp1;
    /**
     * Shared static handle. It must already be open before lastmonthrecords() runs, because every
     * query goes through it.
     */
    public static SQLiteDatabase milkdb;
    public static DecimalFormat format;
    int selectedclientid;
    String strclient;
    /**
     * Filter selector. 0 is no extra filter, 1 and 2 are exact milktype matches, and 3 and 4 are
     * substring matches on session. Any other value runs no query, leaving only the header text
     * and the static strings updated.
     */
    public static int ch1;
    LinearLayout lin_tab;
    /**
     * Set to 1 when the last listing had rows and to 0 when it was empty. It is left untouched
     * when ch1 is outside 0 to 4.
     */
    public static int No_r1;
    Cursor c33, c44, c22;

    /**
     * Header pieces kept in statics so they outlive the call. dt22 holds the bare end date with no
     * label, unlike my1 and dt11.
     */
    public static String my1, dt11, dt22;
    Calendar cal;
    DateFormat dateFormat;

    /**
     * Builds the previous month's range, writes the header, then runs the listing query and, only
     * if it has rows, the two total queries. strclient must be non-null, because every branch
     * calls equals on it. selectedclientid is used only when strclient is not the all-clients
     * value.
     */
    public void lastmonthrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The month is stepped back before the day is set to 1. If add() lands past the end of a
        // shorter month, the Calendar clamps it to that month's last day, and setting day 1
        // afterwards still yields the 1st of the previous month.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = dateFormat.format(cal.getTime());
        // getActualMaximum reads the length of the month now held in cal, so the end date is 28,
        // 29, 30 or 31 as that month and year require.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Both bounds are yyyy-MM-dd with zero-padded fields, ordered from largest to smallest.
        // The plain text comparisons in the queries therefore order the same way as the calendar.
        // Both bounds are inclusive.
        String endDate = dateFormat.format(cal.getTime());
        // MMM gives the abbreviated month name in the device's default locale. After splitting on
        // "-", index 1 is that name, index 0 the year and index 2 the day.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // The day is reset to 1 only for this formatted string. Only the month name from it
        // reaches the header.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String date = dateFormat.format(cal.getTime());
        String date1[] = date.split("\\-");
        String day = date1[2];
        String months = date1[1];
        String year = date1[0];

        // queries keep yyyy-MM-dd, the display uses dd-MM-yyyy
        String slfromdate[] = startDate.split("\\-");
        // Reverses yyyy-MM-dd field by field into dd-MM-yyyy for display. The query bounds keep
        // their original order.
        String displayFromDate = slfromdate[2] + "-" + slfromdate[1] + "-" + slfromdate[0];

        String sltodate[] = endDate.split("\\-");
        String displayToDate = sltodate[2] + "-" + sltodate[1] + "-" + sltodate[0];

        // Header text is written before any query runs, so it updates even when ch1 matches no
        // branch or the listing comes back empty.
        String str = "Month : " + months + "\nDate    : " + displayFromDate + " To " + displayToDate;

        txt_disp1.setText(str);

        my1 = "Month : " + months;
        dt11 = "Date    : " + displayFromDate;
        dt22 = displayToDate;

        // All five branches share one shape. They choose the listing query by client and sort key,
        // check its row count, and only then run the quantity and amount sums with the same WHERE
        // clause and no ORDER BY.
        if (ch1 == 0) {
            // Read fresh on every call, so a changed sort preference takes effect on the next call
            // without rebuilding the fragment.
            String sortKey = sp.getString(getActivity(), "sort");


            // This literal acts as the all-clients choice. When it matches, the cid condition is
            // dropped from every query in the branch.
            if (strclient.equals("அனைத்தும்")) {
                // Sort key mapping: "0" is date descending, "1" date ascending, "2" and "3"
                // quantity descending and ascending, "4" and "5" amount descending and ascending.
                // Any other value falls back to date descending, the same as "0".
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {

                // The per-client variants add cid = selectedclientid ahead of the date range and
                // otherwise match the all-clients queries clause for clause.
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            }
            // The sums run only when the listing has rows, so the totals always describe a
            // non-empty set. An empty listing skips them and leaves c22 and c33 holding whatever
            // an earlier call assigned.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // c22 and c33 each return a single aggregate row whose column 0 holds the
                    // total.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
                // All three cursors are placed on their first row before the rendering call below.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // card_view2 and lin_tab are shown in opposite states. The card is visible only
                // when the listing is empty, and the table and seller_address only when it has
                // rows.
                card_view2.setVisibility(View.GONE);


                // The all-clients view and the single-client view are rendered by separate
                // methods. The choice follows the same strclient test that shaped the queries.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 records the empty result, and the visibility below swaps to the
                // empty-state card.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) {
            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    // The milktype comparison is exact equality, so stored values must match this
                    // literal character for character, including the space.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }
            } else {
                get_values1();
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // The row count check, the sums and the visibility handling mirror the ch1 == 0
            // branch, with the milktype condition kept in the sum queries too.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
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

        } else if (ch1 == 2) {
            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    // SQLite matches column names case-insensitively, so Quantity here orders by
                    // the same column as quantity elsewhere.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {

                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by Quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // Totals use the same milktype and date conditions as the listing, so they agree with
            // the rows shown.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                }
                c22.moveToFirst();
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
        } else if (ch1 == 3) {

            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            } else {

                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            }
            // The sum queries repeat the LIKE pattern so the totals cover exactly the rows the
            // listing returned.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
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

            String sortKey = sp.getString(getActivity(), "sort");


            if (strclient.equals("அனைத்தும்")) {
                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);

                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);

                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }

            } else {


                if (sortKey.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

                } else if (sortKey.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);


                } else if (sortKey.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);


                } else if (sortKey.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);

                } else if (sortKey.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);

                } else if (sortKey.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);

                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
                }


            }
            // Same empty and non-empty handling as the other branches. No_r1 and the three views
            // are set together on both paths.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);


                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + startDate + "'and date<='" + endDate + "'", null);

                }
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
