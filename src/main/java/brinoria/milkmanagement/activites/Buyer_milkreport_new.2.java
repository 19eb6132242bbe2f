package brinoria.milkmanagement.activites;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that lists entries from buy_addmilk for one client or for all clients, with totals,
 * filtered by milk, session and date codes. The cursors and the database are static, so every
 * instance shares whichever query ran last.
 */
public class Buyer_milkreport_new extends Fragment {
    public static int No_r1;
    public static Cursor c22;
    public static Cursor c33;
    public static Cursor c44;
    public static SQLiteDatabase milkdb;
    CardView card_view2;
    String curencytab;
    String currency;
    LinearLayout lin_tab;
    int selectedclientid;
    TextView seller_address;
    String set_filfun1;
    String set_mfun1;
    SharedPreferences sp2;
    String strclient;
    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();

    @Override
    public void onResume() {
        super.onResume();
        // sp2 must be assigned before this runs, or this line throws.
        currency = sp2.getString("ctype", "");
        // With no currency set, both labels become two spaces, so text built from them keeps the
        // same spacing.
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            // For example, ctype "Rs" gives currency "Rs  " and curencytab "(Rs) ".
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }
    }

    // Picks the records query from the milk filter (set_mfun1) and the date filter (set_filfun1)
    public void sortcondition() {
        // Each set_filfun1 code starts with the digit held in set_mfun1. A bare digit and its "h"
        // form both load the unfiltered list for that milk code. A code that matches no case, or a
        // set_mfun1 outside "0" to "4", runs no query, so the cursors keep their earlier results.
        // The date-range cases call the same methods whatever the milk code is.
        if (set_mfun1.equals("0")) {

            switch (set_filfun1) {
                case "0":
                    allrecords1();
                    break;
                case "0h":
                    allrecords1();
                    break;
                case "0a":
                    datebetween();
                    break;
                case "0b":
                    todayrecords();
                    break;
                case "0c":
                    yesterdayrecords();
                    break;
                case "0d":
                    lastsevenrecords();
                    break;
                case "0e":
                    currentmonthrecords();
                    break;
                case "0f":
                    lastmonthrecords();
                    break;
                case "0g":
                    currentyearrecords();
                    break;
            }
        } else if (set_mfun1.equals("1")) {
            switch (set_filfun1) {
                case "1":
                    cowrecords();
                    break;
                case "1h":
                    cowrecords();
                    break;
                case "1a":
                    datebetween();
                    break;
                case "1b":
                    todayrecords();
                    break;
                case "1c":
                    yesterdayrecords();
                    break;
                case "1d":
                    lastsevenrecords();
                    break;
                case "1e":
                    currentmonthrecords();
                    break;
                case "1f":
                    lastmonthrecords();
                    break;
                case "1g":
                    currentyearrecords();
                    break;
            }
        } else if (set_mfun1.equals("2")) {
            switch (set_filfun1) {
                case "2":
                    buffrecords();
                    break;
                case "2h":
                    buffrecords();
                    break;
                case "2a":
                    datebetween();
                    break;
                case "2b":
                    todayrecords();
                    break;
                case "2c":
                    yesterdayrecords();
                    break;
                case "2d":
                    lastsevenrecords();
                    break;
                case "2e":
                    currentmonthrecords();
                    break;
                case "2f":
                    lastmonthrecords();
                    break;
                case "2g":
                    currentyearrecords();
                    break;
            }
        } else if (set_mfun1.equals("3")) {
            switch (set_filfun1) {
                case "3":
                    mornrecords();
                    break;
                case "3h":
                    mornrecords();
                    break;
                case "3a":
                    datebetween();
                    break;
                case "3b":
                    todayrecords();
                    break;
                case "3c":
                    yesterdayrecords();
                    break;
                case "3d":
                    lastsevenrecords();
                    break;
                case "3e":
                    currentmonthrecords();
                    break;
                case "3f":
                    lastmonthrecords();
                    break;
                case "3g":
                    currentyearrecords();
                    break;
            }
        } else if (set_mfun1.equals("4")) {
            switch (set_filfun1) {
                case "4":
                    evenrecords();
                    break;
                case "4h":
                    evenrecords();
                    break;
                case "4a":
                    datebetween();
                    break;
                case "4b":
                    todayrecords();
                    break;
                case "4c":
                    yesterdayrecords();
                    break;
                case "4d":
                    lastsevenrecords();
                    break;
                case "4e":
                    currentmonthrecords();
                    break;
                case "4f":
                    lastmonthrecords();
                    break;
                case "4g":
                    currentyearrecords();
                    break;
            }
        }
    }

    /**
     * Loads every entry, for all clients or only for selectedclientid, in the order chosen by the
     * stored "sort" preference.
     */
    public void allrecords1() {
        txt_disp1.setText("");
        String sp_sort = sp.getString(getActivity(), "sort");
        // Only this exact label drops the cid filter. Any other strclient value filters by
        // selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            // Sort codes: 0 and 1 sort by date, 2 and 3 by quantity, 4 and 5 by amount, with even
            // codes descending and odd codes ascending.
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
            }
        } else {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            }
        }
        // The totals are queried only when there is at least one row. They use the same cid filter
        // as the list but no ordering.
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk  where cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk  where cid = '" + selectedclientid + "'", null);
            }
            // All three cursors are moved to their first row before the value readers below run,
            // because a new cursor starts before the first row.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // get_valuesall1 and get_values1 are used here for the all-clients case and the
            // single-client case.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // When there are no rows, No_r1 is reset, the table and address are hidden, and
            // card_view2 is shown instead. c22 and c33 are not requeried, so they still hold the
            // earlier totals.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);

        }
    }


    /**
     * Same flow as allrecords1, but only for rows whose milktype is 'Cow'.
     */
    public void cowrecords() {
        txt_disp1.setText("");
        String sp_sort = sp.getString(getActivity(), "sort");
        // The same label check and the same sort-code mapping as allrecords1 apply here. Unknown
        // codes fall back to date descending.
        if (strclient.equals("அனைத்தும்")) {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' order by date desc", null);
            }
        } else {
            if (sp_sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sp_sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sp_sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sp_sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sp_sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sp_sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The totals repeat the milktype filter, so the summed amount and quantity cover
                // only the rows listed.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow'", null);
            } else {
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "'", null);
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and cid = '" + selectedclientid + "'", null);
            }
            // Cursor positioning has to happen before get_valuesall1 or get_values1 runs, as in
            // allrecords1.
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
        } else {
            // The empty case matches allrecords1: No_r1 becomes 0 and card_view2 replaces the
            // table.
            No_r1 = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);

        }
    }


}
