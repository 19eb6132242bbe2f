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

public class reportmilk extends Fragment {
    public static int No_r1;
    public static int ch1;
    public static String dt11;
    public static String dt22;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
    public static String my1;
    Cursor c22;
    Cursor c33;
    Cursor c44;
    Calendar cal;
    Calendar cal1;
    CardView card_view2;
    DateFormat dateFormat;
    LinearLayout lin_tab;
    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();

    // Builds the current-month milk report: sets the date range and headings, queries the
    // buy_addmilk records sorted by the saved preference, and shows either the results or the empty state.
    public void currentmonthrecords() {
        String startDate = "", endDate = "";
        cal = Calendar.getInstance();
        // Dates are formatted as yyyy-MM-dd so that the string comparisons in the queries below
        // follow calendar order. The stored date column has to use this same format for the range
        // to match.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Moving to day 1 makes the range run from the first of the current month through today,
        // both ends included. On the 17th, for example, it covers yyyy-MM-01 to yyyy-MM-17.
        cal.set(Calendar.DATE, 1);
        startDate = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        endDate = dateFormat.format(cal1.getTime());
        // MMM gives the month as a locale-dependent short name, so after splitting on '-' the
        // heading shows a name rather than a number.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String date[] = dateFormat.format(cal.getTime()).split("\\-");
        String day = date[2];
        String month = date[1];
        String year = date[0];


        String date2[] = startDate.split("\\-");
        // This reorders the start date to dd-MM-yyyy for display only. The queries keep using
        // startDate in yyyy-MM-dd.
        String date3 = date2[2] + "-" + date2[1] + "-" + date2[0];
        String date4[] = endDate.split("\\-");
        String date5 = date4[2] + "-" + date4[1] + "-" + date4[0];
        // These static fields keep the heading parts. dt22 holds only the end date, with no label.
        my1 = "Month: " + month;
        dt11 = "Date    : " + date3;
        dt22 = date5;

        String disp = "Month : " + month + "\nDate    : " + date3 + "  To  " + date5;
        txt_disp1.setText(disp);

        // ch1 picks the filter. 0 means all records, 1 and 2 match milktype exactly, and 3 and 4
        // match session by substring. For any other value no query runs, and only the heading text
        // changes; the cursors and view visibility stay as they were.
        if (ch1 == 0) {
            // The sort preference is compared as a string from "0" to "5". Any other value falls
            // back to date descending, the same as "0".
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);

            // No_r1 is set to 1 when the range has rows and 0 when it has none.
            if (c44.getCount() != 0) {
                No_r1 = 1;

                // The totals use the same range as the list but no ordering, since sum is
                // unaffected by sort order. They are only queried when at least one row exists.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
                // The aggregate cursor is moved to its single row so its value can be read.
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();

                // c44, c22 and c33 are all positioned on their first row before get_valuesall1
                // runs.
                c44.moveToFirst();
                // The empty-state card is hidden before the table is filled and shown, so only one
                // of the two is visible.
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // With no rows, the table is hidden and the empty-state card is shown. c22 and c33
                // are not re-queried, so they keep whatever they held from a previous call.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                // The milktype filter is an exact string match, so a stored value must equal this
                // literal character for character.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                // The totals repeat the list's milktype filter, so they cover only the rows shown.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 2) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 3) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                // LIKE with % on both sides matches this term anywhere in the session text, so a
                // session value that contains it along with other text is also included.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                // The totals use the same LIKE filter as the list, so they cover the same rows.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 4) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }


    }



}
