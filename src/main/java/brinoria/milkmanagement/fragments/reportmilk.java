package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

/**
 * Report screen for bought milk in the buy_addmilk table. A spinner picks the group of rows, a
 * filter popup narrows them by date, and a sort popup picks the order. Filter and sort state lives
 * in the fields below, some of them static.
 */
public class reportmilk extends Fragment {

    TextView txt_getdate1, txt_getdate2, txt_disp1;
    ImageView datepic1, datepic2, filter, img_sort;
    TableLayout tablelayout1, tab;
    String str_day, str_month, str_year, set_filfun1, set_dt1, set_mfun1, str;
    LinearLayout lini, lin1, lindate, lin_tab;
    int flg_d, flg_t, flagc1;
    public static int Cl1;
    public static String dt11, dt22, my1;
    Spinner spin_milk;
    public static SQLiteDatabase milkdb;
    String bb_sort1;
    DateFormat dateFormat;
    int day, month, year;
    Calendar calendar;
    Calendar cal;
    Calendar cal1;
    DatePickerDialog datePickerDialog;
    ArrayList<String> type = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    String[] types;
    Cursor c22;
    Cursor c33;
    Cursor c44;
    CardView card_view2;
    SharedPreference sp = new SharedPreference();
    /**
     * Static, so the value survives across fragment instances. It is set to 0–4 when a spinner
     * label matches.
     */
    static public int ch1 = 0;
    static public int No_r1 = 0;
    static public int pdfi = 0;

    int flag1;
    int hide_mul1 = 0;
    /**
     * The leading space lets this be appended directly after a quantity. Likewise, currency ends
     * in a space so an amount can follow it.
     */
    String Litter = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";

    public static DecimalFormat format;

    public static String tot_amt;
    String tot_quan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View reportmilk = inflater.inflate(R.layout.fragment_reportmilk, container, false);

        // No grouping separators and at most two decimals, e.g. 1234.567 gives "1234.57" and 12.5
        // gives "12.5". The formatter is static, so every instance shares the last one created
        // here.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // Opens the database, creating it if absent. The handle is static, so each new view
        // replaces the one every user of milkdb sees.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        Cursor coun = milkdb.rawQuery("select * from buy_addmilk", null);

        // The row count is taken once, when the view is created. Rows added later are not
        // reflected here, so the sort button re-queries instead of reading Cl1.
        Cl1 = coun.getCount();


        card_view2 = (CardView) reportmilk.findViewById(R.id.card_view2);
        spin_milk = (Spinner) reportmilk.findViewById(R.id.spin_milk);

        filter = reportmilk.findViewById(R.id.filter);

        lini = (LinearLayout) reportmilk.findViewById(R.id.lini);
        lin1 = (LinearLayout) reportmilk.findViewById(R.id.lin1);
        lin_tab = (LinearLayout) reportmilk.findViewById(R.id.lin_tab);
        lindate = (LinearLayout) reportmilk.findViewById(R.id.lindate);
        tablelayout1 = (TableLayout) reportmilk.findViewById(R.id.table_layout1);
        tab = (TableLayout) reportmilk.findViewById(R.id.tab);
        txt_disp1 = (TextView) reportmilk.findViewById(R.id.txt_disp1);
        txt_getdate1 = (TextView) reportmilk.findViewById(R.id.txt_getdate1);
        txt_getdate2 = (TextView) reportmilk.findViewById(R.id.txt_getdate2);
        datepic1 = (ImageView) reportmilk.findViewById(R.id.datepic1);
        datepic2 = (ImageView) reportmilk.findViewById(R.id.datepic2);
        img_sort = (ImageView) reportmilk.findViewById(R.id.img_sort);
        // set_mfun1 holds the spinner group code "0"–"4". set_filfun1 is that code plus a filter
        // letter: a custom range, b today, c yesterday, d last seven, e this month, f last month,
        // g this year. Both start at "0" before any selection.
        set_mfun1 = "0";
        set_filfun1 = "0";
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Counted afresh on each tap, so the menu appears as soon as a row exists, even if
                // the table was empty when the view was made.
                Cursor c9 = milkdb.rawQuery("select * from buy_addmilk", null);
                if (c9.getCount() != 0) {
                    //SHOW SORT OPTIONS
                    IconizedMenu popup = new IconizedMenu(getActivity(), view);
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu, menu);
                    // flg_d is 0 until a spinner selection or a filter sets it, and only the today
                    // and yesterday filters set it back to 0. While it is 0, the first two entries
                    // of nwsortmenu are disabled.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }


                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getItemId() == R.id.asort_date) {

                                // Each choice stores its code under "sort" before calling
                                // sortcondition(). The codes are 1 date ascending, 0 date
                                // descending, 2 and 3 quantity descending and ascending, 4 and 5
                                // price descending and ascending. Anything reading that key must
                                // use the same numbers.
                                sp.putString(getActivity(), "sort", "1");
                                /* Date Wise Ascending Sorting */
                                sortcondition();

                            } else if (menuItem.getItemId() == R.id.dsort_date) {

                                sp.putString(getActivity(), "sort", "0");
                                /* Date Wise Descending Sorting */
                                sortcondition();

                            } else if (menuItem.getItemId() == R.id.dsort_quan) {

                                sp.putString(getActivity(), "sort", "2");
                                /* Quantity Descending Sorting */
                                sortcondition();
                            } else if (menuItem.getItemId() == R.id.asort_quan) {

                                sp.putString(getActivity(), "sort", "3");
                                /* Quantity Ascending Sorting*/
                                sortcondition();
                            } else if (menuItem.getItemId() == R.id.dsort_price) {

                                sp.putString(getActivity(), "sort", "4");
                                /* Price Descending Sorting*/
                                sortcondition();
                            } else if (menuItem.getItemId() == R.id.asort_price) {

                                sp.putString(getActivity(), "sort", "5");
                                /* Price Ascending Sorting*/
                                sortcondition();
                            }
                            return false;
                        }
                    });
                    popup.show();
                } else {
                    // With no rows there is nothing to sort, so a centred toast is shown instead
                    // of the menu.
                    Toast toast = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // The spinner listener is attached only when rows existed at creation. Otherwise the list
        // area is hidden and the empty card shown, and the spinner does nothing. retrieve() runs
        // before the first selection is set.
        if (coun.getCount() != 0) {
            retrieve();
            spin_milk.setSelection(0);
            spin_milk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                    // The label is kept in str because the filter's "all" item compares it again
                    // later.
                    str = adapterView.getItemAtPosition(i).toString();
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                    // Every new selection hides the date-range row and the empty card before the
                    // group is shown.
                    lindate.setVisibility(View.GONE);
                    card_view2.setVisibility(View.GONE);
                    // Labels are matched as literal text. A label that matches none of these
                    // leaves ch1, set_mfun1, set_filfun1 and flg_d unchanged, but the filter
                    // button still appears.
                    if (str.equals("அனைத்தும்")) {
                        allrecords1();
                        ch1 = 0;
                        set_mfun1 = "0";
                        set_filfun1 = "0";
                        flg_d = 1;
                    } else if (str.equals("பசு மாடு")) {
                        cowrecords();
                        ch1 = 1;
                        set_mfun1 = "1";
                        set_filfun1 = "1";
                        flg_d = 1;
                    } else if (str.equals("எருமை மாடு")) {
                        buffrecords();
                        ch1 = 2;
                        set_mfun1 = "2";
                        set_filfun1 = "2";
                        flg_d = 1;
                    } else if (str.equals("காலை வேளை")) {
                        mornrecords();
                        ch1 = 3;
                        set_mfun1 = "3";
                        set_filfun1 = "3";
                        flg_d = 1;
                    } else if (str.equals("மாலை வேளை")) {
                        evenrecords();
                        ch1 = 4;
                        set_mfun1 = "4";
                        set_filfun1 = "4";
                        flg_d = 1;
                    }

                    filter.setVisibility(View.VISIBLE);

                    // Re-registered on every selection. The new listener replaces the old one, so
                    // only one is active.
                    filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View filterView) {
                            // the popup is anchored to the selected spinner item
                            IconizedMenu popup = new IconizedMenu(getActivity(), view);
                            Menu menu = popup.getMenu();
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter, menu);

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    // The custom item only clears both dates and shows the date
                                    // row. Rows are loaded later, from the date pickers.
                                    if (menuItem.getItemId() == R.id.custom) {
                                        txt_getdate1.setText("");
                                        txt_getdate2.setText("");
                                        txt_disp1.setText("");
                                        lindate.setVisibility(View.VISIBLE);
                                        card_view2.setVisibility(View.GONE);
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3a";
                                            flg_d = 1;
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4a";
                                            flg_d = 1;
                                        }
                                    } else if (menuItem.getItemId() == R.id.today) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        // Today and yesterday set flg_d to 0, which greys out the
                                        // first two sort entries. Every other filter sets it to 1.
                                        flg_d = 0;
                                        todayrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0b";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1b";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2b";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3b";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4b";
                                        }
                                    } else if (menuItem.getItemId() == R.id.yesterday) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 0;
                                        yesterdayrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0c";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1c";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2c";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3c";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4c";
                                        }
                                    } else if (menuItem.getItemId() == R.id.lastseven) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        lastsevenrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0d";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1d";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2d";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3d";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4d";
                                        }
                                    } else if (menuItem.getItemId() == R.id.thismonth) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        currentmonthrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0e";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1e";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2e";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3e";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4e";
                                        }
                                    } else if (menuItem.getItemId() == R.id.lastmonth) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        lastmonthrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0f";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1f";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2f";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3f";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4f";
                                        }
                                    } else if (menuItem.getItemId() == R.id.thisyear) {
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        currentyearrecords();
                                        if (set_mfun1.equals("0")) {
                                            set_filfun1 = "0g";
                                        } else if (set_mfun1.equals("1")) {
                                            set_filfun1 = "1g";
                                        } else if (set_mfun1.equals("2")) {
                                            set_filfun1 = "2g";
                                        } else if (set_mfun1.equals("3")) {
                                            set_filfun1 = "3g";
                                        } else if (set_mfun1.equals("4")) {
                                            set_filfun1 = "4g";
                                        }
                                    } else if (menuItem.getItemId() == R.id.all) {
                                        // No_r1 is set for any group. ch1 and pdfi are reset only
                                        // when the spinner shows the first label.
                                        No_r1 = 1;
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        // The group is reloaded in full. set_filfun1 takes the
                                        // group digit plus the letter assigned in each branch.
                                        if (str.equals("அனைத்தும்")) {
                                            allrecords1();
                                            ch1 = 0;
                                            pdfi = 0;
                                            set_filfun1 = "0h";
                                        } else if (str.equals("பசு மாடு")) {
                                            cowrecords();
                                            set_filfun1 = "1f";
                                        } else if (str.equals("எருமை மாடு")) {
                                            buffrecords();
                                            set_filfun1 = "2h";
                                        } else if (str.equals("காலை வேளை")) {
                                            mornrecords();
                                            set_filfun1 = "3h";
                                        } else if (str.equals("மாலை வேளை")) {
                                            evenrecords();
                                            set_filfun1 = "4h";
                                        }
                                    }
                                    // Returning false reports the click as not consumed, even
                                    // though every branch has already acted on it.
                                    return false;
                                }
                            });

                            popup.show();
                        }
                    });


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            // no bought milk records: show the empty card
            lini.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }


        // The icon and the date text open the same picker. The old start date is cleared first, so
        // it stays blank until a new date is set.
        datepic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_getdate1.setText("");
                dpic_datebetweenone();
            }
        });
        txt_getdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_getdate1.setText("");
                dpic_datebetweenone();
            }
        });
        // Same as the start date, for the end of the range.
        datepic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_getdate2.setText("");
                dpic_datebetweentwo();
            }
        });
        txt_getdate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_getdate2.setText("");
                dpic_datebetweentwo();
            }
        });
        return reportmilk;
    }


}
