package brinoria.milkmanagement.activites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

// Runs the buyer milk report queries for buffalo milk and for the morning and evening sessions,
// then shows the records or the empty-state card.
public class Buyer_milkreport_new extends Fragment {

    public static int No_r1;
    /**
     * c44 holds the record list, c33 the one-row amount total and c22 the one-row quantity total.
     * All three are static and are reassigned on every report call.
     */
    public static Cursor c22;
    public static Cursor c33;
    public static Cursor c44;
    public static SQLiteDatabase milkdb;
    CardView card_view2;
    LinearLayout lin_tab;
    int selectedclientid;
    TextView seller_address;
    String strclient;
    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();

    /**
     * Lists buy_addmilk rows whose milktype is 'Buffalo', in any session. It fills the totals and
     * shows the table, or shows the empty-state card when no rows match.
     */
    public void buffrecords(){
        // The text is cleared first so text from an earlier report doesn't stay on screen,
        // whichever branch runs.
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        // When strclient equals this label, no cid filter is applied and every client's rows are
        // counted. Any other value filters by selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            // Sort codes from the "sort" preference: 0 is date newest first, 1 date oldest first,
            // 2 quantity high to low, 3 quantity low to high, 4 amount high to low, 5 amount low
            // to high. Any other value falls back to the same order as 0.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date desc", null);
            }else if(sortOrder.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date asc", null);
            }else if(sortOrder.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by quantity desc", null);
            }else if(sortOrder.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by quantity asc", null);
            }else if(sortOrder.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by amount desc", null);
            }else if(sortOrder.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' order by date desc", null);
            }
        }else{
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date desc", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date asc", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by quantity desc", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by quantity asc", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by amount desc", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"' order by date desc",null);
            }
        }
        // The totals are queried only once the list has rows, because SQL sum() over zero rows
        // gives NULL rather than 0.
        if (c44.getCount() != 0) {
            if(strclient.equals("அனைத்தும்")) {
                // The totals use the same filter as the list but no ordering, since a single
                // aggregate row does not depend on the sort.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and cid = '"+selectedclientid+"'",null);
            }
            // All three cursors start before the first row. They are moved onto it here, before
            // the display method runs.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // The all-clients label picks get_valuesall1, and a single client picks get_values1.
            // This must match the filter chosen above.
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // With no rows, No_r1 is reset to 0, the table and seller_address are hidden, and only
            // card_view2 is shown. c33 and c22 keep whatever the previous call left in them.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as buffrecords, but the rows are filtered by session 'Morning' and not by
     * milktype, so every milk type is included.
     */
    public void mornrecords(){
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            // The sort codes have the same meaning as in buffrecords, with the same
            // date-newest-first fallback.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date desc", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date asc", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by quantity desc", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by quantity asc", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by amount desc", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' order by date desc", null);
            }
        } else {
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date desc", null);
            }else if(sortOrder.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date asc", null);
            }else if(sortOrder.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by quantity desc", null);
            }else if(sortOrder.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by quantity asc", null);
            }else if(sortOrder.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by amount desc", null);
            }else if(sortOrder.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The totals cover every morning row of the chosen scope, not only the rows the
                // current sort shows first.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as mornrecords, but for session 'Evening'. Again, milktype is not part of the
     * filter.
     */
    public void evenrecords(){
        txt_disp1.setText("");
        String sortOrder = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            // The sort codes and the fallback match the other two reports. The trailing space in
            // these queries has no effect on the result.
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date desc ", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date asc ", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by quantity desc ", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by quantity asc ", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by amount desc ", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' order by date desc ", null);
            }
        } else {
            if(sortOrder.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date desc ", null);
            }else if(sortOrder.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date asc ", null);
            }else if(sortOrder.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by quantity desc ", null);
            }else if(sortOrder.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by quantity asc ", null);
            }else if(sortOrder.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by amount desc ", null);
            }else if(sortOrder.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"' order by date desc ", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // Like the other reports, these totals run only after the count check, so sum()
                // sees at least one matching row.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening'", null);
            }else{
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"'",null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if(strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            }else{
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }
    }
}
