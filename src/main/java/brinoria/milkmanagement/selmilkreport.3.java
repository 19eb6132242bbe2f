package brinoria.milkmanagement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * Fragment that lists sel_addmilk rows under one of three filters, ordered by the "sort"
 * preference, with amount and quantity totals for the same filter. The cursors and row count are
 * static, so every instance and every call of the three loaders overwrite the same fields.
 */
public class selmilkreport extends Fragment {

    SharedPreference sp = new SharedPreference();

    public static SQLiteDatabase milkdb;
    LinearLayout lin_tab;
    public static Cursor c4_s;
    public static Cursor c3_s;
    public static Cursor c2_s;
    public static int No_r1_s;
    int selectedclientid;
    CardView card_view2;
    TextView seller_address;
    String strclient;
    TextView txt_disp1;

    // "sort" preference: 0/1 date desc/asc, 2/3 quantity desc/asc, 4/5 amount desc/asc
    public void buffrecords() {

        // Cleared first so text from an earlier load does not stay on screen, whichever branch
        // follows.
        txt_disp1.setText("");
        String aa = sp.getString(getActivity(), "sort");
        // Only this exact literal in strclient skips the cid filter. Any other value, even one
        // differing only in spacing, restricts rows to selectedclientid.
        if (strclient.equals("அனைத்தும்")) {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            } else if (aa.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date asc", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity desc", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by quantity asc", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount desc", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by amount asc", null);
            } else {
                // Any sort value other than "0" to "5" falls back to date descending, the same
                // order as "0".
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' order by date desc", null);
            }
        } else {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (aa.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }


        // Totals are queried only when the list has rows, so the empty case never reads a sum over
        // no rows.
        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The sums use the same filter as the list but no ordering, so they cover every
                // matching row in any sort mode. For example, rows with amounts 10, 20 and 30
                // always total 60.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு'", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and cid = '" + selectedclientid + "'", null);
            }

            // An aggregate without GROUP BY returns exactly one row, so moveToFirst lands on it.
            // All three cursors are positioned on their first row before either helper is called.
            c3_s.moveToFirst();
            c2_s.moveToFirst();
            c4_s.moveToFirst();
            // card_view2 and lin_tab are always toggled opposite ways. The card shows only when
            // there are no rows, and the table only when there are.
            card_view2.setVisibility(View.GONE);
            if (strclient.equals("அனைத்தும்")) {
                get_valuesall1();
            } else {
                get_values1();
            }
            lin_tab.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.VISIBLE);

        } else {
            // This method sets No_r1_s only here, on the empty path.
            No_r1_s = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as buffrecords, but rows are chosen by session instead of milktype. With % on both
     * sides, LIKE matches the literal anywhere in the session text, not only as the whole value.
     */
    public void mornrecords() {

        txt_disp1.setText("");
        String aa = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date desc", null);
            } else if (aa.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date asc", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by quantity desc", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by quantity asc", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by amount desc", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' order by date desc", null);
            }
        } else {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date desc", null);
            } else if (aa.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date asc", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by quantity desc", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by quantity asc", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by amount desc", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by amount asc", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and cid = '" + selectedclientid + "' order by date desc", null);
            }
        }

        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                // The sum queries repeat the session filter of the list query above. A change to
                // one must be made to the other, or the totals will not match the listed rows.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' ", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' ", null);
            } else {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and cid = '" + selectedclientid + "'", null);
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

    /**
     * Same flow as mornrecords, with a different session literal. A session value containing both
     * literals would appear in both lists.
     */
    public void evenrecords() {

        txt_disp1.setText("");
        String aa = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' order by date desc ", null);
            } else if (aa.equals("1")) {
                // The doubled and trailing spaces in these query strings do not change the SQL.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date asc ", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity desc ", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by quantity asc ", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount desc ", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by amount asc ", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  order by date desc ", null);
            }
        } else {
            if (aa.equals("0")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            } else if (aa.equals("1")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date asc ", null);
            } else if (aa.equals("2")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity desc ", null);
            } else if (aa.equals("3")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by quantity asc ", null);
            } else if (aa.equals("4")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount desc ", null);
            } else if (aa.equals("5")) {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by amount asc ", null);
            } else {
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "' order by date desc ", null);
            }
        }

        if (c4_s.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' ", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' ", null);
            } else {
                // As in the other two loaders, the cid condition must stay identical to the list
                // query's so that the totals describe the same client's rows.
                c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
                c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and cid = '" + selectedclientid + "'", null);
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
