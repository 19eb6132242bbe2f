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
 * Report view for sel_addmilk rows: fills the table from cursor c44 and the totals from c33
 * (amount) and c22 (quantity).
 */
@SuppressWarnings("all")
public class selmilkreport extends Fragment {
    TextView txt_disp1;
    /**
     * Static, so every instance shares one handle, and it must be open before any report method
     * runs.
     */
    public static SQLiteDatabase milkdb;
    SharedPreference sp = new SharedPreference();
    String set_mfun1, set_filfun1,strclient;
    Cursor c44,c33,c22;
    LinearLayout lin_tab;
    TextView seller_address;
    CardView card_view2;
    int selectedclientid;

    // set_mfun1 picks the record group, set_filfun1 the date filter inside that group
    public void sortcondition() {
        // There is no default branch, so a group or filter code that matches nothing leaves the
        // current display unchanged. The bare group code and its "h" suffix run the same method.
        if (set_mfun1.equals("0")) {
            // Filter suffixes a to g call the same date methods in every group, so those methods
            // have to work out the group themselves.
            switch (set_filfun1) {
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
       * Lists every sel_addmilk row, or only the selected client's rows, in the saved sort order.
       * Then it fills or hides the table.
       */
      public void allrecords1() {
        // Cleared first so a rerun does not show text left over from the previous report.
        txt_disp1.setText("");
        // Sort codes: 0/1 date desc/asc, 2/3 quantity desc/asc, 4/5 amount desc/asc. Needs an
        // attached fragment, because getActivity() is passed in.
        String sort = sp.getString(getActivity(), "sort");

          // Only this exact literal skips the client filter. Any other strclient value filters on
          // selectedclientid.
          if (strclient.equals("அனைத்தும்")) {
              if (sort.equals("0")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
              } else if (sort.equals("1")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date asc", null);
              } else if (sort.equals("2")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by quantity desc", null);
              } else if (sort.equals("3")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by quantity asc", null);
              } else if (sort.equals("4")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by amount desc", null);
              } else if (sort.equals("5")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by amount asc", null);
              } else {
                  // Any sort code other than 0 to 5 falls back to newest date first.
                  c44 = milkdb.rawQuery("select * from sel_addmilk order by date desc", null);
              }
          }else {

              if (sort.equals("0")) {
                  // cid is compared as a quoted string built from the int selectedclientid.
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date desc", null);
              } else if (sort.equals("1")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date asc", null);
              } else if (sort.equals("2")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by quantity desc", null);
              } else if (sort.equals("3")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by quantity asc", null);
              } else if (sort.equals("4")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by amount desc", null);
              } else if (sort.equals("5")) {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by amount asc", null);
              } else {
                  c44 = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'order by date desc", null);
              }
          }
          // Totals are queried only when at least one row matched. An empty result never touches
          // c33 or c22.
          if (c44.getCount() != 0) {
              if (strclient.equals("அனைத்தும்")) {

                  // The sums use the same filter as the list but no ordering, so the totals match
                  // the rows shown whatever the sort.
                  c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
                  c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk", null);
              } else {

                  c33 = milkdb.rawQuery("select sum(amount) from sel_addmilk  where cid = '"+selectedclientid+"'", null);
                  c22 = milkdb.rawQuery("select sum(quantity) from sel_addmilk  where cid = '"+selectedclientid+"'", null);
              }
              c33.moveToFirst();
              c22.moveToFirst();

              // All three cursors sit on their first row before the fill methods run.
              c44.moveToFirst();
              // The card view and the table are mutually exclusive: the card shows only when
              // nothing matched.
              card_view2.setVisibility(View.GONE);
              if (strclient.equals("அனைத்தும்")) {
                  // The client filter picks the fill method, so it must agree with the filter used
                  // for c44.
                  get_valuesall1();
              } else {
                  get_values1();
              }
              lin_tab.setVisibility(View.VISIBLE);
              seller_address.setVisibility(View.VISIBLE);
          } else {
              // On no rows, the table and seller address are hidden and only the card view is
              // shown.
              lin_tab.setVisibility(View.GONE);
              card_view2.setVisibility(View.VISIBLE);
              seller_address.setVisibility(View.GONE);
          }


    }


    /**
     * Same flow as allrecords1, but every query is limited to rows whose milktype equals this
     * literal.
     */
    public void cowrecords() {txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (strclient.equals("அனைத்தும்")) {

            if (sort.equals("0")) {
                // The milktype literal must match the stored value exactly. Any other spelling
                // returns no rows and shows the empty card.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' order by date desc", null);
            }
        }else {

            if (sort.equals("0")) {
                // This adds the quoted cid condition to the milktype filter, as in allrecords1.
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"' order by date desc", null);
            }
        }
        if (c44.getCount() != 0) {
            if (strclient.equals("அனைத்தும்")) {

                // The sums repeat the milktype filter, so the totals cover only the listed milk
                // type and not the whole table.
                c33=milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு'",null);
                c22=milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு'",null);
            }else {
                c33=milkdb.rawQuery("select sum(amount) from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"'",null);
                c22=milkdb.rawQuery("select sum(quantity) from sel_addmilk where milktype='பசு மாடு' and cid = '"+selectedclientid+"'",null);
            }
            c33.moveToFirst();
            c22.moveToFirst();

            // The cursor is moved after the totals, so all three start on their first row for the
            // fill methods.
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
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
            seller_address.setVisibility(View.GONE);
        }

    }

}
