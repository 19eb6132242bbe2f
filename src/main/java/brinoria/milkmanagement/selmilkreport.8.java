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
 * Fragment listing sel_addmilk entries for the current month. The cursors, the flags and the
 * display strings are static, so every instance shares them and the most recent call decides their
 * values.
 */
public class selmilkreport extends Fragment {
    LinearLayout lin_tab;
    SharedPreference sp = new SharedPreference();

    Calendar cal, cal1;
    String strclient;
    int selectedclientid;
    TextView txt_disp1, seller_address;
    /**
     * dt11_s and my1_s carry their Tamil labels, while dt22_s holds only the bare closing date in
     * dd-MM-yyyy.
     */
    public static String dt11_s, dt22_s, my1_s;
    /**
     * No_r1_s is 1 when the last filtered row query returned rows and 0 when it returned none. It
     * is set only when ch1_s is 0 to 4.
     */
    public static int No_r1_s;
    CardView card_view2;
    public static SQLiteDatabase milkdb;
    /**
     * ch1_s picks the filter. 0 applies none, 1 keeps milktype 'பசு மாடு', 2 keeps milktype 'எருமை
     * மாடு', 3 keeps sessions containing 'காலை', and 4 keeps sessions containing 'மாலை'. Any other
     * value runs no query and leaves No_r1_s, the cursors and the view visibility as they were.
     */
    public static int ch1_s;
    public static DecimalFormat format;

    /**
     * dateFormat is reassigned inside currentmonthrecords. After a call it holds the yyyy-MMM-dd
     * pattern, not yyyy-MM-dd.
     */
    DateFormat dateFormat;

    /**
     * c4_s holds the listed rows, c2_s the sum of quantity and c3_s the sum of amount. Each call
     * that finds rows replaces all three with new cursors.
     */
    public static Cursor c4_s;
    public static Cursor c2_s;
    public static Cursor c3_s;



    /**
     * Builds the month-to-date report: rows from the 1st of the current month up to today, both
     * ends inclusive, filtered by ch1_s and by client, and ordered by the saved "sort" preference.
     * When ch1_s is 0 to 4, strclient must be non-null, because it is compared with equals before
     * any query runs.
     */
    public void currentmonthrecords() {


        cal = Calendar.getInstance();
        String strfromdb;
        String strstartdate;
        String strdisplay;
        String displayString = "";
        // The queries compare date as text. Both bounds must therefore stay zero-padded
        // yyyy-MM-dd, where string order matches calendar order: "YYYY-MM-09" sorts before
        // "YYYY-MM-10". The range only selects correctly if stored dates use the same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // strfromdb is the first day of the current month in yyyy-MM-dd and is the lower bound of
        // every query.
        strfromdb = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        // Despite its name, strstartdate holds today's date and is the upper bound of every query
        // below.
        strstartdate = (dateFormat = new SimpleDateFormat("yyyy-MM-dd")).format(cal1.getTime());
        // The MMM pattern gives the month as text in the default locale. That text, found at index
        // 1 after the split, is what the header shows.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        //month
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // cal is still on day 1 here, so the day part of strdisplay is always "01".
        strdisplay = dateFormat.format(cal.getTime());
        // Splitting on "-" gives year, month text and day in that order.
        String[] separateday = strdisplay.split("\\-");
        String date, month, year, startdate, enddate;
        date = separateday[2];
        month = separateday[1];
        year = separateday[0];
        //start date
        String[] separatefrom = strfromdb.split("\\-");
        // This reorders to dd-MM-yyyy for display only, so "YYYY-MM-01" becomes "01-MM-YYYY". The
        // queries keep using strfromdb in yyyy-MM-dd.
        startdate = separatefrom[2] + "-" + separatefrom[1] + "-" + separatefrom[0];
        //end date
        String[] separateenddate = strstartdate.split("\\-");
        // This is the same reordering for today's date, giving the closing date shown in the
        // header.
        enddate = separateenddate[2] + "-" + separateenddate[1] + "-" + separateenddate[0];
        //print yearmonth
        my1_s = "மாதம்: " + month;
        dt11_s = "தேதி    : " + startdate;
        dt22_s = enddate;
        displayString = "மாதம் : " + month + "\nதேதி    : " + startdate + "  முதல்  " + enddate + " வரை";

        // The header is written before any query runs. It therefore updates even when no rows
        // match or ch1_s is outside 0 to 4.
        txt_disp1.setText(displayString);
        //report type selects the filter
        if (ch1_s == 0) {

            // records from db
            String sortby = sp.getString(getActivity(), "sort");

            // "அனைத்தும்" means every client, and no cid condition is added. Any other strclient
            // filters by selectedclientid, which must belong to that client.
            if (strclient.equals("அனைத்தும்")) {

                // Sort codes from the "sort" preference are "0" date newest first, "1" date oldest
                // first, "2"/"3" quantity high/low, and "4"/"5" amount high/low. Any other value
                // falls back to date newest first. This mapping is repeated in all ten chains in
                // this method, so a new code has to be added to each of them.
                if (sortby.equals("0")) {


                    // Every query is assembled as a string with the two bounds quoted, so the
                    // quotes around strfromdb and strstartdate have to stay in place for the
                    // comparison to be textual.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by date desc", null);
                } else if (sortby.equals("1")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by date asc", null);
                } else if (sortby.equals("2")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by quantity desc", null);
                } else if (sortby.equals("3")) {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by amount asc", null);
                } else {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" +
                            strfromdb + "'and date<='" + strstartdate + "'order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {

                    // cid is compared with selectedclientid written as a quoted literal. The same
                    // form is used for the sums, so the list and the totals filter identically.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'order by date desc", null);

                }
            }

            // Totals are queried only when at least one row matched. On an empty result, c2_s and
            // c3_s keep whatever the previous call left in them.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                    // The totals use the same WHERE conditions as the row query, so they always
                    // agree with the listed rows. ORDER BY is left out because each sum returns a
                    // single row.
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                // A new cursor starts before its first row, so each one is moved onto it before
                // reading. The sum queries always return exactly one row.
                c3_s.moveToFirst();
                c4_s.moveToFirst();

                // Rows were found, so the empty-state card is hidden before the table is filled
                // and shown.
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // No rows matched. No_r1_s is set to 0 to flag the empty result, the table is
                // hidden, and card_view2 is shown instead.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {

            // records from db

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    // The milktype test is exact equality, so a stored value must match 'பசு மாடு'
                    // character for character, including the space.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {


                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                }
            }

            // The flow here matches the unfiltered case: totals are fetched only when rows exist,
            // cursors are moved to their first row, and then the views are switched.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='பசு மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                }

                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 2) {

            // records from db


            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                }

            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                } else if (sortby.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='"
                            + strfromdb + "'and date<='" + strstartdate + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid +
                            "' and milktype='எருமை மாடு' and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                }
                // move cursor to head
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 3) {

            // records from db

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    // LIKE '%காலை%' matches any session text that contains the word, not only an
                    // exact value. The sum queries use the same pattern, so the totals cover the
                    // same rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                }
            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                }
            }

            // The morning-session case computes its totals with the same LIKE pattern as its row
            // query, so a session value containing both words counts in both the 3 and 4 reports.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where" +
                            " session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where" +
                            " session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" +
                            selectedclientid + "' and session like '%காலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                }
                // move cursor to head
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
        }  else if (ch1_s == 4) {

            String sortby = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" +
                            strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);
                }
            } else {

                if (sortby.equals("0")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                } else if (sortby.equals("1")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date asc", null);
                } else if (sortby.equals("2")) {

                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity desc", null);
                } else if (sortby.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by quantity asc", null);
                } else if (sortby.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount desc", null);
                } else if (sortby.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid +
                            "' and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "' order by date desc", null);

                }
            }

            // The evening-session case follows the same rules as the morning one, with 'மாலை' as
            // the pattern.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where" +
                            " session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where" +
                            " session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                } else {
                    //sum of quantity and amount
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" +
                            " and session like '%மாலை%'  and date>='" + strfromdb + "'and date<='" + strstartdate + "'", null);
                }
                // move cursor to head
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
