package brinoria.milkmanagement.activites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that lists buy_addmilk rows for a chosen date range. Its cursors, range and flags are
 * public static, so every instance and any other class reading them sees whatever the latest
 * datebw call left there.
 */
public class Buyer_milkreport_new extends Fragment {

    TextView txt_disp1, txt_getdate1, txt_getdate2, seller_address;
    LinearLayout lin_tab;
    /**
     * selectedclientid only takes part in the queries when strclient is not "All".
     */
    int flg_d, selectedclientid;
    public static int ch1, No_r1;
    /**
     * milkdb must already be open before datebw runs; this class only reads from it.
     */
    public static SQLiteDatabase milkdb;
    String strclient;
    public static String dt11, dt22, my1;
    /**
     * c44 holds the listed rows, c22 the single sum(quantity) row and c33 the single sum(amount)
     * row. Each successful query replaces the earlier cursor in the field.
     */
    public static Cursor c44, c22, c33;
    SharedPreference sp = new SharedPreference();
    CardView card_view2;

    /**
     * Rebuilds the buy_addmilk listing for the range between the two date labels, narrowed by ch1,
     * by the client choice and by the stored "sort" preference. ch1 picks the filter: 0 adds none,
     * 1 adds milktype Cow, 2 milktype Buffalo, 3 session Morning, 4 session Evening. Any other ch1
     * still updates dt11, dt22, my1, txt_disp1 and flg_d, but it runs no query and leaves every
     * view and cursor as it was.
     */
    public void datebw() {

        // dates are shown as day-month-year and stored as year-month-day
        String[] dateparts = txt_getdate1.getText().toString().split("\\-");
        // Both labels must hold day, month and year separated by hyphens. With fewer than two
        // hyphens, the index 2 lookup throws ArrayIndexOutOfBoundsException before any query runs.
        String day = dateparts[0];
        String month = dateparts[1];
        String year = dateparts[2];
        // Reordering lets SQLite compare dates as plain text: "dd-mm-yyyy" becomes "yyyy-mm-dd".
        // Text order matches calendar order only while day and month always have two digits; a
        // month of "9" would sort after "10" because '9' is greater than '1'.
        String fdate = year + "-" + month + "-" + day;

        String[] dateparts1 = txt_getdate2.getText().toString().split("\\-");
        String day1 = dateparts1[0];
        String month1 = dateparts1[1];
        String year1 = dateparts1[2];
        // The range is inclusive at both ends, so a start equal to the end lists that single day.
        // A start later than the end lists nothing and takes the empty branch.
        String tdate = year1 + "-" + month1 + "-" + day1;

        // dt11 and dt22 keep the converted range after this call for any reader of the static
        // fields. my1 is cleared every time a date range is applied.
        dt11 = fdate;
        dt22 = tdate;
        my1 = null;
        // txt_disp1 is emptied on every call, whether or not a query runs.
        txt_disp1.setText("");
        // flg_d is set before the ch1 check, so it is 1 even when ch1 matches no branch.
        flg_d = 1;
        if (ch1 == 0) {

            // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
            // amount desc and "5" amount asc. Any other value falls back to date desc. The same
            // mapping repeats in every ch1 branch, so a new code has to be added to all ten
            // chains.
            String internalsort = sp.getString(getActivity(), "sort");

            // strclient must be non-null here, since equals is called on it. "All" drops the cid
            // condition; any other value restricts rows to selectedclientid.
            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);

            }


            // Totals are only queried when the listing has rows. After an empty result, c22 and
            // c33 still hold whatever cursors an earlier call left in them.
            if (c44.getCount() != 0) {

                // No_r1 is 1 when the last query found rows and 0 when it found none. It is left
                // unchanged when ch1 matches no branch.
                No_r1 = 1;

                // The sum queries reuse the listing's where clause without the order by, so the
                // totals cover exactly the listed rows. An aggregate without group by always
                // returns one row, so moveToFirst on c22 and c33 finds a row; sum gives null there
                // only if every summed value is null.
                if (strclient.equals("All")) {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where " + "date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where " + "date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);
                }

                // A new cursor sits before its first row, so all three are moved onto their first
                // row before get_valuesall1 or get_values1 runs.
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                // Rows found hides card_view2 and shows lin_tab; the empty branch does the
                // opposite. Each ch1 branch repeats this pair.
                card_view2.setVisibility(View.GONE);

                // The same "All" test that chose the queries picks the display routine, so
                // get_valuesall1 only runs after the unfiltered queries and get_values1 only after
                // the cid ones.
                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // The empty branch also hides seller_address. No path in this method shows it
                // again, so it stays hidden after a later range finds rows.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 1) {

            // Same steps as ch1 0, with milktype='Cow' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and   milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            // From here the flow matches ch1 0: totals only when rows exist, cursors moved to
            // their first row, then the views swapped.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {

                    get_valuesall1();
                } else
                    get_values1();


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {

            // Same steps as ch1 0, with milktype='Buffalo' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                } else {

                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);

                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date>='" + fdate + "'and date<='" + tdate + "'", null);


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

            // Same steps as ch1 0, with session='Morning' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='"+selectedclientid+"' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='"+selectedclientid+"' and  session='Morning' and date>='" + fdate + "'and date<='" + tdate + "'", null);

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

            // Same steps as ch1 0, with session='Evening' added to both the listing and the two
            // totals.
            String internalsort = sp.getString(getActivity(), "sort");

            if (strclient.equals("All")) {
                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

            } else {

                if (internalsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (internalsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (internalsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (internalsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (internalsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (internalsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if (strclient.equals("All")) {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    // get total Quantity
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    // Get Total Amount
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date>='" + fdate + "'and date<='" + tdate + "'", null);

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
