package brinoria.milkmanagement.activites;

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
import brinoria.milkmanagement.SharedPreference;

/**
 * Report fragment for buy_addmilk records. todayrecords fills the static cursors for the current
 * date under the chosen filter and sort, then switches between the table and the empty-result
 * card.
 */
public class Buyer_milkreport_new extends Fragment {

    TextView txt_disp1;
    SharedPreference sp = new SharedPreference();
    public static SQLiteDatabase milkdb;
    /**
     * c44 holds the matched rows, c22 the quantity total and c33 the amount total. Each call to
     * todayrecords replaces them, and because they are static, every instance shares them.
     */
    public static Cursor c22, c33, c44;
    String strclient;
    public static String dt11, dt22, my1;
    public static int ch1;
    public static DecimalFormat format;
    int selectedclientid;
    DateFormat dateFormat;
    Calendar cal;
    public static int No_r1;
    TextView seller_address;
    LinearLayout lin_tab;
    CardView card_view2;



    // loads today's records
    public void todayrecords() {
        // The day comes from the device's default time zone and is read once, so the label and
        // every query use the same day even if the clock passes midnight during the call.
        cal = Calendar.getInstance();
        // The yyyy-MM-dd text goes into the date='...' comparisons unchanged, so it must match the
        // exact text stored in buy_addmilk. A different pattern or padding would match no rows.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(cal.getTime());

        // Splitting yyyy-MM-dd on the dash gives year, month and day at indexes 0, 1 and 2. The
        // label reverses them to day-month-year, while the queries keep the stored order.
        String[] date = currentDate.split("\\-");

        String fetchDay = date[2];
        String fetchMonth = date[1];
        String fetchYear = date[0];

        String displayDate = fetchDay + "-" + fetchMonth + "-" + fetchYear;
        // After this call only dt11 carries a label for today's view. dt22 and my1 are cleared,
        // and since they are static the cleared values are seen by every instance.
        dt11 = "Date : " + displayDate;
        dt22 = null;
        my1 = null;
        txt_disp1.setText("Date : " + displayDate);


        // ch1 selects the extra filter: 0 adds none, 1 adds milktype Cow, 2 milktype Buffalo, 3
        // session Morning and 4 session Evening. Any other value runs no query and leaves the
        // cursors, No_r1 and the views as they were; only the date label changes.
        if (ch1 == 0) {
            String rsort = sp.getString(getActivity(), "sort");
            // "All" drops the cid condition. Any other client name filters on selectedclientid,
            // which must already hold that client's id.
            if (strclient.equals("All")) {
                // The saved sort key picks the ORDER BY: "0" date desc, "1" date asc, "2" quantity
                // desc, "3" quantity asc, "4" amount desc, "5" amount asc. Any other value falls
                // back to date desc.
                if (rsort.equals("0")) {
                    // Every row selected here shares currentDate, so date desc and date asc impose
                    // no order among them and SQLite decides the sequence. Only the quantity and
                    // amount sorts actually reorder rows.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + currentDate + "' order by date desc", null);
                }

            } else {

                if (rsort.equals("0")) {
                    // The cid and date conditions are combined with and, so a client with no rows
                    // on today's date lands in the empty-result branch.
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk  where cid = '" + selectedclientid + "' and date='" + currentDate + "' order by date desc", null);
                }

            }
            // The totals are queried only when the row query matched something, because SQL sum
            // over zero rows gives NULL rather than 0. The empty branch shows the placeholder card
            // instead.
            if (c44.getCount() != 0) {
                // No_r1 records the outcome: 1 when today's filter matched at least one row, 0
                // when it matched none.
                No_r1 = 1;
                if (strclient.equals("All")) {
                    // These totals must use the same filter as the c44 query above, without the
                    // ordering, or the summed quantity and amount would not match the listed rows.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and date='" + currentDate + "'", null);
                }
                // rawQuery cursors start before the first row, so all three are moved to row 0
                // before the fill methods run. Reading a single-row sum cursor without this would
                // fail.
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                // The placeholder card is hidden before the fill and the table is shown only after
                // it. If a fill method throws, the table stays hidden.
                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                }else{
                    get_values1();
                }
                 lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;

                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                // seller_address is hidden only for an empty result. The non-empty path leaves its
                // visibility as earlier code set it.
                seller_address.setVisibility(View.GONE);
            }


        } else if (ch1 == 1) {
            // Same structure as the ch1 == 0 branch, with milktype='Cow' added to the row query
            // and to both totals. Keep the three filters identical.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {

                if (rsort.equals("0")) {
                    // No space is needed between the closing quote and order by, because the quote
                    // ends the string literal for SQLite.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                }

            } else {

                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and  milktype='Cow' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Same empty-result rule as the unfiltered branch: totals are queried only when at
            // least one Cow row matched.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Cow' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);
            }

        } else if (ch1 == 2) {
            // Same structure as the ch1 == 0 branch, with milktype='Buffalo' added to the row
            // query and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                }
            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Buffalo row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + currentDate + "'", null);
                } else {

                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and milktype='Buffalo' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);

            }


        } else if (ch1 == 3) {
            // Same structure as the ch1 == 0 branch, with session='Morning' added to the row query
            // and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + currentDate + "'order by date desc", null);
                }
            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Morning row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Morning' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
                    get_values1();
                }


                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

                seller_address.setVisibility(View.GONE);

            }

        } else if (ch1 == 4) {
            // Same structure as the ch1 == 0 branch, with session='Evening' added to the row query
            // and to both totals.
            String rsort = sp.getString(getActivity(), "sort");
            if (strclient.equals("All")) {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + currentDate + "'order by date desc", null);
                }

            } else {
                if (rsort.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date desc", null);
                } else if (rsort.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date asc", null);
                } else if (rsort.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by quantity desc", null);
                } else if (rsort.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by quantity asc", null);
                } else if (rsort.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by amount desc", null);
                } else if (rsort.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by amount asc", null);
                } else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'order by date desc", null);
                }

            }
            // Totals are skipped when no Evening row matched, so sum never returns NULL here.
            if (c44.getCount() != 0) {
                No_r1 = 1;
                if (strclient.equals("All")) {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + currentDate + "'", null);
                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid = '" + selectedclientid + "' and session='Evening' and date='" + currentDate + "'", null);
                }
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();


                card_view2.setVisibility(View.GONE);
                if (strclient.equals("All")) {
                    get_valuesall1();
                } else {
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

}
