package brinoria.milkmanagement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * Seller-side milk report for a single date, read from the sel_addmilk table. The date, the filter
 * choice, the result cursors and the database handle are public statics, so other classes can read
 * or set them between calls.
 */
public class selmilkreport extends Fragment {
    String strclient;
    SharedPreference sp = new SharedPreference();
    TextView seller_address, txt_getdate1, txt_disp1;
    /**
     * dt11_s holds the selected date as year-month-day after date() runs. dt22_s and my1_s are set
     * to null on every call to date().
     */
    public static String dt11_s, dt22_s, my1_s;
    /**
     * ch1_s selects the filter: 0 is no extra filter, 1 and 2 are milktype values, and 3 and 4 are
     * session substrings. No_r1_s is 1 when the last query found rows and 0 when it found none.
     */
    public static int ch1_s, No_r1_s;
    /**
     * Holds the report rows from the last query. It is replaced, not reused, on each call.
     */
    public static Cursor c4_s;
    /**
     * Holds the single-row sum of quantity for the same filter as c4_s. It is queried only when
     * c4_s has rows.
     */
    public static Cursor c2_s;
    /**
     * Holds the single-row sum of amount for the same filter as c4_s. It is queried only when c4_s
     * has rows.
     */
    public static Cursor c3_s;
    public static SQLiteDatabase milkdb;
    int selectedclientid;

    int flg_d;
    LinearLayout lin_tab;
    CardView card_view2;
/**
 * Builds the one-day report. It reads the date shown in txt_getdate1 and filters sel_addmilk by
 * it. ch1_s picks the filter, the saved "sort" preference picks the row order, and strclient
 * decides whether only one client is shown. milkdb must already be open, and txt_getdate1,
 * txt_disp1, lin_tab, card_view2 and seller_address must already be bound. A ch1_s value other
 * than 0 to 4 matches no branch. In that case no query runs and no view visibility changes, but
 * the date, the cleared fields and the reset flag below still take effect.
 */
public void  date (){
        String dateLabel1 = txt_getdate1.getText().toString();
        // The label must have at least three dash-separated parts in day-month-year order. Fewer
        // parts throw ArrayIndexOutOfBoundsException at the indexing below. The parts are not
        // trimmed or padded, so they must already match how dates are stored.
        String[] formatdate = dateLabel1.split("\\-");
        String d = formatdate[0];
        String m = formatdate[1];
        String y = formatdate[2];
        // Reorders the parts into year-month-day, so "dd-mm-yyyy" becomes "yyyy-mm-dd". The query
        // compares with plain string equality, so this text must match the stored date column
        // exactly.
        dt11_s = y + "-" + m + "-" + d;
        // Any range end or month value from an earlier report is cleared, so after this call only
        // dt11_s holds a selection.
        dt22_s = null;
        my1_s = null;
        txt_disp1.setText("");
        // The flag is reset to 0 on every run, whatever filter is chosen.
        flg_d = 0;
        if (ch1_s == 0) {
            // The sort codes are 0 and 1 for date descending and ascending, 2 and 3 for quantity,
            // and 4 and 5 for amount. Any other value falls back to date descending. Every row
            // here shares the same date, so codes 0 and 1 leave the order among rows to SQLite.
            String sort = sp.getString(getActivity(), "sort");
            // Comparing against this literal decides whether the per-client filter is left off.
            // strclient must not be null here.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where date='" + dt11_s + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    // selectedclientid is written into the SQL as a quoted literal and compared
                    // with cid. It must hold the id of the client named by strclient.
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select  * from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'order by date desc", null);
                }
            }


            // The totals are queried only when at least one row matched. Their WHERE clauses
            // mirror the row query of the same branch, so the quantity and amount sums cover
            // exactly the listed rows.
            if (c4_s.getCount() != 0) {
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date='" + dt11_s + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date='" + dt11_s + "'", null);

                }

                // No_r1_s is a public static set to 1 when rows exist and 0 when none do. It is
                // the row-presence result of the last call, readable outside this fragment.
                No_r1_s = 1;
                // All three cursors are moved to their first row before the fill method runs. A
                // sum query always returns one row, and these sums run only when rows exist, so
                // none of these moves lands on an empty cursor.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                // With rows present the table is shown and card_view2 is hidden. The empty case
                // below does the reverse.
                card_view2.setVisibility(View.GONE);

                // The all-clients report and the single-client report use different fill methods.
                // The same choice repeats in every filter branch.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No rows matched, so no sum cursors are queried and c2_s and c3_s keep whatever
                // an earlier call left in them.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1_s == 1) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'order by date desc", null);
                }
            }
            if (c4_s.getCount() != 0) {
                // In this branch the flag is set before the totals are queried rather than after.
                // Nothing between the two reads it, so the order makes no difference here.
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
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
        } else if (ch1_s == 2) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'order by date desc", null);

                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and milktype='எருமை மாடு' and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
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
        } else if (ch1_s == 3) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'order by date desc", null);
                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%'  and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%'  and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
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

        } else if (ch1_s == 4) {
            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            } else {
                if (sort.equals("0")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by amount asc", null);
                } else {
                    c4_s = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'order by date desc", null);

                }
            }


            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%'  and date='" + dt11_s + "'", null);

                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%'  and date='" + dt11_s + "'", null);
                }

                c2_s.moveToFirst();
                c3_s.moveToFirst();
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

}
