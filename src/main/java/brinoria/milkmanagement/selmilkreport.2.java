package brinoria.milkmanagement;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * Report screen that lists rows from sel_addmilk and their totals, filtered by client, milk type
 * or date, sorted by the "sort" preference.
 */
public class selmilkreport extends Fragment {

    public static SQLiteDatabase milkdb;
    public static int No_r1_s;
    /**
     * The three cursors are static and every query method overwrites them, so they always hold the
     * most recent query's results.
     */
    public static Cursor c4_s;
    public static Cursor c3_s;
    public static Cursor c2_s;
    SharedPreference sp = new SharedPreference();
    String currency, curencytab;
    LinearLayout lin_tab;
    SharedPreferences sp2;
    String strclient;
    CardView card_view2;
    int selectedclientid;
    TextView txt_disp1, seller_address;
    String set_mfun1, set_filfun1;

    @Override
    public void onResume() {
        super.onResume();
        // sp2 must be assigned before onResume runs, or this line throws. For a stored ctype of
        // "X", currency becomes "X  " and curencytab becomes "(X) ". When ctype is empty, both
        // become two spaces, so the text next to the amounts stays the same width.
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ") ";
        }
    }

    /**
     * set_mfun1 picks a group from "0" to "4", and set_filfun1 must start with that same digit. A
     * pair that does not match, such as "1" with "0a", calls nothing and leaves the current
     * display unchanged. If either value is null, this method throws.
     */
    public void sortcondition() {
        if (set_mfun1.equals("0")) {
            switch (set_filfun1) {
                // In every group, the bare digit and the "h" suffix both run that group's base
                // query. The suffixes "a" to "g" run the same date-range methods whichever group
                // is chosen.
                case "0":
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
                case "0h":
                    allrecords1();
                    break;
            }
        } else if (set_mfun1.equals("1")) {
            switch (set_filfun1) {
                case "1":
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
                case "1h":
                    cowrecords();
                    break;
            }
        } else if (set_mfun1.equals("2")) {
            switch (set_filfun1) {
                case "2":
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
                case "2h":
                    buffrecords();
                    break;
            }
        } else if (set_mfun1.equals("3")) {
            switch (set_filfun1) {
                case "3":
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
                case "3h":
                    mornrecords();
                    break;
            }
        } else if (set_mfun1.equals("4")) {
            switch (set_filfun1) {
                case "4":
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
                case "4h":
                    evenrecords();
                    break;
            }
        }
    }

    /**
     * Lists every row, or only the selected client's rows, in the chosen order, then shows the
     * totals or the empty-state card.
     */
    public void allrecords1() {
        // Cleared first so that a result with no rows never shows text left over from an earlier
        // query.
        txt_disp1.setText("");
        String sort1 = sp.getString(getActivity(), "sort");
        // The cid filter is skipped only when strclient equals this exact literal. Any other value
        // filters by selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            // Sort codes "0" to "5" select date, quantity or amount, descending or ascending. Any
            // other code falls back to date descending, the same as "0".
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
            }
        } else {
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'order by date desc", null);
            }
        }
        // The totals are queried only when the list has rows. They use the same filter as the list
        // but ignore the sort order, because a sum does not depend on order.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk  where cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '" + selectedclientid + "'", null);
            }
            // A sum query always returns one row, and the cursor must be moved onto that row
            // before its value can be read.
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            // The list cursor is placed on its first row before the fill methods run.
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            // The all-clients layout and the single-client layout are filled by different methods.
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the count is reset to 0, the table is hidden and card_view2 is shown.
            // seller_address keeps whatever visibility it had before.
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works the same way as allrecords1, with a milktype filter added to every query, including
     * the totals.
     */
    public void cowrecords() {
        txt_disp1.setText("");
        String sort1 = sp.getString(getActivity(), "sort");

        if (strclient.equals("அனைத்தும்")) {
            if (sort1.equals("0")) {
                // The milktype literal must match the stored value exactly, because the comparison
                // is a plain string equality.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            }
        } else {
            if (sort1.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (sort1.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (sort1.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (sort1.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (sort1.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (sort1.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }
        // The sums repeat the milktype filter and, when one client is selected, the cid filter, so
        // the totals match exactly the rows listed.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and cid = '" + selectedclientid + "'", null);
            }
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);
        } else {
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);

        }
    }

}
