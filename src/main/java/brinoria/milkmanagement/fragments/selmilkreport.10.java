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
 * A fragment reporting on sel_addmilk. Its queries and view updates rely on the static milkdb and
 * ch1 and on the view fields being assigned before use.
 */
public class selmilkreport extends Fragment {
    public static int No_r1;
    public static int ch1;
    public static String dt11;
    public static String dt22;
    public static DecimalFormat format;
    /**
     * milkdb must be open before this method runs. It is static, so every instance of this class
     * uses the same handle.
     */
    public static SQLiteDatabase milkdb;
    public static String my1;
    /**
     * c44 holds the listed rows, c22 the quantity total and c33 the amount total. Each run
     * replaces all three.
     */
    Cursor c22;
    Cursor c33;
    Cursor c44;
    Calendar cal;
    Calendar cal1;
    CardView card_view2;
    DateFormat dateFormat;
    LinearLayout lin_tab;
    int selectedclientid;
    TextView seller_address;
    String strclient;
    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();

    // Loads the records from 1 January of this year up to today for the chosen filter and sort order.
    public void currentyearrecords() {
        // Calendar.getInstance uses the device's default time zone, so both "today" and the year
        // are local to the device.
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The day is set before the month, and January has 31 days, so the result is 1 January of
        // the current year whatever today's day is. The time of day stays, but the pattern drops
        // it.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, 0);
        // The range bounds are compared as text against the date column. This works only because
        // yyyy-MM-dd is zero-padded and year-first, so string order matches calendar order. Stored
        // dates must use this same format or they fall outside the range.
        String janFromDate = (dateFormat.format(cal.getTime()));

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todaysDate = (dateFormat.format(cal1.getTime()));

        // MMM gives a month name that depends on the default locale. The year is read from index
        // 0, ahead of that name, so its position does not depend on how the month is spelled.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String dateString = dateFormat.format(cal.getTime());
        String[] dateParts = dateString.split("\\-");
        String day = dateParts[2];
        String monthName = dateParts[1];
        String year = dateParts[0];


        // Reorders janFromDate into dd-MM-yyyy for display. Despite its name, todate holds the
        // start of the range, so "yyyy-01-01" becomes "01-01-yyyy".
        String[] dtParameters = janFromDate.split("\\-");
        String mnth = dtParameters[1];
        String date = dtParameters[2];
        String years = dtParameters[0];
        String todate = date + "-" + mnth + "-" + years;

        String[] dtParameters1 = todaysDate.split("\\-");
        String mnth1 = dtParameters1[1];
        String date1 = dtParameters1[2];
        String years1 = dtParameters1[0];
        // The same reordering for today, so "yyyy-03-05" becomes "05-03-yyyy".
        String todate1 = date1 + "-" + mnth1 + "-" + years1;


        // These fields are static, so every instance of this class shares them and each call
        // overwrites the previous header text. dt22 holds the end date without the "Date : "
        // prefix that dt11 carries.
        my1 = "Year : " + year;
        dt11 = "Date : " + todate;
        dt22 = todate1;
        // The label reads start To end in dd-MM-yyyy, for example "01-01-yyyy  To  05-03-yyyy"
        // when today is the 5th of March.
        txt_disp1.setText("Year :" + year + "\n" + "Date : " + todate + "  To  " + todate1);

        // ch1 picks the filter: 0 all rows, 1 and 2 one milktype value each, 3 and 4 one session
        // word each. Any other value runs no query and leaves the cursors, No_r1 and visibility
        // unchanged, although the header text above has already been updated.
        switch (ch1) {
            case 0:
                // Sort codes: 0 date newest first, 1 date oldest first, 2 and 3 quantity high then
                // low, 4 and 5 amount high then low. Any other stored value falls back to date
                // newest first, the same as code 0.
                String sort = sp.getString(getActivity(), "sort");
                // Only this exact label drops the cid condition. Any other strclient value filters
                // by selectedclientid. strclient must be set before this method runs, since
                // calling equals on null throws.
                if (strclient.equals("அனைத்தும்")) {
                    if (sort.equals("0")) {
                        // No space is needed before "and" or "order by". The closing quote of each
                        // date literal already ends that token, so SQLite parses "'...'and" and
                        // "'...'order by" correctly.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                // Totals are queried only when at least one row matched. Over zero rows SQL sum()
                // returns NULL, so this branch never has to display that.
                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        // The sum queries repeat the row query's WHERE conditions without ORDER
                        // BY. Any filter added to the row queries has to be added here too, or the
                        // totals will stop matching the listed rows.
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    // A fresh cursor sits before its first row, so each must be moved to row 0
                    // before any column is read. The sum cursors always hold exactly one row.
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    // LinearLayout.GONE is the View.GONE constant inherited by LinearLayout, so
                    // this matches the View.GONE calls in the empty branch.
                    card_view2.setVisibility(LinearLayout.GONE);

                    // The helper is chosen by the same strclient test as the queries, so it always
                    // reads cursors built with the matching filter.
                    if (strclient.equals("அனைத்தும்")) {
                        get_valuesall1();
                    } else {
                        get_values1();
                    }

                    // Results show the table and seller details, while the empty branch shows
                    // card_view2 instead. After each case, exactly one of lin_tab and card_view2
                    // is visible.
                    lin_tab.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.VISIBLE);
                } else {
                    // No_r1 records whether the last run found rows: 1 with results, 0 without.
                    No_r1 = 0;
                    lin_tab.setVisibility(View.GONE);
                    card_view2.setVisibility(View.VISIBLE);
                    seller_address.setVisibility(View.GONE);
                }
                break;
            case 1:
                String sort1 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort1.equals("0")) {
                        // milktype is matched exactly. Rows whose stored text differs at all, even
                        // by spacing, are left out of both the list and the totals.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort1.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort1.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort1.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort1.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort1.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort1.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort1.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort1.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort1.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort1.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort1.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                // Cases 1 to 4 repeat the case 0 flow. Only the WHERE condition differs between
                // them.
                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        // The two string pieces join as "...'and date>=...", which parses the same
                        // way as the other queries.
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'" + "and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு'" + "and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);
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
                break;
            case 2:
                String sort2 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort2.equals("0")) {
                        // Same shape as case 1 with the other milktype value. The lack of a space
                        // before "and" parses fine, as the closing quote ends the literal.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort2.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort2.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort2.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort2.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort2.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort2.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort2.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort2.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort2.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort2.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort2.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு'and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);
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
                break;
            case 3:
                String sort3 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort3.equals("0")) {
                        // The session test uses LIKE with wildcards on both sides, so any session
                        // text containing this word matches. This is looser than the exact
                        // milktype test.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort3.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort3.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort3.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort3.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort3.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort3.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort3.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort3.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort3.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort3.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort3.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);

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
                break;

            case 4:
                String sort4 = sp.getString(getActivity(), "sort");
                if (strclient.equals("அனைத்தும்")) {
                    if (sort4.equals("0")) {
                        // Same shape as case 3 with the other session word. A session value
                        // containing both words would be counted in both cases.
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort4.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort4.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort4.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort4.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort4.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                } else {
                    if (sort4.equals("0")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    } else if (sort4.equals("1")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date asc", null);
                    } else if (sort4.equals("2")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity desc", null);
                    } else if (sort4.equals("3")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by quantity asc", null);
                    } else if (sort4.equals("4")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount desc", null);
                    } else if (sort4.equals("5")) {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by amount asc", null);
                    } else {
                        c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'order by date desc", null);
                    }
                }

                if (c44.getCount() != 0) {
                    No_r1 = 1;
                    if (strclient.equals("அனைத்தும்")) {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    } else {
                        c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                        c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' and date>='" + janFromDate + "'and date<='" + todaysDate + "'", null);
                    }
                    c22.moveToFirst();
                    c33.moveToFirst();
                    c44.moveToFirst();
                    card_view2.setVisibility(LinearLayout.GONE);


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
                break;
        }


    }

}
