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
    Cursor c22, c33, c44;

    TextView txt_disp1;
    LinearLayout lin_tab;

    CardView card_view2;

    public static SQLiteDatabase milkdb;
    SharedPreference sp = new SharedPreference();

    public static String my1, dt11, dt22;
    public static DecimalFormat format;

    public static int ch1, No_r1;

    DateFormat dateFormat;

    Calendar cal, cal1;

    public void lastsevenrecords() {

        cal = Calendar.getInstance();
        // Dates are formatted yyyy-MM-dd because the queries compare the date column as text, and
        // only this zero-padded, year-first form sorts in calendar order. Rows stored in another
        // format would fall outside the range.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The range start is seven days back. DAY_OF_MONTH and DATE are the same Calendar field,
        // and add() rolls into the previous month or year as needed.
        cal.add(Calendar.DAY_OF_MONTH, -7);
        String date_before = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // The range ends yesterday, so today's entries are never counted. With both bounds
        // inclusive, the report covers seven days: for example, run on the 10th, it covers the 3rd
        // through the 9th.
        cal1.add(Calendar.DATE, -1);
        String date_after = dateFormat.format(cal1.getTime());

        // The bounds are reversed to dd-MM-yyyy for display only. The queries keep using the
        // yyyy-MM-dd strings.
        String[] yy = date_before.split("\\-");
        String a = yy[2] + "-" + yy[1] + "-" + yy[0];

        String[] yy1 = date_after.split("\\-");
        String b = yy1[2] + "-" + yy1[1] + "-" + yy1[0];

        txt_disp1.setText("Date : " + a + "  To  " + b);
        // dt11 keeps the "Date : " prefix while dt22 holds only the end date. my1 is cleared on
        // each run.
        dt11 = "Date : " + a;
        dt22 = b;
        my1 = null;

        // ch1 picks the filter: 0 is all rows, 1 and 2 match one fixed milktype value each, and 3
        // and 4 match one session word each. Any other value runs no query, so the cursors and
        // No_r1 keep their previous values even though the date text above has already changed.
        if (ch1 == 0) {
            // Sort keys "0" to "5" choose date, quantity or amount, descending then ascending. Any
            // other stored value falls back to date descending, the same as "0".
            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by quantity desc", null);

            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by quantity asc", null);

            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by amount desc", null);

            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by amount asc", null);

            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date desc", null);
            }
            // No_r1 records whether the range has rows (1) or not (0). When it is empty, the table
            // is hidden, card_view2 is shown instead, and the sum cursors are not re-queried.
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // Both totals use exactly the same WHERE clause as c44, so they match the rows
                // listed. No ORDER BY is needed because a sum does not depend on row order.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk  where date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                // Each aggregate query returns a single row, and moving to it first puts the
                // cursor on its value before get_valuesall1 runs.
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                // c44 is rewound to its first row before get_valuesall1 is called, so the call
                // starts from the top of the sorted list.
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                // get_valuesall1 runs while lin_tab is still in its previous state, and the table
                // is made visible only after it returns.
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }
            // This branch repeats the ch1 == 0 logic with the empty and non-empty cases written in
            // the opposite order. Keep all five branches in step when changing one.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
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

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }


            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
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

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                // LIKE with % on both sides matches any session value that contains the word
                // anywhere, not just an exact match. The same pattern must appear in the sum
                // queries below so the totals stay in step with the list.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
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

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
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
