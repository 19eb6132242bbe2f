package brinoria.milkmanagement;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fragment that lists sel_addmilk rows for the last seven days. It publishes its cursors and date
 * strings through public static fields so that get_values1 and get_valuesall1 can read them.
 */
public class selmilkreport extends Fragment {

    DateFormat dateFormat;
    LinearLayout lin_tab;
    CardView card_view2;

    Calendar cal1, cal;


    int selectedclientid;

    String strclient;
    TextView txt_disp1, seller_address;
    SharedPreference sp = new SharedPreference();

    public static int ch1_s, No_r1_s;
    public static String dt11_s, my1_s, dt22_s;
    public static SQLiteDatabase milkdb;
    public static Cursor c4_s, c2_s, c3_s;
    public static DecimalFormat format;

    /**
     * Runs one list query and, when it finds rows, two total queries for the window from seven
     * days ago to yesterday. The filter depends on ch1_s, the client choice in strclient and the
     * stored "sort" preference. If ch1_s is outside 0 to 4, nothing is queried and no view or
     * static field past my1_s changes.
     */
    public void lastsevenrecords() {
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String full_date;


        // Calendar.add rolls across month and year ends. Today is excluded, so for today D the
        // window is D-7 through D-1: seven days.
        cal.add(Calendar.DATE, -7);

        // The bounds go into SQL as quoted text and are compared as strings. The range holds only
        // if stored dates use the same zero-padded year-first yyyy-MM-dd form.
        full_date = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // Upper bound is yesterday, inclusive through the <= in each query.
        cal1.add(Calendar.DATE, -1);

        String full_date1 = dateFormat.format(cal1.getTime());


        // Reorders yyyy-MM-dd into dd-MM-yyyy for display only. The queries keep using full_date
        // and full_date1 in yyyy-MM-dd form.
        String[] fulldate = full_date.split("\\-");
        String datecurr = fulldate[2] + "-" + fulldate[1] + "-" + fulldate[0];

        String[] fulldate1 = full_date1.split("\\-");
        String datecurr2 = fulldate1[2] + "-" + fulldate1[1] + "-" + fulldate1[0];

        txt_disp1.setText("தேதி : " + datecurr + "  முதல்  " + datecurr2+ " வரை");
        // Kept in static fields so other code can label the report with the same range shown in
        // txt_disp1.
        dt11_s = "தேதி : " + datecurr;
        dt22_s = datecurr2;
        // This report sets only the date-range statics. my1_s is cleared so no value left over
        // from an earlier call stays behind.
        my1_s = null;
        // ch1_s picks the extra filter: 0 none, 1 milktype 'பசு மாடு', 2 milktype 'எருமை மாடு', 3
        // session containing 'காலை', 4 session containing 'மாலை'. Each branch follows the same
        // steps.
        if (ch1_s == 0) {
            String orderStr = "";
            // Sort codes "0" to "5" choose date, quantity or amount, each descending then
            // ascending. Any other stored value falls back to date descending.
            String order = sp.getString(getActivity(), "sort");
            // When strclient is "அனைத்தும்", rows for every cid are included. Otherwise only rows
            // with cid equal to selectedclientid are included.
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where date>='" + full_date + "'and date<='" + full_date1 + "' " + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // selectedclientid is quoted here, so cid is matched against its text form.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "' " + orderStr, null);
            }
            // The total queries run only when the list has rows. That makes the sums non-null when
            // the callee reads them. No_r1_s records the outcome as 1 for rows found and 0 for
            // none.
            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    // The where clause must match the list query's filter, minus the ordering, so
                    // the totals add up to exactly the listed rows. When changing a filter, update
                    // all three queries together.
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                }

                // Each cursor is moved to its first row before the callee reads it. For c2_s and
                // c3_s that row holds the single sum value.
                c2_s.moveToFirst();
                c3_s.moveToFirst();
                c4_s.moveToFirst();
                card_view2.setVisibility(View.GONE);


                // The same client test as the query decides which reader runs. get_valuesall1 is
                // used for all clients and get_values1 for a single client.
                if (strclient.equals("அனைத்தும்")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }

                lin_tab.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.VISIBLE);
            } else {
                // No rows: the table is hidden and card_view2 is shown in its place. c2_s and c3_s
                // keep whatever they held before this call.
                No_r1_s = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_s == 1) {
            // Same steps as the ch1_s == 0 branch, with milktype limited to 'பசு மாடு' in the list
            // and in both totals.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // Here orderStr follows the closing quote with no space. SQLite still parses it
                // because the string literal ends at the quote.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='பசு மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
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
            // Same steps as the ch1_s == 0 branch, with milktype limited to 'எருமை மாடு' in the
            // list and in both totals.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and milktype='எருமை மாடு' and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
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
            // Same steps as the ch1_s == 0 branch, limited to rows whose session text contains
            // 'காலை' anywhere. The match uses LIKE with wildcards on both sides, not equality.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // The filter and the list query must stay in step with the two total queries
                // below, which repeat the same session and date conditions.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%காலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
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
            // Same steps as the ch1_s == 3 branch, but matching session text that contains 'மாலை'.
            String orderStr = "";
            String order = sp.getString(getActivity(), "sort");
            if (strclient.equals("அனைத்தும்")) {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                // The list query and the totals below share the session pattern and date bounds.
                // Keep them identical so the totals match the listed rows.
                c4_s = milkdb.rawQuery("select * from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            } else {
                if (order.equals("0")) {
                    orderStr = "order by date desc";
                } else if (order.equals("1")) {
                    orderStr = "order by date asc";
                } else if (order.equals("2")) {
                    orderStr = "order by quantity desc";
                } else if (order.equals("3")) {
                    orderStr = "order by quantity asc";
                } else if (order.equals("4")) {
                    orderStr = "order by amount desc";
                } else if (order.equals("5")) {
                    orderStr = "order by amount asc";
                } else {
                    orderStr = "order by date desc";
                }
                c4_s = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'" + orderStr, null);
            }

            if (c4_s.getCount() != 0) {
                No_r1_s = 1;
                if (strclient.equals("அனைத்தும்")) {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                } else {
                    c2_s = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
                    c3_s = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid = '" + selectedclientid + "' and session like '%மாலை%' " + " and date>='" + full_date + "'and date<='" + full_date1 + "'", null);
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
