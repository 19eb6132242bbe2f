package brinoria.milkmanagement.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

public class reportmilk extends Fragment {
    public static String dt11, dt22, my1;
    public static int No_r1, ch1;

    public static SQLiteDatabase milkdb;
    Cursor c44;
    Cursor c22;
    Cursor c33;
    String set_dt1;
    int flg_d;
    String str;
    SharedPreference sp = new SharedPreference();
    LinearLayout lin_tab;
    CardView card_view2;
    TextView txt_disp1;
    TextView txt_getdate1;
    TextView txt_getdate2;

    /**
     * Runs a range report only when both dates are filled in and the start date is before the end
     * date. Dates are read as dd-MM-yyyy. Each text needs at least three '-' separated numeric
     * parts, or the split indexing or parseInt throws.
     */
    public void datebetween() {
        if (txt_getdate1.getText().toString().length() == 0
                || txt_getdate2.getText().toString().length() == 0
                || str == "Choose Income Category") {
            return;
        }
        String[] str1 = txt_getdate1.getText().toString().split("\\-");
        String day1 = str1[0];
        String month1 = str1[1];
        String year1 = str1[2];
        String[] str11 = txt_getdate2.getText().toString().split("\\-");
        String day2 = str11[0];
        String month2 = str11[1];
        String year2 = str11[2];
        // Equal start and end dates go to date(), the single-day report, and never to datebw().
        if (Integer.parseInt(day1) == Integer.parseInt(day2) && Integer.parseInt(month1) == Integer.parseInt(month2) && Integer.parseInt(year1) == Integer.parseInt(year2)) {
            date();
            return;
        } else if (Integer.parseInt(month1) == Integer.parseInt(month2) && Integer.parseInt(year1) == Integer.parseInt(year2)) {
            if (Integer.parseInt(day1) < Integer.parseInt(day2)) {
                datebw();
                return;
            } else {
                Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                to.setGravity(Gravity.CENTER, 0, 0);
                to.show();
            }
        } else if (Integer.parseInt(year1) == Integer.parseInt(year2)) {
            if (Integer.parseInt(month1) < Integer.parseInt(month2)) {
                datebw();
            } else {
                Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                to.setGravity(Gravity.CENTER, 0, 0);
                to.show();
            }
        } else if (Integer.parseInt(year1) < Integer.parseInt(year2)) {
            datebw();
        } else {
            Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
            to.setGravity(Gravity.CENTER, 0, 0);
            to.show();
        }
    }

    /**
     * Lists buy_addmilk rows whose date lies in the inclusive range [date1, date2], filtered by
     * ch1 and ordered by the "sort" preference. It also loads the quantity and amount totals for
     * the same rows.
     */
    public void datebw() {
        String[] str1 = txt_getdate1.getText().toString().split("\\-");
        String day1 = str1[0];
        String month1 = str1[1];
        String year1 = str1[2];
        // dd-MM-yyyy shown in the view, yyyy-MM-dd stored in the table
        String date1 = year1 + "-" + month1 + "-" + day1;
        String[] str11 = txt_getdate2.getText().toString().split("\\-");
        String day2 = str11[0];
        String month2 = str11[1];
        String year2 = str11[2];
        String date2 = year2 + "-" + month2 + "-" + day2;
        // The range is kept in the static fields in yyyy-MM-dd form. my1 is cleared on every range
        // query.
        dt11 = date1;
        dt22 = date2;
        my1 = null;
        txt_disp1.setText("");
        // These markers are set on every call, before any query runs and whatever ch1 holds.
        set_dt1 = "two";
        flg_d = 1;
        // ch1 picks the filter: 0 is all rows, 1 and 2 a milktype value, 3 and 4 a session
        // substring match through LIKE '%...%'. Any other value runs no query, so c22, c33 and c44
        // keep whatever they held before.
        if (ch1 == 0) {
            String sortby = sp.getString(getActivity(), "sort");
            // Sort codes: "0" and "1" are date desc and asc, "2" and "3" quantity desc and asc,
            // "4" and "5" amount desc and asc. Any other stored value falls back to date desc.
            if (sortby.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date desc", null);
            }
            // With no matching rows the totals are not queried. The table is hidden, card_view2 is
            // shown, and No_r1 = 0 records the empty result.
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // The totals use exactly the WHERE clause of c44, without ORDER BY, so they add up
                // the listed rows. A filter change must be made in all three queries.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "'", null);
                // All three cursors are positioned on their first row before get_valuesall1() is
                // called. For the sum queries that first row is the single aggregate row.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                // Same flow as the unfiltered branch, restricted to one stored milktype value. The
                // literal must equal the stored text exactly.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // The totals repeat the milktype and date conditions of c44 so they match the
                // listed rows.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 2) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                // Same flow, restricted to the other milktype value. The exact-match rule applies
                // here too.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // The totals repeat this branch's milktype and date conditions.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 3) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                // The session filter is a substring match, so any session text containing the word
                // counts. The totals below use the same pattern.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // The totals keep the LIKE pattern and the date range of c44 in step.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 4) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                // The evening counterpart of the session filter. It uses the same LIKE substring
                // rule and the same sort codes.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                // The totals repeat this branch's session pattern and date range.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }

        }
    }

}
