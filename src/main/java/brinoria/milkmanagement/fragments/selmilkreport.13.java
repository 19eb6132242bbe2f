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
 * Fragment that lists the sel_addmilk rows for one chosen date. ch1 selects the filter: 0 applies
 * none, 1 and 2 match milktype exactly, and 3 and 4 match session by substring. strclient decides
 * whether the rows are also limited to selectedclientid. The "sort" preference sets the row order.
 */
public class selmilkreport extends Fragment {
    /**
     * Static, so every instance of this fragment reads and writes the same handle. It must be open
     * before date() runs.
     */
    public static SQLiteDatabase milkdb;
    SharedPreference sp = new SharedPreference();
    int flg_d;
    int selectedclientid;
    /**
     * Static result flag. date() sets it to 1 when at least one row matches and to 0 when none do.
     * It keeps its previous value when ch1 is outside 0..4.
     */
    public static int No_r1;
    /**
     * Static and shared across instances. date() stores the query date in dt11 and sets dt22 and
     * my1 to null, so after a call only the single-date value is set.
     */
    public static String dt11, dt22, my1;
    /**
     * Filter selector read by date(). Only the values 0 through 4 trigger a query; any other value
     * leaves the cursors, the views and No_r1 unchanged.
     */
    public static int ch1;
    String set_dt1;
    /**
     * c44 holds the listed rows, c22 the quantity total and c33 the amount total. Each call
     * replaces them without closing the earlier cursors.
     */
    Cursor c22, c33, c44;
    String strclient;
    TextView seller_address, txt_getdate1, txt_disp1;
    CardView card_view2;
    LinearLayout lin_tab;

    /**
     * Rebuilds the report for the date shown in txt_getdate1. It needs milkdb open, strclient and
     * the "sort" preference non-null, and the date text in three dash-separated parts. With fewer
     * parts, dob[2] throws ArrayIndexOutOfBoundsException.
     */
    public void date() {


        // The argument to split is a regex. "\\-" is an escaped dash and splits the same way as a
        // plain "-".
        String[] dob = txt_getdate1.getText().toString().split("\\-");

        // dd-MM-yyyy from the view becomes yyyy-MM-dd for the query
        String dateText = dob[2] + "-" + dob[1] + "-" + dob[0];
        // dt11 gets the reordered yyyy-MM-dd form, not the text as displayed. It is then compared
        // directly against the stored date column.
        dt11 = dateText;
        dt22 = null;
        my1 = null;
        // The display text and the two mode fields are reset on every call, before any query runs.
        // This happens even when ch1 matches no branch.
        txt_disp1.setText("");
        set_dt1 = "one";
        flg_d = 0;
        if (ch1 == 0) {
            // Sort keys: "0" and "1" order by date desc and asc, "2" and "3" by quantity desc and
            // asc, "4" and "5" by amount desc and asc. Any other stored value falls back to date
            // desc. Each ch1 branch repeats this same mapping.
            String getintent = sp.getString(getActivity(), "sort");

            // Only an exact match with this literal drops the cid condition. Any other strclient
            // value filters by selectedclientid, which is read at this moment.
            if (strclient.equals("அனைத்தும்")) {
                if (getintent.equals("0")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where date='" + dateText + "'" + "order by date desc", null);
                }
            } else {
                if (getintent.equals("0")) {
                    // selectedclientid is written into the SQL as quoted text. The comparison
                    // therefore depends on how the cid column is stored.
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'" + "order by date desc", null);
                }
            }

            // Totals are only queried when the list has rows. When it is empty, c22 and c33 keep
            // the cursors from the previous call.
            if (c44.getCount() != 0) {
                if (strclient.equals("அனைத்தும்")) {
                    // The WHERE clause here must stay identical to the one used for c44, so the
                    // totals cover exactly the rows in the list. If a filter changes in one query
                    // and not the other, the sums and the list disagree.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " date='" + dateText + "'", null);
                }
                No_r1 = 1;
                // SUM with no GROUP BY always returns exactly one row, so moveToFirst succeeds
                // here. c44 is known to be non-empty at this point. All three cursors must be
                // positioned before the value readers below use them.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // card_view2 is visible only when nothing matches. lin_tab and seller_address are
                // its opposite, and every branch sets all three.
                card_view2.setVisibility(View.GONE);

                // get_valuesall1 runs for the unfiltered-client case and get_values1 for a single
                // client. The test matches the one used to build the queries, so the reader always
                // fits the cursor contents.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // On an empty result only the visibility changes. Rows already placed in lin_tab
                // stay in it while it is hidden.
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }


        } else if (ch1 == 1) {
            String getintent = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (getintent.equals("0")) {

                    // ch1 1 uses an exact milktype match, so a stored value with different spacing
                    // or spelling does not match.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (getintent.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                // In this branch No_r1 is set before the totals are queried, while ch1 0 sets it
                // after. Nothing in between reads it, so the outcome is the same.
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // This uses the same milktype and date condition as the c44 query above, minus
                    // the ORDER BY.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='பசு மாடு' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 2) {
            String getintent = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (getintent.equals("0")) {
                    // ch1 2 is the same as ch1 1 except for the milktype literal. The list query
                    // and the sum query must use the same literal.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (getintent.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                    // This query has one fewer space than its neighbour on the line above, but
                    // SQLite tokenizes both the same way.
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and milktype='எருமை மாடு' and " + "date='" + dateText + "'", null);
                }

                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 3) {
            String getintent = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (getintent.equals("0")) {
                    // ch1 3 and 4 match session with LIKE '%…%', so any session text containing
                    // the word is included, not only an exact value. For ASCII letters SQLite LIKE
                    // ignores case, but these Tamil characters are compared exactly.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (getintent.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The session substring test is repeated here so the totals cover the same
                    // rows as c44.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%காலை%' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        } else if (ch1 == 4) {
            String getintent = sp.getString(getActivity(), "sort");

            if (strclient.equals("அனைத்தும்")) {
                if (getintent.equals("0")) {
                    // ch1 4 mirrors ch1 3 with a different session word. If a stored session
                    // contains both words, that row appears under both filters.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            } else {

                if (getintent.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                } else if (getintent.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date asc", null);
                } else if (getintent.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity desc", null);
                } else if (getintent.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by quantity asc", null);
                } else if (getintent.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount desc", null);
                } else if (getintent.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'" + "order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // These are the totals for the ch1 4 rows. They use the same condition as the
                    // list query above.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and " + "date='" + dateText + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and " + " session like '%மாலை%' and " + "date='" + dateText + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);

                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(LinearLayout.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(LinearLayout.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }
        }


    }
}
