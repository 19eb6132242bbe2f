package brinoria.milkmanagement.fragments;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that lists buy_addmilk rows for one chosen date, filtered by ch1 and ordered by the
 * saved "sort" preference, with quantity and amount totals. The static fields are shared with
 * other classes.
 */
public class reportmilk extends Fragment {

    public static int No_r1;
    public static int ch1;
    public static String dt11;
    public static String dt22;
    public static SQLiteDatabase milkdb;
    public static String my1;
    Cursor c22;
    Cursor c33;
    Cursor c44;
    CardView card_view2;
    int flg_d;
    LinearLayout lin_tab;
    String set_dt1;
    TextView txt_disp1;
    TextView txt_getdate1;
    SharedPreference sp = new SharedPreference();

    /**
     * Rebuilds the report for the date shown in txt_getdate1. The text must split on '-' into at
     * least three parts, or splt[2] throws; for example "a-b" gives only two parts.
     */
    public void date() {
        String txt_date_con = txt_getdate1.getText().toString();
        String[] splt = txt_date_con.split("\\-");
        // dd-MM-yyyy from the text view becomes yyyy-MM-dd for the query
        String ss = splt[2] + "-" + splt[1] + "-" + splt[0];
        // The same one-element args array binds the date in the list query and in both sum
        // queries, so the totals cover the same rows as the list.
        String[] args = new String[]{ss};
        dt11 = ss;
        // Clearing dt22 and my1 leaves dt11 as the only selection value, and set_dt1 = "one" with
        // flg_d = 0 marks this as a single-date report.
        dt22 = null;
        my1 = null;
        txt_disp1.setText("");
        set_dt1 = "one";
        flg_d = 0;
        // ch1 chooses the filter: 0 is all rows, 1 and 2 are exact milktype matches, 3 and 4 are
        // session matches. Any other value resets the fields above but leaves No_r1 and both views
        // as they were.
        if (ch1 == 0) {

            String sortvals = sp.getString(getActivity(), "sort");

            // Sort keys "0" to "5" pick date, quantity or amount, each descending then ascending.
            // Any other value falls back to date desc. Every row matches one date, so sorting by
            // date leaves the row order among them to SQLite.
            if (sortvals.equals("0")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date desc", args);
            }
            // The sum queries run only when rows exist. So c22 and c33 each hold one row with a
            // non-null total whenever get_valuesall1 is called.
            if (c44.getCount() != 0) {
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date=?", args);
                // No_r1 is 1 when the list has rows and 0 when it is empty. The value is static,
                // so it stays set after this call.
                No_r1 = 1;
                c22.moveToFirst();
                c33.moveToFirst();

                // All three cursors are moved to their first row before get_valuesall1 runs.
                // card_view2 is hidden before it runs and lin_tab is shown after it.
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else

            {
                // With no matching rows, the table is hidden and card_view2 is shown instead. c22
                // and c33 are not requeried here and keep their earlier cursors.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 1) {
            String sortvals = sp.getString(getActivity(), "sort");


            if (sortvals.equals("0")) {
                // milktype is compared with '=', so only rows whose stored text is exactly this
                // value are listed.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date desc", args);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date=?", args);
                c22.moveToFirst();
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

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date=?", args);

                c22.moveToFirst();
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

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {

                // session uses LIKE with '%' on both sides, so any session text that contains this
                // word matches, not only an exact value.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                // The sum queries repeat the session condition of c44 so the totals match the
                // filtered list.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%' " + " and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%' " + " and date=?", args);
                c22.moveToFirst();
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

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {

                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%' " + " and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%' " + " and date=?", args);
                c22.moveToFirst();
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
