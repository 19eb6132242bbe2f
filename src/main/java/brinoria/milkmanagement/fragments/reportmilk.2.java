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
 * Report screen that lists rows from buy_addmilk, filtered by milk type or session and ordered by
 * the saved "sort" preference, with amount and quantity totals.
 */
public class reportmilk extends Fragment {
    CardView card_view2;
    LinearLayout lin_tab;
    SharedPreference sp = new SharedPreference();
    String set_filfun1, set_mfun1;

    TextView txt_disp1;
    public static SQLiteDatabase milkdb;

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Dispatches on set_mfun1, a category from "0" to "4", and on set_filfun1, whose codes start
     * with the same digit and may carry a letter from "a" to "h". Within a category the bare code
     * and its "h" code call the same method, so "2" and "2h" both call buffrecords(). A filter
     * code from another category, such as "1a" under category "0", runs nothing and leaves the
     * views as they were. A category outside "0" to "4" also runs nothing. Both fields must be
     * non-null first, since equals on set_mfun1 and a switch on a null String both throw.
     */
    public void sortcondition() {
        if (set_mfun1.equals("0")) {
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
     * c44 holds the listed rows, c33 the single sum(amount) row and c22 the single sum(quantity)
     * row. Every record method reassigns all three.
     */
    Cursor c33, c44, c22;


    // for all records ------------------------------------------------------------------
    public void allrecords1() {
        // Cleared before each query so no text from an earlier filter stays on screen.
        txt_disp1.setText("");
        // Sort codes are "0"/"1" for date desc/asc, "2"/"3" for quantity desc/asc and "4"/"5" for
        // amount desc/asc. Any other value falls back to date desc, the same as "0"; for example
        // "3" lists the smallest quantity first.
        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
        }else if (sort.equals("1")){
            c44 = milkdb.rawQuery("select * from buy_addmilk order by date asc", null);
        }else if (sort.equals("2")){
            c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity desc", null);
        }else if (sort.equals("3")){
            c44 = milkdb.rawQuery("select * from buy_addmilk order by quantity asc", null);
        }else if (sort.equals("4")){
            c44 = milkdb.rawQuery("select * from buy_addmilk order by amount desc", null);
        }else if (sort.equals("5")){
            c44 = milkdb.rawQuery("select * from buy_addmilk order by amount asc", null);
        }else {
            c44 = milkdb.rawQuery("select * from buy_addmilk order by date desc", null);
        }

        // Totals are queried only when the list has rows. An empty result hides the table and
        // shows card_view2 instead.
        if (c44.getCount() != 0) {
            // The totals carry no ORDER BY and ignore sort, since ordering does not change a sum.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk", null);
            c33.moveToFirst();
            c22.moveToFirst();
            // All three cursors are moved to their first row before get_valuesall1() is called,
            // and lin_tab is shown only after it returns.
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);

            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);

            card_view2.setVisibility(View.VISIBLE);

        }

    }


    // for cow records -------------------------------------------------------------------
    public void cowrecords() {
        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // milktype is compared with =, so only rows whose stored value equals this literal
            // exactly are listed.
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by date desc", null);
        }else if (sort.equals("1")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by date asc", null);
        }else if (sort.equals("2")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by quantity desc", null);
        }else if (sort.equals("3")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by quantity asc", null);
        }else if (sort.equals("4")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by amount desc", null);
        }else if (sort.equals("5")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by amount asc", null);
        }else {
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' order by date desc", null);
        }

        if (c44.getCount() != 0) {

            // The totals use the same WHERE clause as the list query, so they sum exactly the
            // listed rows. A change to one filter has to be made in both.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு'", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு'", null);
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);

            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);

            card_view2.setVisibility(View.VISIBLE);
        }

    }

    // for buffalow records -------------------------------------------------------------------
    public void buffrecords() {
        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // Exact match on milktype, as in cowrecords(), with this literal instead.
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by date desc", null);
        }else if (sort.equals("1")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by date asc", null);
        }else if (sort.equals("2")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by quantity desc", null);
        }else if (sort.equals("3")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by quantity asc", null);
        }else if (sort.equals("4")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by amount desc", null);
        }else if (sort.equals("5")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by amount asc", null);
        }else {
            c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' order by date desc", null);
        }


        if (c44.getCount() != 0) {
            // Totals filtered the same way as the list above.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு'", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு'", null);
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);

        }

    }

    // for morning records -------------------------------------------------------------------
    public void mornrecords() {
        txt_disp1.setText("");

        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // The session filter uses LIKE with % on both sides, so any session text containing
            // this word matches. The trailing space in the first literal keeps the WHERE clause
            // apart from ORDER BY once the strings are joined.
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by date desc", null);
        }else if (sort.equals("1")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by date asc", null);
        }else if (sort.equals("2")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by quantity desc", null);
        }else if (sort.equals("3")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by quantity asc", null);
        }else if (sort.equals("4")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by amount desc", null);
        }else if (sort.equals("5")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by amount asc", null);
        }else {
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " +
                    " order by date desc", null);
        }

        if (c44.getCount() != 0) {
            // Same LIKE filter as the list, so the totals cover the listed rows only.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%' ", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%' ", null);
            c33.moveToFirst();
            c22.moveToFirst();

            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);


        }

    }

    // for evening records -------------------------------------------------------------------
    public void evenrecords() {
        txt_disp1.setText("");

        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // Mirrors mornrecords() with the other session word, matched by substring the same
            // way.
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by date desc", null);
        }else if (sort.equals("1")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by date asc", null);
        }else if (sort.equals("2")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by quantity desc", null);
        }else if (sort.equals("3")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by quantity asc", null);
        }else if (sort.equals("4")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by amount desc", null);
        }else if (sort.equals("5")){
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by amount asc", null);
        }else {
            c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " +
                    " order by date desc", null);
        }


        if (c44.getCount() != 0) {
            // Same LIKE filter as the list above, so the totals match the listed rows.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%' ", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%' ", null);
            c33.moveToFirst();
            c22.moveToFirst();

            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);


        }

    }

    }
