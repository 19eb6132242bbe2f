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
 * Fragment that lists sel_addmilk rows for a date range, optionally narrowed to one client, one
 * milktype or one session, with quantity and amount totals. The static fields are shared by every
 * instance and can be read or set from other classes.
 */
public class selmilkreport extends Fragment {
    public static int No_r1;
    public static int ch1;
    public static String dt11;
    public static String dt22;
    public static SQLiteDatabase milkdb;
    public static String my1;
    Cursor c22;
    Cursor c33;
    Cursor c44;
    CardView card_view2;
    int flg_d;
    LinearLayout lin_tab;
    int selectedclientid;
    TextView seller_address;
    String set_dt1;
    String strclient;
    TextView txt_disp1;
    TextView txt_getdate1;
    TextView txt_getdate2;
    SharedPreference sp = new SharedPreference();


    /**
     * Reads both date fields, rebuilds the range, runs the listing query chosen by ch1, strclient
     * and the sort preference, and on a non-empty result fetches totals and fills the table.
     * milkdb must be open, strclient non-null, and getActivity() is passed as the context for the
     * preference read.
     */
    public void datebw() {
        // The date fields are reordered (first and last parts swapped) before querying
        String dt1 = txt_getdate1.getText().toString();
        // The pattern matches a single hyphen. Text with fewer than two hyphens, including empty
        // text, leaves s1 too short, so s1[1] or s1[2] throws ArrayIndexOutOfBoundsException. Any
        // parts after the third are dropped.
        String s1[] = dt1.split("\\-");
        String y1 = s1[0];
        String m1 = s1[1];
        String d1 = s1[2];

        // Worked example: parts p-q-r become r-q-p. The names y1, m1 and d1 follow position only;
        // nothing checks what each part holds.
        String fdate = d1 + "-" + m1 + "-" + y1;


        String dt2 = txt_getdate2.getText().toString();
        String s2[] = dt2.split("\\-");
        String y2 = s2[0];
        String m2 = s2[1];
        String d2 = s2[2];

        String tdate = d2 + "-" + m2 + "-" + y2;
        // dt11 and dt22 are static, so the rebuilt range stays readable by other code after this
        // call. my1 and txt_disp1 are cleared before any query runs.
        dt11 = fdate;
        dt22 = tdate;
        my1 = null;
        txt_disp1.setText("");


        // set_dt1 and flg_d are set before the ch1 dispatch, so they change even when ch1 matches
        // no branch.
        String tab = "two";
        set_dt1 = tab;


        flg_d = 1;

        // ch1 selects the extra row filter: 0 adds none, 1 and 2 require milktype to equal a
        // literal, and 3 and 4 require session to contain a literal. Any other value runs no
        // query. The cursors, No_r1 and the view visibility then keep their earlier state, even
        // though dt11, dt22, my1 and txt_disp1 have already been reset above.
        if (ch1 == 0) {

            // The stored "sort" value picks the ORDER BY: "0" date desc, "1" date asc, "2"
            // quantity desc, "3" quantity asc, "4" amount desc, "5" amount asc. Any other value
            // falls back to date desc. This mapping is repeated in all ten chains below (five ch1
            // values times two client cases), so a new sort key has to be added to every one.
            String sort = sp.getString(getActivity(), "sort");
            // When strclient equals this literal, the cid condition is left out and every client's
            // rows are listed. Otherwise only rows whose cid equals selectedclientid are listed.
            // The comparison is exact, so any other text takes the per-client branch.
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // Both bounds are inclusive and compare the date column as text. A row matches
                    // only if its stored date string sorts between fdate and tdate, so stored
                    // dates must use the same part order as these rebuilt strings. No space is
                    // needed after the closing quote, because the quote ends the literal token.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and date>='" + fdate + "'and date<='" + tdate + "' order by date desc", null);
                }
            }


            // Totals are fetched only when the listing has at least one row, so the SUM queries
            // never run over an empty set. Having no GROUP BY, each of them returns exactly one
            // row, which the moveToFirst calls below rely on. No_r1 records whether the range
            // produced rows.
            if (c44.getCount() != 0) {
                No_r1 = 1;

                if (strclient.equals("அனைத்தும்")) {

                    // These WHERE clauses must match the listing query's filter, without the ORDER
                    // BY. If they drift apart, the totals stop agreeing with the rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + fdate + "'and date<='" + tdate + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  date>='" + fdate + "'and date<='" + tdate + "'", null);

                }


                // All three cursors are moved to their first row before the display helper is
                // called.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();

                // The three views switch together. With rows, the empty-state card is hidden and
                // the table and seller_address are shown; the else branch does the reverse.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                // c22 and c33 are not requeried on an empty result, so they still hold whatever an
                // earlier call left in them.
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // milktype uses exact equality, so a stored value with extra spaces or other
                    // text is left out of both ch1 1 and ch1 2.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);

                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and   milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='பசு மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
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
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);

                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  milktype='எருமை மாடு' and date>='" + fdate + "'and date<='" + tdate + "'", null);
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
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 3) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    // LIKE with % on both sides matches any session containing the literal
                    // anywhere, not only an exact value. A session text holding both this literal
                    // and the ch1 4 literal appears under both filters.
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);

                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%காலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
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
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 4) {

            String sort = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            } else {
                if (sort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                } else if (sort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date asc", null);
                } else if (sort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity desc", null);
                } else if (sort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by quantity asc", null);
                } else if (sort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount desc", null);
                } else if (sort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'order by date desc", null);
                }
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("அனைத்தும்")) {

                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid ='" + selectedclientid + "' and  session like '%மாலை%' and date>='" + fdate + "'and date<='" + tdate + "'", null);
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
                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);
            }

        }

    }


}
