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
 * Shows sel_addmilk rows with their amount and quantity totals. Three filters exist: buffalo milk
 * type (buffrecords), morning session (mornrecords) and evening session (evenrecords). Each can
 * cover all clients or one client.
 */
public class selmilkreport extends Fragment {
    /**
     * Static and shared by all instances, so it must be open before any of the record methods
     * runs.
     */
    public static SQLiteDatabase milkdb;
    // c44: listed records, c33: sum of amount, c22: sum of quantity
    Cursor c44, c33, c22;

    TextView txt_disp1,seller_address;
    String strclient;
    /**
     * Read only when strclient is not "அனைத்தும்". It is then matched against cid as a quoted
     * literal in every query.
     */
    int selectedclientid;
    SharedPreference sp = new SharedPreference();
    LinearLayout lin_tab;
    CardView card_view2;
    /**
     * Lists rows with milktype 'எருமை மாடு'. When there are none it shows card_view2 in place of
     * the table.
     */
    public void buffrecords() {
        // Cleared first so text from an earlier result does not stay on screen after a reload.
        txt_disp1.setText("");
        // Sort codes are "0" date desc, "1" date asc, "2" quantity desc, "3" quantity asc, "4"
        // amount desc and "5" amount asc. The code must be non-null, because equals is called on
        // it.
        String sort=sp.getString(getActivity(),"sort");

        // strclient must be set before this call. The exact value "அனைத்தும்" drops the cid
        // condition, and any other value filters by selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount asc", null);
            }else{
                // An unrecognised sort code gets the same order as "0", newest date first.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }
        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        // Empty result: the table and seller_address are hidden and card_view2 is shown. The
        // totals are not queried, so c33 and c22 keep whatever the previous call left.
        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // The totals use the same filter as the list but no ordering. Each returns a
                // single aggregate row.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
            }
            // All three cursors are moved to their first row before the value helpers run, since
            // those helpers run right after this step.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            // card_view2 is hidden before the values are filled. The table and seller_address are
            // shown only after the values are filled.
            card_view2.setVisibility(View.GONE);
            // The helper is chosen by the same "அனைத்தும்" test that built the queries, so the
            // list and the helper always agree on all clients versus one client.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as buffrecords, but it selects rows whose session contains 'காலை'. There is no
     * milktype condition, so rows of every milk type are included.
     */
    public void mornrecords() {
        txt_disp1.setText("");
        String sort=sp.getString(getActivity(),"sort");
        // As in buffrecords, sort codes "0" to "5" pick the order and any other code falls back to
        // date desc.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  order by date desc", null);
            }
        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "' order by date desc", null);
            }

        }
        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // These totals also ignore milktype, which keeps them consistent with the
                // session-only list above.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' ", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' ", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as mornrecords for rows whose session contains 'மாலை', again with no milktype
     * condition.
     */
    public void evenrecords() {
        txt_disp1.setText("");
        String sort=sp.getString(getActivity(),"sort");
        // Sort handling and the all-clients test match mornrecords.
        if (strclient.equals("அனைத்தும்")) {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date asc ", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity desc ", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity asc ", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount desc ", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }

        } else {
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date asc ", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity desc ", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity asc ", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount desc ", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount asc ", null);
            }else{
                c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }

        }

        if (c44.getCount() == 0) {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        } else {
            if (strclient.equals("அனைத்தும்")) {
                // The totals use the same session-only filter as the listed rows. Only the
                // selected client's rows are summed when a client is chosen.
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' ", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' ", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
            }
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        }
    }

}
