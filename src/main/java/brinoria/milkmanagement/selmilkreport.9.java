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
 * Fragment that builds the current-year report from the sel_addmilk table. It covers the first of
 * January through today and is narrowed by ch1_s, strclient and the stored "sort" preference.
 */
public class selmilkreport extends Fragment {
    /**
     * Source of the "sort" preference, which is read again on every call to currentyearrecords.
     */
    SharedPreference sp = new SharedPreference();
    Calendar cal, cal1;
    int selectedclientid;
    String strclient;
    TextView txt_disp1;
    TextView seller_address;
    LinearLayout lin_tab;
    CardView card_view2;
    DateFormat dateFormat;
    public static DecimalFormat format;
    /**
     * Header texts set by currentyearrecords. Being static, they hold the values of the last
     * report built by any instance.
     */
    public static String my1_s;
    public static String dt11_s;
    public static String dt22_s;
    /**
     * Filter selector: 0 covers all rows, 1 and 2 match an exact milktype value, and 3 and 4 match
     * a session value with LIKE. Any other value runs no branch, so the cursors, flags and views
     * keep what the previous call left.
     */
    public static int ch1_s;
    /**
     * Set to 1 after a report with rows and to 0 after an empty one. It is unchanged when ch1_s is
     * outside 0 to 4.
     */
    public static int No_r1_s;

    /**
     * c4_s holds the report rows, c2_s the single-row sum(quantity) and c3_s the single-row
     * sum(amount). All three are reassigned on every report with rows, and c2_s and c3_s keep
     * their earlier cursors when the report is empty.
     */
    public static Cursor c4_s;
    public static Cursor c2_s;
    public static Cursor c3_s;

    /**
     * Must be open before currentyearrecords runs, because every query goes through it.
     */
    public static SQLiteDatabase milkdb;

    /**
     * Queries the current year to date and shows either the table or the empty card.
     * Preconditions: milkdb, strclient, txt_disp1, lin_tab, card_view2 and seller_address are set,
     * and the fragment is attached so getActivity() can read the preference.
     */
    public void currentyearrecords() {
        // Starts from the current time in the default time zone. Only the day and month are reset
        // below, and the format drops the time of day.
        cal = Calendar.getInstance();
        // The bounds are yyyy-MM-dd text, so the >= and <= tests in SQL are plain string
        // comparisons. They follow date order only while the date column is stored in this same
        // zero-padded form.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // get the first day of the year
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, 0);// january
        // Inclusive lower bound of every query below.
        String firstDateOfCurrentYear = dateFormat.format(cal.getTime());

        // get today's date
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is today, not the end of the year, so rows dated later this year are
        // left out. Both bounds are inclusive.
        String lastDateOfCurrentYear = dateFormat.format(cal1.getTime());

        // MMM gives a month name in the default locale. Only split[0], the four-digit year, is
        // used, and it stays at index 0 even if the month name contains a dash.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // cal still holds the first of January here, so s4 is the current year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String s1 = dateFormat.format(cal.getTime());
        String split[] = s1.split("\\-");
        String s3 = split[2];
        String s2 = split[1];
        String s4 = split[0];

        String f1 = firstDateOfCurrentYear;
        String splitf1[] = f1.split("\\-");
        // Reverses yyyy-MM-dd into dd-MM-yyyy for display only; for example "yyyy-01-01" becomes
        // "01-01-yyyy". The queries keep the unreversed strings.
        f1 = splitf1[2] + "-" + splitf1[1] + "-" + splitf1[0];

        String f3 = lastDateOfCurrentYear;
        String splitf3[] = f3.split("\\-");
        f3 = splitf3[2] + "-" + splitf3[1] + "-" + splitf3[0];

        // Static copies of the header: the year label, the start-date label and the bare end date.
        my1_s = "வருடம் : " + s4;
        dt11_s = "தேதி : " + f1;
        dt22_s = f3;

        // The on-screen range uses the reversed dd-MM-yyyy strings, not the query bounds.
        txt_disp1.setText("வருடம் :" + s4 + "\n" + "தேதி : " + f1 + "  முதல்  " + f3 + " வரை");

        // Every branch follows the same pattern. It picks a row query by sort, runs the two sum
        // queries only when rows exist, then switches the views.
        if (ch1_s == 0) {//all

            // Values "0" to "5" pick date, quantity or amount, each first descending and then
            // ascending. Any other value falls back to newest date first.
            String sort = sp.getString(getActivity(), "sort");
            // strclient must equal this fixed label exactly to report every client. Any other
            // value restricts rows to selectedclientid.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // No space is needed before "and" or "order", because the closing quote of the
                    // date literal already ends the token. If the quotes around a value were
                    // removed, a space would have to be added.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);

                }
            } else {  //for particular client
                if (sort.equals("0")) { //newest first
                    // selectedclientid is inserted between quotes, so it is compared with cid as a
                    // text literal.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) { //oldest first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) { //highest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {//lowest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {  //lowest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else   //default
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
            }
            // The sums are computed only when rows exist, so an empty period never reaches the sum
            // queries. On an empty report, c2_s and c3_s still point at whatever an earlier call
            // left.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The totals use the same filters as the row query but no ORDER BY. Any change
                    // to a WHERE clause above must be repeated here, or the totals will not match
                    // the listed rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);

                }
                // Each cursor starts before its first row. Moving all three here leaves the sum
                // cursors on their only row and c4_s on the first listed row before the values are
                // read.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // The empty card and the table are shown in turn, never together.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    // The same strclient test picks the value routine, so it always matches the
                    // query that filled the cursors.
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                // seller_address is only made visible here; the empty branch leaves it as it was.
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // For an empty result the table is hidden and the card is shown in its place.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) { //poosu maadu

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // milktype is matched exactly, so rows whose value differs in spacing or
                    // spelling are left out.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // The client filter is combined with the milktype filter. Both must also
                    // appear in the sum queries below.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Same filters as the row query above, without ordering.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='பசு மாடு' and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);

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
        } else if (ch1_s == 2) {//erumai maadu

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Same layout as the ch1_s == 1 branch, with a different exact milktype value.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {//newest to oldest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {//oldest to newest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {//highest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) { //lowest qty first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt first
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + "and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);

                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and milktype='எருமை மாடு'" + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);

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
        } else if (ch1_s == 3) {//kaalai

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) {
                    // session is matched with LIKE and wildcards on both sides, so any session
                    // text containing this word is included.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);

                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);

                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);

                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);

                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);

                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);

                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Keep the LIKE pattern identical to the row query so the totals cover the
                    // same rows.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%காலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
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
        } else if (ch1_s == 4) { //maalai
            // Mirrors the ch1_s == 3 branch with a different session pattern. The row and sum
            // queries must keep the same pattern.
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {

                if (sort.equals("0")) { //newest to older
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) { //oldest to newest
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) { // highest qty
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) { // lowest qty
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {//highest amt
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {//lowest amt
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'" + "order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // Same filters as the row query above, without ordering.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "'" + " and session like '%மாலை%' " + " and date>='" + firstDateOfCurrentYear + "'" + "and date<='" + lastDateOfCurrentYear + "'", null);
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
