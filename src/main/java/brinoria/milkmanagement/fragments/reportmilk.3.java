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
 * Fragment that lists today's buy_addmilk rows, filtered by ch1 and ordered by the saved "sort"
 * choice, and shows an empty-state card when nothing matches.
 */
public class reportmilk extends Fragment {

    /**
     * Selects the filter: 0 is all rows, 1 and 2 match one milktype each, 3 and 4 match a session
     * word. Any other value leaves the views and No_r1 as they were.
     */
    public static int ch1;
    public static String dt11;
    public static String dt22;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
    public static String my1;
    Cursor c22;
    Cursor c33;
    Cursor c44;
    DateFormat dateFormat;

    LinearLayout lin_tab;
    TextView txt_disp1;


    /**
     * Set to 1 when today's query returned rows and 0 when it returned none.
     */
    public static int No_r1;
    Calendar cal;
    SharedPreference sp = new SharedPreference();
    CardView card_view2;
    /**
     * Needs milkdb open, txt_disp1, lin_tab and card_view2 bound, and the fragment attached,
     * because getActivity() is used to read the sort preference.
     */
    public void todayrecords() {


        cal = Calendar.getInstance();

        // The date column is compared with this exact string, so stored dates must use the same
        // yyyy-MM-dd form or no rows will match.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = dateFormat.format(cal.getTime());
        // These fixed offsets depend on the zero-padded pattern above: year at 0-4, month at 5-7,
        // day at 8-10.
        String currentmonth = currentdate.substring(5,7);
        String currentday = currentdate.substring(8,10);


        // Rebuilds the date for display as dd-MM-yyyy; only the queries use the yyyy-MM-dd form.
        String date  = currentday+"-"+currentmonth+"-"+currentdate.substring(0,4);

        dt11 = "Date : "+date;

        // Only the single-day label dt11 is set for this report; the other two labels are cleared.
        dt22 =null;
        my1 = null;


        txt_disp1.setText("தேதி : "+date+"");

        if(ch1==0){

            // "0" to "5" choose date, quantity or amount, descending or ascending. Any other value
            // falls back to the same order as "0".
            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                // Every row here has today's date, so the two date orders leave the order among
                // rows to SQLite.
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date desc",null);
            } else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date asc",null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by quantity desc",null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by quantity asc",null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by amount desc",null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by amount asc",null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date desc",null);
            }

            // The sum queries only run when at least one row matched. With no rows, sum() would
            // return NULL.
            if (c44.getCount() != 0) {
                No_r1 =1;

                c33 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where date='"+currentdate+"'",null);
                c33.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where date='"+currentdate+"'",null);
                c33.moveToFirst();

                // Moves to the first row before get_valuesall1 runs, so the rows are read from the
                // start.
                c44.moveToFirst();

                // Hides the empty-state card before the table is filled and shown; the else branch
                // does the reverse.
                card_view2.setVisibility(View.GONE);
                get_valuesall1();



                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if(ch1==1){

            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")) {
                // The milktype text must match the stored value exactly, character for character.
                // Branch 2 uses the other type's text.
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                // Totals use the same filter as the list query, so they cover exactly the rows
                // shown.
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'",null);
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        } else if(ch1==2){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            } else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {

                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if(ch1==3){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                // LIKE with % on both sides matches any session text that contains this word, not
                // just an exact value. Branch 4 does the same with the other session word.
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        }else if(ch1==4){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }



        }
    }
}
