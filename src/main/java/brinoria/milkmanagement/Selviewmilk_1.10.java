package brinoria.milkmanagement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {

    public static CardView card_view1;
    Cursor c2;
    String strclient;
    int selectedclientid;
    SharedPreference sp = new SharedPreference();
    public static ArrayList<Integer> alst_id;
    public static SQLiteDatabase milkdb;
    public static LinearLayout add,lin_main,lin;
    ArrayList<String > alst_date,alst_session,alst_milktype,alst_quat,alst_amt,alst_rmk;
    public static DecimalFormat format;
    RelativeLayout rel_totquan;
    public static String date;
    /**
     * Its fields have the same names as the activity's and hide them, so refreshlist reads and
     * fills the adapter's own lists, database and format.
     */
    public class ViewmilkListAdapter extends BaseAdapter {

        SQLiteDatabase milkdb;
        ArrayList<Integer> alst_id;
        ArrayList<String > alst_date,alst_session,alst_milktype,alst_quat,alst_amt,alst_rmk;
        DecimalFormat format;

        // Refills the lists from sel_addmilk for the matching date, either for all clients
        // or for the selected one, ordered by the saved sort option.
        public void refreshlist() {
            // All seven lists are cleared and filled together so that one position refers to the
            // same row in each.
            alst_id.clear();
            alst_date.clear();
            alst_session.clear();
            alst_milktype.clear();
            alst_quat.clear();
            alst_amt.clear();
            alst_rmk.clear();
            // Totals and the year and month lists are refreshed for the same client choice before
            // the rows are loaded.
            if(strclient.equals("அனைத்தும்")){
                settotalall();
                get_yearall();
                get_monthall();
             }else {
                seltotal();
                get_year();
                get_month();
            }

            Cursor c =  milkdb.rawQuery("select * from sel_addmilk order by id desc",null);

            // The table-wide count only decides between hiding the whole main layout when nothing
            // is stored at all, and hiding just the list when the filter matches no rows.
            if(c.getCount() != 0){
                String strsort = sp.getString(Selviewmilk_1.this,"sort");
                if(strclient.equals("அனைத்தும்")){
                    if(strsort.equals("0")) {
                        // The date is matched as a substring with LIKE, so a partial value such as
                        // a year or year-month selects every row containing it.
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }else if(strsort.equals("1")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);

                    }else if(strsort.equals("2")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);

                    }else if(strsort.equals("3")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
                    }else if(strsort.equals("4")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);

                    }else if(strsort.equals("5")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
                    }
                    else {
                        // Any sort value other than "0" to "5", including an unset one, falls back
                        // to newest date first, the same as "0".
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }

                }else {
                    if(strsort.equals("0")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date desc", null);
                    }else if(strsort.equals("1")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date asc", null);

                    }else if(strsort.equals("2")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by quantity desc", null);

                    }else if(strsort.equals("3")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by quantity asc", null);
                    }else if(strsort.equals("4")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by amount desc", null);

                    }else if(strsort.equals("5")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by amount asc", null);
                    }
                    else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date desc", null);
                    }
                }


                if (c2.getCount() != 0) {
                    for (int i = 0; i < c2.getCount(); i++) {
                        c2.moveToPosition(i);
                        alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));
                        int intid = c2.getInt(c2.getColumnIndexOrThrow("id"));

                        String dt=c2.getString(c2.getColumnIndexOrThrow("date"));
                        // Stored dates must have at least three dash-separated parts in
                        // year-month-day order; they are shown reordered as day-month-year.
                        String dateparts[]=dt.split("\\-");
                        String day=dateparts[2];
                        String month=dateparts[1];
                        String year=dateparts[0];
                        dt=day+"-"+month+"-"+year;

                        alst_date.add(dt);
                        alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                        alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                        // Quantity and amount are stored as text after passing through the shared
                        // DecimalFormat.
                        String strkjid = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                        alst_quat.add(strkjid);
                        String strkjid2 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                        alst_amt.add(strkjid2);
                        alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));

                    }
                } else {
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.GONE);
                }

                // The rows are already copied into the lists, so the cursor can be closed before
                // the adapter is notified.
                c2.close();
                notifyDataSetChanged();
            } else {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            c.close();

        }


    }



}
