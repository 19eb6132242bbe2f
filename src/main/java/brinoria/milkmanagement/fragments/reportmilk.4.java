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

public class reportmilk  extends Fragment {

    TextView txt_disp1;
    LinearLayout lin_tab;
    CardView card_view2;

    public static SQLiteDatabase milkdb;
    Cursor c44, c22, c33;
    public static String dt11;

    DateFormat dateFormat;
    Calendar cal;
    public static DecimalFormat format;
    public static String dt22, my1;
    // ch1: 0=all, 1=cow milk, 2=buffalo milk, 3=morning session, 4=evening session
    public static int ch1, No_r1;

    SharedPreference sp=new SharedPreference();

    /**
     * Shows yesterday's rows from buy_addmilk, filtered by ch1 and ordered by the "sort"
     * preference, then switches between the table and the empty card. milkdb and the views must
     * already be set before this runs.
     */
    public void yesterdayrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar rolls the month and year back when needed, so on the first of a month this
        // gives the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        String date = dateFormat.format(cal.getTime());
        // The pattern has exactly two hyphens, so the split always gives three parts: year, month,
        // day.
        String[] syau = date.split ("\\-");
        // The parts are reversed for display, so yyyy-MM-dd becomes dd-MM-yyyy. The queries still
        // use the unreversed date, because that is the form they match against the date column.
        String ss = syau[2] + "-" + syau[1] + "-" + syau[0];
        txt_disp1.setText("\u0ba4\u0bc7\u0ba4\u0bbf : " + ss);

        // dt11 keeps the display form of the date. dt22 and my1 are set to null on every call, so
        // only dt11 carries a date for this report.
        dt11 = ss;
        dt22 = null;
        my1 = null;

        // Any ch1 outside 0 to 4 runs no query and leaves the cursors and view visibility as they
        // were. The date label and dt11 are still updated.
        if (ch1 == 0) { //All
            // Sort values "0" to "5" select date, quantity or amount order, each descending then
            // ascending. Any other value falls back to date descending, the same as "0".
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date desc", null);
            }
            // No_r1 records whether the filter matched any rows: 1 means yes, 0 means no. Exactly
            // one of lin_tab and card_view2 is left visible: the table when there are rows, the
            // empty card when there are none.
            if (c44.getCount() != 0) {                No_r1 = 1;
                // The totals repeat the list query's where clause, so they add up the same rows
                // the table shows.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + date + "' ", null);
                // An aggregate query returns a single row, and the cursor must sit on it before
                // its value can be read.
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + date + "' ", null);
                c33.moveToFirst();
                card_view2.setVisibility(View.GONE);
                // c22 and c33 are positioned before this call, so the totals can be read from them
                // here.
                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }

        } else if (ch1 == 1) { // cow milk
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // The milk type is matched exactly, so the stored milktype text must equal this
                // literal character for character.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                // The sum uses the same milktype and date filter as c44, so the total covers
                // exactly the listed rows.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c33.moveToFirst();
                // This places c44 on its first row before get_valuesall1 runs. The count check
                // above guarantees that row exists.
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 2) { // buffalo milk
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // Same exact-match filter as the branch for ch1 == 1, using the milk type literal
                // for ch1 == 2.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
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
        } else if (ch1 == 3) { // morning
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // Sessions are matched with LIKE '%...%', so any session text that contains this
                // word matches, not only an exact value.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                // The total uses the same LIKE filter as the list, so rows matched by substring
                // are counted in it as well.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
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
        } else if (ch1 == 4) { //evening
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // Same substring match as the branch for ch1 == 3, using the word for ch1 == 4.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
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
