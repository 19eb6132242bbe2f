package brinoria.milkmanagement.activites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import brinoria.milkmanagement.SharedPreference;

/**
 * Fragment that shows one day's entries from buy_addmilk. The entries can be filtered by milk type
 * or session and narrowed to one client, and quantity and amount totals are shown alongside.
 */
public class Buyer_milkreport_new extends Fragment {

    TextView txt_disp1;
    TextView seller_address;
    TextView txt_getdate1;

    public static SQLiteDatabase milkdb;
    CardView card_view2;
    LinearLayout lin_tab;

    /**
     * Both fields are static, so the chosen filter and the found-rows flag are shared by every
     * instance of this fragment.
     */
    public static int ch1,No_r1;

    /**
     * c44 holds the listed rows, c22 the quantity total and c33 the amount total. Each call to
     * date() overwrites the references that are assigned in its branch.
     */
    public static Cursor c22,c33,c44;
    /**
     * After date(), dt11 holds the day in year-month-day form, and dt22 and my1 are null.
     */
    public static String dt11, dt22,my1;

    SharedPreference sp = new SharedPreference();


    int selectedclientid;



    int flg_d;

    String strclient;

    /**
     * Rebuilds the report for the day shown in txt_getdate1, using ch1, the saved sort code and
     * the client selection. It then shows either the filled table or the empty card.
     */
    public void date(){

        // the shown date is day-month-year; the table stores year-month-day
        String dtr[] = txt_getdate1.getText().toString().split("\\-");
        // The shown text must split into at least three hyphen-separated parts. With fewer, these
        // index reads throw before any query runs and before any view changes.
        String fda = dtr[0];
        String fdm = dtr[1];
        String fdy = dtr[2];
        // The parts are swapped from DD-MM-YYYY into YYYY-MM-DD, with no padding or checking, so
        // this only finds rows whose stored date text is exactly that string.
        String daylab = fdy+"-"+fdm+"-"+fda;
        // dt11 keeps the selected day. dt22 and my1 are cleared, so after this call only that
        // single day is set in these shared static fields.
        dt11=daylab;
        dt22 = null;
        my1 = null;

        // These resets happen before the filter branch, so they take effect even when ch1 matches
        // no filter.
        txt_disp1.setText("");
        flg_d=0;
        // ch1 picks the filter: 0 none, 1 Cow, 2 Buffalo, 3 Morning session, 4 Evening session.
        // Any other value skips every branch, so the cursors, No_r1 and the views keep their
        // previous state; only the display text and flg_d have been reset.
        if(ch1==0){
            String pos = sp.getString(getActivity(), "sort");

            // "All" lists every client's rows for the day. Any other selection narrows every query
            // in this branch, and the matching totals, to selectedclientid.
            if(strclient.equals("All"))
            {

                // Codes stored under the "sort" preference: 0 date desc, 1 date asc, 2 quantity
                // desc, 3 quantity asc, 4 amount desc, 5 amount asc. Any other value falls back to
                // date desc, the same as 0.
                if (pos.equals("0")) {

                    // Every row here has the same date, so the two date sorts give no fixed order
                    // within the day; only the quantity and amount sorts settle the order. The
                    // closing quote ends the date literal, so "order by" needs no space before it.
                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date asc", null);

                } else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by quantity desc", null);

                } else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by quantity asc", null);

                } else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by amount desc", null);

                } else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by amount asc", null);

                }
                else {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where date='" + daylab + "'order by date desc", null);

                }
            }
            else {

                if (pos.equals("0")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date asc", null);

                } else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by quantity desc", null);

                }
                else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by quantity asc", null);

                }
                else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by amount desc", null);

                } else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by amount asc", null);

                }
                else {

                    c44 = milkdb.rawQuery("select  * from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'order by date desc", null);
                }
            }

            // Totals are queried only when the list has rows, because sum() over no matching rows
            // gives a single NULL value. In the empty branch c22 and c33 are not reassigned, so
            // they still hold whatever an earlier call left in them.
            if (c44.getCount() != 0) {

                if(strclient.equals("All"))
                {
                    // Each sum query repeats the list query's where clause word for word, so the
                    // totals cover exactly the rows c44 lists. A filter changed in one query must
                    // be changed in the other two as well.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  date='" + daylab + "'", null);
                }

                // No_r1 is 1 when the day has matching rows and 0 when it has none. It is public
                // static, so it reflects the last call made by any instance.
                No_r1 = 1;
                // A new cursor starts before its first row, so all three are moved onto row one
                // before the helpers run. c44 is known to be non-empty here. The sum queries have
                // no grouping, so they always return exactly one row.
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                // The empty card is hidden before the table is filled, and lin_tab is shown only
                // after the helper returns.
                card_view2.setVisibility(View.GONE);

                // The helper is chosen by the same strclient test as the queries. Results for all
                // clients go to get_valuesall1 and results for one client go to get_values1.
                if (strclient.equals("All")) {

                    get_valuesall1();

                } else {

                    get_values1();
                }

                // The table becomes visible only after its rows have been filled in.
                lin_tab.setVisibility(View.VISIBLE);

            } else {

                // No matching rows: the table is hidden and the empty card is shown.
                // seller_address is hidden here, but the rows branch does not show it again.
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }
        }
        else  if(ch1==1){

            String pos = sp.getString(getActivity(), "sort");

            if(strclient.equals("All"))
            {
                if (pos.equals("0")) {
                    // Only rows whose milktype text equals 'Cow' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date desc", null);
                } else if (pos.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date asc", null);
                } else if (pos.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by quantity desc", null);
                } else if (pos.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by quantity asc", null);
                } else if (pos.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by amount desc", null);
                } else if (pos.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Cow' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {
                if (pos.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date asc", null);

                } else if (pos.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by quantity desc", null);

                }
                else if (pos.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by quantity asc", null);

                }
                else if (pos.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by amount desc", null);

                }
                else if (pos.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'order by date desc", null);

                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("All"))
                {
                    // Same Cow condition as the list, so the totals count only the Cow rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Cow' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Cow' and date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Cow' and date='" + daylab + "'", null);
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

                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
        else  if(ch1==2){

            String pos = sp.getString(getActivity(), "sort");

            if(strclient.equals("All"))
            {
                if (pos.equals("0")) {
                    // Only rows whose milktype text equals 'Buffalo' are listed; the sums below
                    // use the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                } else if (pos.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date asc", null);
                } else if (pos.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by quantity desc", null);
                } else if (pos.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by quantity asc", null);
                } else if (pos.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {
                if (pos.equals("0")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                } else if (pos.equals("1")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date asc", null);
                } else if (pos.equals("2")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (pos.equals("3")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (pos.equals("4")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'order by date desc", null);
                }
            }

            if (c44.getCount() != 0) {

                No_r1 = 1;

                if(strclient.equals("All"))
                {
                    // Same Buffalo condition as the list, so the totals count only the Buffalo
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='Buffalo' and date='" + daylab + "'", null);
                }
                else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  milktype='Buffalo' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and milktype='Buffalo' and date='" + daylab + "'", null);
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
        else  if(ch1==3){

            String pos = sp.getString(getActivity(), "sort");

            if(strclient.equals("All")) {

                if (pos.equals("0")) {

                    // Only rows whose session text equals 'Morning' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date asc", null);

                }
                else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Morning' and date='" + daylab + "'order by date desc", null);
                }

            } else {

                if (pos.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date asc", null);

                }
                else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'order by date desc", null);
                }

            }

            if (c44.getCount() != 0) {
                No_r1 = 1;

                if(strclient.equals("All")) {

                    // Same Morning condition as the list, so the totals count only the morning
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Morning' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Morning' and date='" + daylab + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'", null);
                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Morning' and date='" + daylab + "'", null);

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
        else if(ch1==4){

            String pos = sp.getString(getActivity(), "sort");

            if(strclient.equals("All")){

                if (pos.equals("0")) {

                    // Only rows whose session text equals 'Evening' are listed; the sums below use
                    // the same condition.
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date asc", null);

                }
                else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by quantity asc", null);
                }

                else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by amount asc", null);
                }
                else {
                    c44 = milkdb.rawQuery("select * from buy_addmilk where session='Evening' and date='" + daylab + "'order by date desc", null);
                }
            }
            else {

                if (pos.equals("0")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date desc", null);

                } else if (pos.equals("1")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date asc", null);

                }
                else if (pos.equals("2")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by quantity desc", null);
                }
                else if (pos.equals("3")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by quantity asc", null);
                }
                else if (pos.equals("4")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by amount desc", null);
                }
                else if (pos.equals("5")) {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by amount asc", null);
                }
                else {

                    c44 = milkdb.rawQuery("select * from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'order by date desc", null);
                }

            }

            if (c44.getCount() != 0) {
                No_r1=1;

                if(strclient.equals("All")) {

                    // Same Evening condition as the list, so the totals count only the evening
                    // rows shown.
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session='Evening' and date='" + daylab + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session='Evening' and date='" + daylab + "'", null);

                } else {
                    c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'", null);

                    c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where cid ='" + selectedclientid + "' and  session='Evening' and date='" + daylab + "'", null);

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
                No_r1=0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
                seller_address.setVisibility(View.GONE);


            }

        }
    }
}
