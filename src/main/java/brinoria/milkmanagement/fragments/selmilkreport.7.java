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
 * Fragment that lists sel_addmilk entries for the last seven days. It can filter by client, by
 * milktype or by session, sorts by a stored preference and shows quantity and amount totals.
 */
public class selmilkreport extends Fragment {

    /**
     * These fields are static, so every instance of this fragment shares them and they can be read
     * without an instance.
     */
    public static String my1,dt11,dt22;
    /**
     * ch1 is read through the class name below, so whatever sets it before this method runs
     * decides the filter.
     */
    public static int No_r1,ch1;
    public static SQLiteDatabase milkdb;
    int selectedclientid;
    TextView txt_disp1,seller_address;
    public static DecimalFormat format;
    /**
     * c44 holds the listed rows, c22 the quantity total and c33 the amount total. Each call
     * replaces them with new cursors.
     */
    Cursor c44,c22,c33;
    String strclient;
    LinearLayout lin_tab;
    CardView card_view2;
    Calendar cal,cal1;
    DateFormat dateFormat;
    SharedPreference sp = new SharedPreference();

    /**
     * Builds the seven-day date range, sets the date label, queries the rows and totals for the
     * current ch1, strclient and sort, and switches between the table and the no-data card.
     * milkdb, txt_disp1, card_view2, lin_tab, seller_address and strclient must be set before this
     * runs.
     */
    public void lastsevenrecords() {

        // Range: from seven days ago up to yesterday
        cal = Calendar.getInstance();
        // Zero-padded year-month-day strings sort the same way as the dates they name. The plain
        // string comparisons on the date column below rely on that, so they only work if the
        // stored dates use this same pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add carries across month and year boundaries, so going back seven days from
        // early in a month still gives a valid earlier date.
        cal.add(Calendar.DATE, -7);
        String  sevendaysdate = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // The queries use both bounds inclusively with >= and <=. The window is therefore seven
        // calendar days, from today minus 7 through today minus 1, and today's entries never
        // appear.
        cal1.add(Calendar.DATE, -1);
        String  lastday = dateFormat.format(cal1.getTime());

        String from = sevendaysdate;
        // The yyyy-MM-dd string is split on "-" and reassembled in reverse, so index 2 (day) comes
        // first. The label then reads dd-MM-yyyy, while the queries keep the original strings.
        String str[] = from.split("\\-");
        String s1=str[2]+"-"+str[1]+"-"+str[0];

        String to = lastday;
        String str1[] = to.split("\\-");
        String s2=str1[2]+"-"+str1[1]+"-"+str1[0];

        txt_disp1.setText("Date : "+s1+"  To  "+s2);
        // dt11 keeps the "Date : " prefix but dt22 holds only the end date, matching the two
        // halves of the label text.
        dt11 = "Date : "+s1;
        dt22 = s2;
        // my1 is reset to null on every call to this method.
        my1 = null;

        // ch1 picks the extra filter. 0 adds none, 1 and 2 match milktype exactly against their
        // literals, and 3 and 4 match session by substring. For any other value no branch runs, so
        // the cursors, No_r1 and view visibility keep their previous state. The date label and
        // dt11/dt22 above are still updated.
        if (selmilkreport.ch1 == 0) {
            // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
            // amount desc and "5" amount asc. Any other value falls back to date desc, the same as
            // "0".
            String sort=sp.getString(getActivity(), "sort");

            // The literal "அனைத்தும்" selects the queries without a cid condition. Any other
            // strclient value filters on selectedclientid. equals is called on strclient and on
            // sort, so both must be non-null here.
            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    // The closing quote of each date literal separates it from the following "and"
                    // or "order by", so SQLite parses the query even without a space there.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }
            }else {
                if(sort.equals("0")){
                    // The client id is compared as a quoted text literal, not as a bare number.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "' order by date desc", null);
                }
            }

            // The sum queries and the rendering run only when the listing query returned rows. An
            // empty result just switches the views to the no-data layout.
            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("அனைத்தும்")){
                    // Each sum query repeats the listing query's WHERE clause without its ORDER
                    // BY, so the totals cover exactly the rows listed. An aggregate without GROUP
                    // BY always returns one row, so moveToFirst on c22 and c33 always lands on a
                    // row.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                // Cursors from rawQuery start before the first row. All three are moved onto their
                // first row before get_valuesall1 or get_values1 is called.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The table and seller_address are shown and card_view2 hidden only when rows
                // exist. The empty branch sets the reverse, so each call replaces whatever the
                // previous call left visible.
                card_view2.setVisibility(View.GONE);

                // This repeats the strclient test used to build the queries. The all-clients
                // queries always go to get_valuesall1 and the per-client ones to get_values1.
                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1 is 0 when the chosen range and filter matched no rows and 1 otherwise.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (selmilkreport.ch1 == 1) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='பசு மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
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
        } else if (selmilkreport.ch1 == 2) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and milktype='எருமை மாடு' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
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
        } else if (selmilkreport.ch1 == 3) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    // LIKE with % on both sides matches the word anywhere in session, not only an
                    // exact value. A session text that holds both words would appear under ch1 3
                    // and under ch1 4.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%காலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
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
        } else if (selmilkreport.ch1 == 4) {
            String sort=sp.getString(getActivity(), "sort");

            if(strclient.equals("அனைத்தும்")){
                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }else {

                if(sort.equals("0")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }else  if(sort.equals("1")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date asc", null);
                }else  if(sort.equals("2")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity desc", null);
                }else  if(sort.equals("3")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by quantity asc", null);
                }else  if(sort.equals("4")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount desc", null);
                }else  if(sort.equals("5")){
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by amount asc", null);
                }else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if(strclient.equals("அனைத்தும்")){
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='"+sevendaysdate+"'and date<='"+lastday+"'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '"+selectedclientid+"' and session like '%மாலை%' and date>='" + sevendaysdate + "'and date<='" + lastday + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                if(strclient.equals("அனைத்தும்")){
                    get_valuesall1();
                }else {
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
