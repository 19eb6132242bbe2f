package brinoria.milkmanagement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * Fragment that builds a report from the sel_addmilk table for a date range, with an optional
 * client filter, a milk-type or session filter, and a saved sort order.
 */
public class selmilkreport extends Fragment {

    TextView txt_disp1;
    TextView txt_getdate1;
    TextView txt_getdate2;
    TextView seller_address;
    LinearLayout lin_tab;

    CardView card_view2;

    /**
     * flg_d is set to 1 by datebw before any query runs. selectedclientid is only used when
     * strclient is not the all-clients value, and it is written into the SQL as a quoted literal
     * compared with cid.
     */
    int flg_d = 0, selectedclientid;

    /**
     * Starts as null, so it must be set before datebw runs. Every branch there calls
     * strclient.equals, which throws on null.
     */
    String strclient = null;
    SharedPreference sp = new SharedPreference();
    /**
     * These are static, so the database handle and the last report's cursors are shared by every
     * instance and outlive this fragment. Each datebw call that finds rows replaces c2_s, c3_s and
     * c4_s.
     */
    public static SQLiteDatabase milkdb;
    public static Cursor c4_s;
    public static Cursor c2_s;
    public static Cursor c3_s;


    /**
     * Filled by datebw with the year-first forms of the two picked dates. my1_s is reset to null
     * there at the same time.
     */
    public static String dt11_s = null, my1_s = null, dt22_s = null;

    /**
     * Chooses the filter in datebw. 0 means no extra filter, 1 and 2 filter on exact milktype, and
     * 3 and 4 filter on session text. Any other value makes datebw leave the cursors and views as
     * they were.
     */
    public static int ch1_s = 0;

    public static int No_r1_s = 0;// 0 means no records 1 means record are there

    // Builds the report for the chosen date range, filter and sort order, and shows or hides the results.
    public void datebw() {

        // Both date fields must hold three parts separated by '-', in day-month-year order. With
        // fewer parts the array index below throws ArrayIndexOutOfBoundsException.
        String s1 = txt_getdate1.getText().toString();
        String[] separated = s1.split("\\-");
        String day = separated[0];
        String month = separated[1];
        String year = separated[2];
        // The date is rebuilt year first, so dd-mm-yyyy becomes yyyy-mm-dd. The range test in the
        // queries then follows calendar order, as long as every field has a fixed width.
        String date = year + "-" + month + "-" + day;

        String s11 = txt_getdate2.getText().toString();
        String[] separated1 = s11.split("\\-");
        String day1 = separated1[0];
        String month1 = separated1[1];
        String year1 = separated1[2];
        String date1 = year1 + "-" + month1 + "-" + day1;

        // Published through static fields so the active range can be read outside this instance.
        // They are set before the queries run, so they hold the new range even when no rows are
        // found.
        dt11_s = date;
        dt22_s = date1;
        my1_s = null;

        // The display text is cleared before querying, so old text never sits next to new results.
        txt_disp1.setText("");
        flg_d = 1;

        // The five branches differ only in the WHERE filter. The sort handling, the sum queries
        // and the show/hide steps are repeated in each, so a change to one branch must be copied
        // to all five.
        if (ch1_s == 0) {
            // Mapping of the saved sort code: "0" is date newest first, "1" is date oldest first,
            // "2"/"3" are quantity high/low, and "4"/"5" are amount high/low. Any other non-null
            // value falls back to date newest first. A null value throws at equals.
            String mysort = sp.getString(getActivity(), "sort");
            // This exact string means no client filter. Any other value limits rows to cid equal
            // to selectedclientid, both here and in the sum queries.
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Both date bounds are inclusive, so a range whose start and end are the same
                    // day still returns that day's rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                }

            } else {

                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + date + "'and date<='" + date1 + "' order by date desc", null);
                }
            }


            // Sums are only queried once the row query has found something. When nothing matches,
            // the table is hidden and card_view2 is shown in its place. seller_address is left
            // with whatever visibility it already had.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                // The sum queries repeat the row query's filter without ORDER BY, so the totals
                // cover exactly the rows listed in c4_s.
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + date + "'and date<='" + date1 + "'", null);
                }

                // A new rawQuery cursor sits before its first row. All three cursors are moved to
                // the first row before the fill methods run, so they start reading there. The
                // single-row sum results are read from that position.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // card_view2 is hidden before the table is filled and shown, so the two are never
                // visible together.
                card_view2.setVisibility(View.GONE);
                // The all-clients case uses get_valuesall1 and a single client uses get_values1.
                // This choice must match the cid filter used in the queries above.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No_r1_s is set to 0 so other readers of this static flag see that the last
                // report had no rows.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {
            // Same as branch 0, plus an exact-match filter on milktype. Rows whose milktype
            // differs even slightly, such as by extra spaces, are left out.
            String mysort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // There is no space between the closing quote and "order". The quote still
                    // ends the literal, so SQLite reads these as separate tokens.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }


            // Same empty check as branch 0. The totals are then limited to the milktype chosen
            // here.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 2) {
            // Same as branch 1 but matching the other milktype value. Both the row query and the
            // sum queries use this filter.
            String mysort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + date + "'and date<='" + date1 + "'", null);

                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 3) {
            // Session filters use LIKE with % on both sides, so a match anywhere inside the
            // session text counts. Because this is not an exact match, a session value containing
            // both words would appear under both branch 3 and branch 4.
            String mysort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Branch 3's LIKE pattern. The row query and both sum queries must use the
                    // same pattern, or the totals will not match the listed rows.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            // Same empty check as the other branches. When no session text in the range contains
            // the pattern, card_view2 is shown.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;

                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                }


                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 4) {
            // Same structure as branch 3 with the other session word. An unmatched ch1_s value
            // after this branch falls through with no query at all.
            String mysort = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {


                if (mysort.equals("0")) {
                    // Branch 4's LIKE pattern. It matches session values that contain the word,
                    // not only values equal to it.
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            } else {
                if (mysort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                } else if (mysort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date asc", null);
                } else if (mysort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity desc", null);
                } else if (mysort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by quantity asc", null);
                } else if (mysort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount desc", null);
                } else if (mysort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'order by date desc", null);
                }
            }

            // Totals for branch 4 use the same session pattern as its row query.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);
                } else {
                    // to find the sum of quantity field
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                    // to find the sum of amount field
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date>='" + date + "'and date<='" + date1 + "'", null);

                }


                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else
                    get_values1();
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);


            } else {
                // The empty result path is the same in all five branches: the flag is cleared, the
                // table is hidden and card_view2 is shown.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        }

    }

}
