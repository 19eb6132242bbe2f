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

//Report Milk********************************************************************************
//************************************************************************************************

public class reportmilk extends Fragment  {
    CardView card_view2;
    LinearLayout lin_tab;
    TextView txt_disp1;
    SharedPreference sp=new SharedPreference();

    public static DecimalFormat format;

    public static String my1, dt11, dt22;
    public static int ch1, No_r1;

    Cursor c44, c22, c33;
    DateFormat dateFormat;
    Calendar cal;
    public static SQLiteDatabase milkdb;

    public void lastmonthrecords() {
        // The range is always relative to the device's current date and default time zone, and is
        // recomputed on each call.
        cal= Calendar.getInstance();

         dateFormat= new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add clamps an out-of-range day, so a day like 31 moved into a 30-day month
        // stays in that month. Setting day 1 afterwards then gives the first day of the previous
        // month.
        cal.add(Calendar.MONTH, -1);      // inicio mes anterior
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // This is the inclusive lower bound used in every query below.
        String Sfecha = dateFormat.format(cal.getTime());



        // getActualMaximum follows the month's real length (28 to 31, including leap-year
        // February), so the upper bound is the previous month's last day.
        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));//fin mes anterior

        String Fechamesant = dateFormat.format(cal.getTime());

        // MMM yields the short month name in the default locale, so the month label shown to the
        // user changes with the device language.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        // Only the month name is taken from this string, so the day chosen here does not affect
        // the label.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String fecr=dateFormat.format(cal.getTime());

        // The parts come out as year, month name, day, in that order, whatever the variable names
        // say. Only dig[1] is used.
        String[] dig=fecr.split("\\-");
        String curre=dig[0];
        String mon=dig[1];
        String year=dig[2];

        // This reorders yyyy-MM-dd into dd-MM-yyyy for display, e.g. year 2024, month 03, day 01
        // becomes 01-03-2024.
        String[] dig1=Sfecha.split("\\-");
        String ss=dig1[0];
        String mm=dig1[1];
        String yyyy=dig1[2];
        String Mon=yyyy+"-"+mm+"-"+ss;

        String[] dig2=Fechamesant.split("\\-");
        String ss1=dig2[0];
        String mm1=dig2[1];
        String yyyy1=dig2[2];
        String Mon1=yyyy1+"-"+mm1+"-"+ss1;

        String sunday= "Month : "+mon+"\n"+"Date    : "+Mon+" To "+Mon1;


        txt_disp1.setText(sunday);

        // These static fields mirror the text set on txt_disp1. dt22 holds only the end date,
        // without a label.
        my1 = "Month : " + mon;
        dt11 = "Date    : " + Mon;
        dt22 = Mon1;

        // ch1 picks the filter: 0 all rows, 1 and 2 one milktype each, 3 and 4 one session text
        // each. Any other value runs no query and leaves the views and No_r1 as they were.
        if (ch1 == 0) {
            // Sort codes: 0 and 1 date desc/asc, 2 and 3 quantity desc/asc, 4 and 5 amount
            // desc/asc. Any other value falls back to date desc, the same as 0.
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // Dates are compared as text. This only matches calendar order because both bounds
                // are zero-padded yyyy-MM-dd, and both ends are inclusive.
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            // No_r1 records whether the chosen month and filter returned any rows: 1 for some, 0
            // for none.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                // The totals use the same filter as the row query but no ordering. They are only
                // queried when rows exist, so SUM does not return NULL here.
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                // All three cursors are left on their first row before get_valuesall1 runs.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The empty-state card and the table are toggled as a pair, so exactly one of them
                // is visible after this branch.
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                // On the empty path c22 and c33 are not re-queried and still refer to whatever
                // they held before.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 1) {
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // milktype must equal this text exactly, including the space, for a row to match.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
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
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // This is an exact-match filter like ch1 == 1, using the other milktype value.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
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

            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // With % on both sides, any session value that contains this text matches, not
                // only an exact value.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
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
                // This is a substring match like ch1 == 3, using the other session text.
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "'", null);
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
