/*
 * Shows bought-milk records from the buy_addmilk table of a private SQLite database as a table
 * with a header row, numbered data rows and a totals row. A spinner picks the base filter: all
 * rows, one of two milk types, or one of two sessions. A filter popup narrows that by a period,
 * and a sort popup stores the ordering under the preference key "sort". Every query method closes
 * the three shared cursors, runs one row query and two sum queries, and hands them to
 * get_valuesall1, which rebuilds the table. The codes kept in ch1, set_mfun1 and set_filfun1
 * record the current choice, so sortcondition can rerun the same query after the sort changes.
 */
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
import java.text.SimpleDateFormat;
import android.widget.DatePicker;
import android.graphics.Typeface;
import android.widget.TableRow;

/**
 * A Fragment whose views are all bound in onCreateView. Every query method touches those views and
 * the shared milkdb handle, so none of them may run before onCreateView has finished. State lives
 * in instance fields plus several public static fields. The static fields belong to the class, so
 * their values outlive any single instance of the fragment and can be read from other classes.
 */
public class reportmilk extends Fragment {

    /**
     * txt_getdate1 and txt_getdate2 hold the custom range as dd-MM-yyyy, written only by the
     * date-picker callbacks. datebetween, datebw and date split them on "-" and index three parts.
     * txt_disp1 shows the period label of the current query, and methods without a period set it
     * to an empty string.
     */
    TextView txt_getdate1, txt_getdate2, txt_disp1;
    /**
     * filter opens the period popup and img_sort opens the sort popup. The filter icon only gets
     * its click listener after a spinner selection, because the listener is attached inside
     * onItemSelected.
     */
    ImageView datepic1, datepic2, filter, img_sort;
    /**
     * tablelayout1 receives only the header row. tab receives the data rows and then the totals
     * row. get_valuesall1 empties both at its start, so each rebuild replaces the previous table
     * instead of appending to it.
     */
    TableLayout tablelayout1, tab;
    /**
     * str_day, str_month and str_year are scratch values reused for every row in get_valuesall1.
     * set_mfun1 holds the base choice as "0" to "4". set_filfun1 holds that same digit, followed
     * by a letter when a period is active: "a" for custom range, "b" today, "c" yesterday, "d"
     * last seven days, "e" this month, "f" last month, "g" this year, "h" all. str holds the
     * spinner label last selected.
     */
    String str_day, str_month, str_year, set_filfun1, set_dt1, set_mfun1, str;
    /**
     * lini is hidden when the table has no rows at creation. lindate holds the two date pickers
     * and is shown only for the custom-range filter. lin_tab wraps the result tables and is
     * toggled against card_view2.
     */
    LinearLayout lini, lin1, lindate, lin_tab;
    /**
     * flg_d decides whether the first two items of the sort menu are enabled. It is 0 after a
     * single-day query (today, yesterday, or one picked date) and 1 after the base queries and the
     * multi-day periods.
     */
    int flg_d, flg_t, flagc1;
    /**
     * Cl1 is the row count of buy_addmilk taken once in onCreateView. It decides whether the
     * spinner gets its listener or the empty card is shown, and nothing in this class updates it
     * afterwards.
     */
    public static int Cl1;
    /**
     * dt11, dt22 and my1 are the label parts of the current period: start or single date, end
     * date, and month or year heading. Every period method rewrites all three, using null for a
     * part that does not apply. Their formats differ by method. todayrecords gives "Date :
     * dd-MM-yyyy", yesterdayrecords gives plain dd-MM-yyyy, and datebw and date give yyyy-MM-dd.
     */
    public static String dt11, dt22, my1;
    Spinner spin_milk;
    /**
     * The database handle is static, so it is shared by all instances of the fragment.
     * onCreateView closes any earlier handle before opening a new one, which leaves only one
     * handle held in this field.
     */
    public static SQLiteDatabase milkdb;
    String bb_sort1;
    /**
     * dateFormat is reassigned in each period method, sometimes several times in one method. Its
     * value is meaningful only within the method that set it.
     */
    DateFormat dateFormat;
    int day, month, year;
    /**
     * calendar is used only by the two date-picker methods, to open each dialog on the current
     * day. cal and cal1 hold the start and end instants of the period methods.
     */
    Calendar calendar;
    Calendar cal;
    Calendar cal1;
    DatePickerDialog datePickerDialog;
    /**
     * type holds the five spinner labels. retrieve clears it before adding them, so calling
     * retrieve again does not duplicate entries.
     */
    ArrayList<String> type = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    String[] types;
    /**
     * c22 holds the sum of quantity, c33 the sum of amount, and c44 the matching rows, each for
     * the current query. closeCursors closes them at the start of each query method, and the last
     * set stays open until the next query replaces it.
     */
    Cursor c22;
    Cursor c33;
    Cursor c44;
    CardView card_view2;
    /**
     * sp is the store that holds the "sort" code written by the sort menu and read by every query
     * method before it chooses an ORDER BY.
     */
    SharedPreference sp = new SharedPreference();
    /**
     * ch1 picks the branch in each period method. 0 means no extra filter, 1 and 2 mean the two
     * milktype equality filters, and 3 and 4 mean the two session LIKE filters. A value outside 0
     * to 4 matches no branch, so no rows are queried and the table is left as it was.
     */
    static public int ch1 = 0;
    /**
     * No_r1 is set to 1 when the last period query found rows and to 0 when it found none. The
     * five base query methods leave it unchanged, and the "all" filter item forces it to 1.
     */
    static public int No_r1 = 0;
    /**
     * pdfi is written only in the "all" branch of the filter menu, where it is set to 0.
     */
    static public int pdfi = 0;

    /**
     * flag1, hide_mul1, flagc1, set_dt1 and bb_sort1 have no reads in this class. set_dt1 is only
     * ever written, as "one" by date and "two" by datebw.
     */
    int flag1;
    int hide_mul1 = 0;
    /**
     * The unit suffix is appended to the quantity header and to the total quantity. currency
     * prefixes the total amount, and curencytab is appended to the amount header.
     */
    String Litre = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";

    /**
     * format is static and is rebuilt in each onCreateView call. It formats every quantity and
     * amount shown in the table, including the totals.
     */
    public static DecimalFormat format;

    /**
     * tot_amt and tot_quan keep the formatted totals of the last rebuild. If a sum cursor ever had
     * no row, the previous total would be shown again, because get_valuesall1 only overwrites them
     * when the cursor has a row.
     */
    public static String tot_amt;
    String tot_quan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates without attaching (false), because the fragment manager adds the returned view
        // itself.
        View reportmilk = inflater.inflate(R.layout.fragment_reportmilk, container, false);

        // The pattern has no grouping symbol and no forced digits. With at most two fraction
        // digits and trailing zeros dropped, 3.0 prints as "3", 7.5 as "7.5" and 2.75 as "2.75".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // Closing first means the static handle from an earlier instance is released before this
        // instance opens its own.
        if (milkdb != null) {
            milkdb.close();
        }
        // openOrCreateDatabase creates the file when it does not exist. If the buy_addmilk table
        // is missing, the rawQuery that follows throws.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // A full select is used only for its row count. The cursor is closed right after the count
        // is read.
        Cursor coun = milkdb.rawQuery("select * from buy_addmilk", null);

        Cl1 = coun.getCount();
        coun.close();


        // These lookups must all succeed before any listener fires, because the listeners and
        // query methods use the fields without null checks.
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
        // Both codes start at "0". A sort chosen before any spinner selection would therefore go
        // through the first case of sortcondition and rerun allrecords1.
        set_mfun1 = "0";
        set_filfun1 = "0";
        // The table is counted again on every tap rather than using Cl1. A table emptied since
        // creation gets the toast instead of a sort menu.
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closed right after counting, so the tap does not leave a cursor open.
                Cursor c9 = milkdb.rawQuery("select * from buy_addmilk", null);
                int c9count = c9.getCount();
                c9.close();
                if (c9count != 0) {
                    //SHOW SORT OPTIONS
                    IconizedMenu popup = new IconizedMenu(getActivity(), view);
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu, menu);
                    // flg_d is 0 only after a single-day query, and then the first two items are
                    // greyed out. Every other result state enables them again.
                    if (flg_d == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }


                    // Each item stores a code and then reruns the current query through
                    // sortcondition. The code must be stored first, because each query method
                    // reads "sort" as it builds its ORDER BY.
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getItemId() == R.id.asort_date) {

                                // Codes used by all query methods: "0" date descending, "1" date
                                // ascending, "2" quantity descending, "3" quantity ascending, "4"
                                // amount descending, "5" amount ascending. Any other stored value
                                // falls back to date descending.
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
                            // Returning false reports the click as not consumed. The sort has
                            // already been applied by this point.
                            return false;
                        }
                    });
                    popup.show();
                } else {
                    // Shown when the table has no rows at all, so no sort menu appears. Gravity
                    // CENTER with zero offsets places the toast in the middle of the screen.
                    Toast toast = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // With no rows at creation, the spinner never gets its listener. Filtering and sorting
        // stay unavailable until the fragment is created again.
        if (Cl1 != 0) {
            // The adapter must be attached before setSelection and before the listener. Otherwise
            // there would be no items to select.
            retrieve();
            spin_milk.setSelection(0);
            // The listener runs for each selection the spinner reports. It runs the matching base
            // query and resets the period codes to the bare digit.
            spin_milk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                    // The label is kept in str because datebetween and the "all" filter item
                    // compare against it later.
                    str = adapterView.getItemAtPosition(i).toString();
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                    // The date row and empty card are hidden first. The query that follows shows
                    // the card again if it finds no rows.
                    lindate.setVisibility(View.GONE);
                    card_view2.setVisibility(View.GONE);
                    // Each branch runs its base query before setting ch1. The base methods do not
                    // read ch1, so the order has no effect there. The period methods run later and
                    // do read it.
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

                    // The filter icon becomes visible only once a spinner choice exists, because
                    // every period code is built from set_mfun1.
                    filter.setVisibility(View.VISIBLE);

                    // A new listener replaces the old one on each spinner selection. Its popup is
                    // anchored to the item view of the latest selection.
                    filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View filterView) {
                            // the popup is anchored to the selected spinner item
                            IconizedMenu popup = new IconizedMenu(getActivity(), view);
                            Menu menu = popup.getMenu();
                            // Popup items come from the milkfilter resource. The handlers below
                            // match them by id.
                            getActivity().getMenuInflater().inflate(R.menu.milkfilter, menu);

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    // Custom range clears both date texts and the label and shows
                                    // the picker row. No query runs here. datebetween runs only
                                    // once both pickers have produced a date.
                                    if (menuItem.getItemId() == R.id.custom) {
                                        txt_getdate1.setText("");
                                        txt_getdate2.setText("");
                                        txt_disp1.setText("");
                                        lindate.setVisibility(View.VISIBLE);
                                        card_view2.setVisibility(View.GONE);
                                        // The custom code is the base digit plus "a".
                                        // sortcondition uses it to rerun datebetween, which reads
                                        // the two date texts again.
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
                                        flg_d = 0;
                                        // todayrecords picks its branch from ch1, which the
                                        // spinner set. The filter popup itself does not change
                                        // ch1.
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
                                        No_r1 = 1;
                                        lindate.setVisibility(View.GONE);
                                        card_view2.setVisibility(View.GONE);
                                        flg_d = 1;
                                        // Only this branch resets ch1 and pdfi. The other labels
                                        // keep the ch1 value their spinner branch already set.
                                        if (str.equals("அனைத்தும்")) {
                                            allrecords1();
                                            ch1 = 0;
                                            pdfi = 0;
                                            set_filfun1 = "0h";
                                        } else if (str.equals("பசு மாடு")) {
                                            cowrecords();
                                            set_filfun1 = "1h";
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
                                    // Returning false leaves the click unconsumed. The query for
                                    // the chosen item has already run.
                                    return false;
                                }
                            });

                            popup.show();
                        }
                    });


                }

                // Nothing to do, because the spinner always has its five fixed items.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            // no bought milk records: show the empty card
            lini.setVisibility(View.GONE);
            // With no rows, only the empty-state card is shown, and the spinner row under lini is
            // hidden.
            card_view2.setVisibility(View.VISIBLE);
        }


        // Each picker trigger clears its text before the dialog opens. If the dialog is dismissed
        // without a choice, the text stays empty and datebetween returns without querying.
        datepic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and the text view share the same behaviour, so tapping either opens the
                // start-date dialog.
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
        // The end-date triggers mirror the start-date ones but clear and fill txt_getdate2.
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
        // The view returned here is the one findViewById searched, so all the bound fields belong
        // to it.
        return reportmilk;
    }

    /**
     * Nothing is refreshed on resume. The table keeps the result of the last query until the user
     * chooses again.
     */
    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Every query method calls this first, which releases the previous result's cursors before the
     * fields are given new ones. The null checks cover the first query, when no cursor has been
     * assigned yet.
     */
    private void closeCursors() {
        if (c44 != null) c44.close();
        if (c22 != null) c22.close();
        if (c33 != null) c33.close();
    }

    /**
     * Reruns the current query after a sort change, chosen by set_mfun1 (base choice) and then
     * set_filfun1 (period). A period code whose digit differs from set_mfun1 matches no case, and
     * nothing runs. For example, set_mfun1 "2" with set_filfun1 "2d" calls lastsevenrecords, which
     * reads ch1 to apply its filter.
     */
    public void sortcondition() {
        if (set_mfun1.equals("0")) {
            switch (set_filfun1) {
                // The bare digit and the "h" code both mean no period, so both rerun the base
                // query.
                case "0":
                    allrecords1();
                    break;
                // The "a" case goes through datebetween rather than datebw, so the two picked
                // dates are validated again before querying.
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
            // This block and the three after it mirror the first. Only the base query for the bare
            // digit and the "h" code differs between them. The period cases call the same shared
            // methods, which filter by ch1.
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

    // for all records ------------------------------------------------------------------
    public void allrecords1() {
        // Base query with no period. The label is cleared because no date range applies.
        closeCursors();
        txt_disp1.setText("");
        // The saved sort code picks one of six ORDER BY clauses. An unknown value uses the same
        // clause as "0", date descending.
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

        // The two sums run only when rows exist, so get_valuesall1 always receives all three
        // cursors open.
        if (c44.getCount() != 0) {
            // The sums use the same WHERE as the row query, here none at all, so the totals row
            // matches the rows shown.
            c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
            c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk", null);
            // Each cursor is placed on its first row. get_valuesall1 still repositions them itself
            // before reading.
            c33.moveToFirst();
            c22.moveToFirst();
            c44.moveToFirst();
            card_view2.setVisibility(View.GONE);

            get_valuesall1();
            lin_tab.setVisibility(View.VISIBLE);
        } else {
            // The table is hidden and the empty card shown. The old table views stay inside
            // lin_tab until the next rebuild.
            lin_tab.setVisibility(View.GONE);

            card_view2.setVisibility(View.VISIBLE);

        }

    }

    // for cow records -------------------------------------------------------------------
    public void cowrecords() {
        // Same flow as allrecords1 with an exact milktype match. Rows whose milktype text differs
        // in any character, including spaces, are left out.
        closeCursors();
        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // The literal is compared with '=', so it must equal the stored milktype text exactly.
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

            // The sums repeat the milktype WHERE of the row query without the ORDER BY, which does
            // not change a sum.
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
        // Same flow as cowrecords with the second milktype literal.
        closeCursors();
        txt_disp1.setText("");
        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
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


        // Rows and sums share one WHERE clause, so the totals cover exactly the rows listed.
        if (c44.getCount() != 0) {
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
        // Filters by session with LIKE and wildcards on both sides. Any session text that contains
        // the word anywhere matches, not only text that equals it.
        closeCursors();
        txt_disp1.setText("");

        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
            // The string concatenation adds a space before ORDER BY, so the SQL keeps its keywords
            // apart.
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

        // The totals use the same LIKE pattern as the row query.
        if (c44.getCount() != 0) {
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
        // Same flow as mornrecords with the second session word in the LIKE pattern.
        closeCursors();
        txt_disp1.setText("");

        String sort = sp.getString(getActivity(), "sort");
        if (sort.equals("0")) {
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


        // Sums run only when the row query found something. Otherwise the empty card is shown and
        // the old cursors stay closed.
        if (c44.getCount() != 0) {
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

    /**
     * Single-day query for today, filtered by ch1. It also sets the label fields and No_r1.
     */
    public void todayrecords() {
        closeCursors();


        // Calendar.getInstance gives the current instant in the default time zone, so "today"
        // follows the device clock.
        cal = Calendar.getInstance();

        // yyyy-MM-dd is the form the date column is compared against. The same string is used
        // directly in the WHERE clause.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = dateFormat.format(cal.getTime());
        // In a ten-character yyyy-MM-dd string, characters 5 and 6 are the month and 8 and 9 the
        // day. A formatted value with year Y, month 03 and day 07 becomes "07-03-Y" for display.
        String currentmonth = currentdate.substring(5,7);
        String currentday = currentdate.substring(8,10);


        String date  = currentday+"-"+currentmonth+"-"+currentdate.substring(0,4);

        // Unlike yesterdayrecords, this prefixes dt11 with "Date : ", so readers of dt11 see a
        // different format for each period.
        dt11 = "Date : "+date;

        // A single day has no end date or month heading, so both are cleared.
        dt22 =null;
        my1 = null;


        txt_disp1.setText("தேதி : "+date+"");

        // Each ch1 branch repeats the same steps: choose the ORDER BY, count the rows, then either
        // load the sums and rebuild or show the empty card.
        if(ch1==0){

            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                // The date is spliced into the SQL text. It comes from the formatter, so it holds
                // only digits and hyphens.
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date desc",null);
            } else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date asc",null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by quantity desc",null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by quantity asc",null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by amount desc",null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by amount asc",null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+"  where date='"+currentdate+"' order by date desc",null);
            }

            // No_r1 records whether anything was found, and it is set again on every run of this
            // method.
            if (c44.getCount() != 0) {
                No_r1 =1;

                // The quantity sum is read into c22 and the amount sum into c33. get_valuesall1
                // reads them in that pairing.
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where date='"+currentdate+"'",null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where date='"+currentdate+"'",null);
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();



                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if(ch1==1){

            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")) {
                // The closing quote is followed directly by "order". SQLite ends the string
                // literal at the quote, so the missing space does not join the tokens.
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")) {
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where milktype='பசு மாடு' and date='" + currentdate + "'",null);
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        } else if(ch1==2){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            } else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where milktype='எருமை மாடு' and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {

                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if(ch1==3){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where session like '%காலை%' " + " and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }


        }else if(ch1==4){


            String orderitem = sp.getString(getActivity(),"sort");

            if(orderitem.equals("0")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }else if(orderitem.equals("1")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date asc", null);
            }else if(orderitem.equals("2")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by quantity desc", null);
            }else if(orderitem.equals("3")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by quantity asc", null);
            }else if(orderitem.equals("4")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by amount desc", null);
            }else if(orderitem.equals("5")){
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {

                No_r1 =1;
                c22 = milkdb.rawQuery("select sum(quantity) from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'",null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from "+"buy_addmilk"+" where session like '%மாலை%' " + " and date='" + currentdate + "'",null);
                c33.moveToFirst();
                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 =0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }



        }
    }

    /**
     * Single-day query for the previous calendar day, filtered by ch1, with the same steps as
     * todayrecords.
     */
    public void yesterdayrecords() {
        closeCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year boundaries. On the first day of a month, this
        // gives the last day of the month before.
        cal.add(Calendar.DATE, -1);
        String date = dateFormat.format(cal.getTime());
        // Splitting yyyy-MM-dd on "-" yields year, month and day. They are reversed for display as
        // dd-MM-yyyy.
        String[] syau = date.split ("\\-");
        String ss = syau[2] + "-" + syau[1] + "-" + syau[0];
        // The label prefix is written with Unicode escapes, which Java resolves at compile time
        // into ordinary characters.
        txt_disp1.setText("\u0ba4\u0bc7\u0ba4\u0bbf : " + ss);

        // Here dt11 holds the bare display date without the "Date : " prefix that todayrecords
        // adds.
        dt11 = ss;
        dt22 = null;
        my1 = null;

        if (ch1 == 0) { //All
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // The WHERE compares the text of the date column with the formatted yyyy-MM-dd
                // string, so only rows stored in that exact form match.
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk  where date='" + date + "' order by date desc", null);
            }
            // This branch does not call moveToFirst on c44 before rebuilding. get_valuesall1 moves
            // to each index itself, so the cursor's starting position does not matter.
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date='" + date + "' ", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date='" + date + "' ", null);
                c33.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }

        } else if (ch1 == 1) { // cow milk
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // The milktype literal is spelled with Unicode escapes. The '=' comparison needs
                // the resolved text to equal the stored value exactly.
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='\u0baa\u0b9a\u0bc1 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 2) { // buffalo milk
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='\u0b8e\u0bb0\u0bc1\u0bae\u0bc8 \u0bae\u0bbe\u0b9f\u0bc1' and date='" + date + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 3) { // morning
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%\u0b95\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 4) { //evening
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date asc", null);
            }else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity desc", null);
            }else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by quantity asc", null);
            }else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount desc", null);
            }else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by amount asc", null);
            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'order by date desc", null);
            }
            if (c44.getCount() != 0) {                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%\u0bae\u0bbe\u0bb2\u0bc8%'  and date='" + date + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);

                get_valuesall1();

                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);

                card_view2.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Seven-day window that ends yesterday, filtered by ch1. Both bounds are inclusive.
     */
    public void lastsevenrecords() {
        closeCursors();

        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // For example, if today is day 10 of a month, the start is day 3. With the end set to day
        // 9, the window holds days 3 through 9, which is seven days, and today is not included.
        cal.add(Calendar.DAY_OF_MONTH, -7);
        String date_before = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // cal1 is a separate instance, so moving it back one day does not disturb the start date
        // held in cal.
        cal1.add(Calendar.DATE, -1);
        String date_after = dateFormat.format(cal1.getTime());

        // Both bounds are reversed into dd-MM-yyyy only for display. The queries use the
        // yyyy-MM-dd forms.
        String[] yy = date_before.split("\\-");
        String displayStartDate = yy[2] + "-" + yy[1] + "-" + yy[0];

        String[] yy1 = date_after.split("\\-");
        String displayEndDate = yy1[2] + "-" + yy1[1] + "-" + yy1[0];

        // dt11 carries the "Date : " prefix and dt22 the bare end date, matching the two halves of
        // this label.
        txt_disp1.setText("Date : " + displayStartDate + "  To  " + displayEndDate);
        dt11 = "Date : " + displayStartDate;
        dt22 = displayEndDate;
        my1 = null;

        if (ch1 == 0) {
            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                // Dates are compared as text. With zero-padded, year-first values, string order is
                // the same as calendar order, so ">=" and "<=" give an inclusive date range.
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by quantity desc", null);

            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by quantity asc", null);

            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by amount desc", null);

            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by amount asc", null);

            }else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "' order by date desc", null);
            }
            // The test is inverted compared with the other branches, but the outcome is the same:
            // the empty card on zero rows, otherwise the sums and the rebuild.
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk  where date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 2) {

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }


            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 3) {

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 4) {

            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date asc", null);

            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by amount asc", null);
            }else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'" + "order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + date_before + "'" + "and " + "date<='" + date_after + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Whole previous calendar month, filtered by ch1. The range runs from its first to its last
     * day, inclusive.
     */
    public void lastmonthrecords() {
        closeCursors();
        cal= Calendar.getInstance();

         dateFormat= new SimpleDateFormat("yyyy-MM-dd");
        // Going back a month from day 31 lands on the last valid day of a shorter month. The next
        // step sets day 1, so that clamping has no effect on the start.
        cal.add(Calendar.MONTH, -1);      // inicio mes anterior
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String Sfecha = dateFormat.format(cal.getTime());



        // getActualMaximum gives the real length of that month. For a month of 30 days the end
        // becomes day 30, and in a leap year the second month ends on day 29.
        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));//fin mes anterior

        // The end date is formatted before cal is moved back to day 1 for the month name.
        String Fechamesant = dateFormat.format(cal.getTime());

        // MMM gives the month as text in the default locale, so the label's month name follows the
        // device language.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String fecr=dateFormat.format(cal.getTime());

        // The parts come out as year, month name, day, in that order. Only dig[1] is used.
        String[] dig=fecr.split("\\-");
        String mon=dig[1];

        String[] dig1=Sfecha.split("\\-");
        String yyyy=dig1[0];
        String mm=dig1[1];
        String dd=dig1[2];
        // Both bounds are shown as dd-MM-yyyy. The queries keep the yyyy-MM-dd strings.
        String displayStartDate=dd+"-"+mm+"-"+yyyy;

        String[] dig2=Fechamesant.split("\\-");
        String yyyy1=dig2[0];
        String mm1=dig2[1];
        String dd1=dig2[2];
        String displayEndDate=dd1+"-"+mm1+"-"+yyyy1;

        // The label has two lines: month name first, then the date range.
        String disp= "Month : "+mon+"\n"+"Date    : "+displayStartDate+" To "+displayEndDate;


        txt_disp1.setText(disp);

        // my1 holds the month heading, dt11 the prefixed start and dt22 the bare end, all for
        // later readers of these static fields.
        my1 = "Month : " + mon;
        dt11 = "Date    : " + displayStartDate;
        dt22 = displayEndDate;

        if (ch1 == 0) {
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                // The range is inclusive at both ends, and the comparison is textual on yyyy-MM-dd
                // values.
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                // The quantity sum goes into c22 and the amount sum into c33, as in the other
                // methods, and both are positioned before the rebuild.
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 1) {
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 2) {
            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 3) {

            String sort=sp.getString(getActivity(),"sort");
            if(sort.equals("0")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }
            else if(sort.equals("1")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date asc", null);
            }
            else if(sort.equals("2")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity desc", null);
            }
            else if(sort.equals("3")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by quantity asc", null);
            }
            else if(sort.equals("4")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount desc", null);
            }
            else if(sort.equals("5")){
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by amount asc", null);
            }
            else{
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "' order by date desc", null);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'" + " " + " and date>='" + Sfecha + "'"+"and date<='" + Fechamesant + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 4) {
            String sort = sp.getString(getActivity(), "sort");
            if (sort.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date desc", null);
            } else if (sort.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date asc", null);
            } else if (sort.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by quantity desc", null);
            } else if (sort.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by quantity asc", null);
            } else if (sort.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by amount desc", null);
            } else if (sort.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "' order by date desc", null);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'" + " " + " and date>='" + Sfecha + "'" + "and date<='" + Fechamesant + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    // Builds the current-month milk report: sets the date range and headings, queries the
    // buy_addmilk records sorted by the saved preference, and shows either the results or the empty state.
    public void currentmonthrecords() {
        // The start is the first day of the current month and the end is today, both inclusive.
        closeCursors();
        String startDate = "", endDate = "";
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Setting DATE to 1 moves cal to the first of the current month and keeps the time of day,
        // which the date-only format drops.
        cal.set(Calendar.DATE, 1);
        startDate = dateFormat.format(cal.getTime());
        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        endDate = dateFormat.format(cal1.getTime());
        // The MMM format is used only to extract the month name for the heading. The day and year
        // parts taken from it are not used later.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DATE, 1);
        String date[] = dateFormat.format(cal.getTime()).split("\\-");
        String day = date[2];
        String month = date[1];
        String year = date[0];


        String date2[] = startDate.split("\\-");
        String date3 = date2[2] + "-" + date2[1] + "-" + date2[0];
        String date4[] = endDate.split("\\-");
        String date5 = date4[2] + "-" + date4[1] + "-" + date4[0];
        // Unlike the other period methods, this heading has no space before the colon.
        my1 = "Month: " + month;
        dt11 = "Date    : " + date3;
        dt22 = date5;

        String disp = "Month : " + month + "\nDate    : " + date3 + "  To  " + date5;
        txt_disp1.setText(disp);

        // The branches follow the same pattern as the other period methods, keyed on ch1.
        if (ch1 == 0) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                // "'and" and "'order" have no space after the quote. SQLite closes the literal at
                // the quote, so the keywords still parse.
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);

            // With at least one row found, the sums are fetched and get_valuesall1 rebuilds the
            // table.
            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 2) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);

            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 3) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 4) {
            String sort_type = sp.getString(getActivity(), "sort");

            if (sort_type.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);
            } else if (sort_type.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date asc", null);
            } else if (sort_type.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity desc", null);
            } else if (sort_type.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by quantity asc", null);
            } else if (sort_type.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount desc", null);
            } else if (sort_type.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by amount asc", null);
            } else
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "' order by date desc", null);


            if (c44.getCount() != 0) {
                No_r1 = 1;

                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c22.moveToFirst();

                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }


    }

	// Shows the records from the first day of the current year up to today, filtered by ch1 and sorted by the saved "sort" preference.
	public void currentyearrecords() {
		// The cursors of the previous result are closed before the new queries replace them.
		closeCursors();
		cal = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// With the day set to 1 and the month set to January, cal resolves to the first day of the
		// current year.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		String startDate = dateFormat.format(cal.getTime());
		// The end bound is the current day, taken from a separate calendar instance.
		cal1 = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String endDate = dateFormat.format(cal1.getTime());
		// The yyyy-MMM-dd format is used here only to extract the year. The month name and day
		// from it are not used afterwards.
		dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
		cal.set(Calendar.DAY_OF_MONTH, 1);
		String startDateString = dateFormat.format(cal.getTime());
		String[] yearParts = startDateString.split("\\-");
		String dayOfMonth = yearParts[2];
		String monthName = yearParts[1];
		String year = yearParts[0];
		String[] displayStart = startDate.split("\\-");
		String displayStartDate = displayStart[2] + "-" + displayStart[1] + "-" + displayStart[0];
		String[] displayEnd = endDate.split("\\-");
		String displayEndDate = displayEnd[2] + "-" + displayEnd[1] + "-" + displayEnd[0];
		// my1 holds the year heading. dt11 and dt22 hold the display start and end, with only the
		// start prefixed.
		my1 = "Year : " + year;
		dt11 = "Date : " + displayStartDate;
		dt22 = displayEndDate;
		txt_disp1.setText("Year :" + year + "\nDate : " + displayStartDate + "  To  " + displayEndDate);
		// The range and the ch1 branch layout are the same as in currentmonthrecords, with a
		// year-long start.
		if (ch1 == 0) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 1) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு'and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 2) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு'and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();

				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 3) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}


			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();

				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		} else if (ch1 == 4) {
			String sort = sp.getString(getActivity(), "sort");
			if (sort.equals("0")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			} else if (sort.equals("1")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date asc", null);
			} else if (sort.equals("2")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity desc", null);
			} else if (sort.equals("3")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by quantity asc", null);
			} else if (sort.equals("4")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount desc", null);
			} else if (sort.equals("5")) {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by amount asc", null);
			} else {
				c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'order by date desc", null);
			}

			if (c44.getCount() != 0) {
				No_r1 = 1;
				c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c22.moveToFirst();
				c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + startDate + "'and date<='" + endDate + "'", null);
				c33.moveToFirst();
				c44.moveToFirst();
				card_view2.setVisibility(View.GONE);
				get_valuesall1();
				lin_tab.setVisibility(View.VISIBLE);
			} else {
				No_r1 = 0;
				lin_tab.setVisibility(View.GONE);
				card_view2.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Opens a date dialog for the range start, on today's date. The dialog's callback writes the
	 * start text and then tries the range query.
	 */
	public void dpic_datebetweenone() {
		txt_getdate1.setText("");
		// The day, month and year fields receive today's values and are passed to the dialog as
		// its starting selection.
		calendar = Calendar.getInstance();
		day = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);

		// The callback parameter year shadows the field of the same name, so the dialog's chosen
		// year is the one written to the text.
		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month_of_year, int day) {
				// Both parts are padded to two digits. Day 7 of month index 2 becomes "07-03-"
				// plus the year, which is the dd-MM-yyyy form that datebetween splits.
				String dat = String.valueOf(day);
				String mnt = String.valueOf(month_of_year + 1);

				if (dat.length() == 1) {
					dat = "0" + dat;
				}

				if (mnt.length() == 1) {
					mnt = "0" + mnt;
				}
				txt_getdate1.setText(dat + "-" + mnt + "-" + year);
				// The query only runs if txt_getdate2 already holds a date. Otherwise datebetween
				// returns early.
				datebetween();
			}
		}, year, month, day);
		// Dates after the end of today cannot be picked.
		Calendar currentDate = Calendar.getInstance();
		// The maximum is today at 23:59:59, so any time on today can be chosen but no later day.
		currentDate.set(Calendar.HOUR_OF_DAY, 23);
		currentDate.set(Calendar.MINUTE, 59);
		currentDate.set(Calendar.SECOND, 59);

		long currentTimeInMillis = currentDate.getTimeInMillis();
		datePickerDialog.getDatePicker().setMaxDate(currentTimeInMillis);
		datePickerDialog.show();

	}

	/**
	 * Same as dpic_datebetweenone but for the end date. It does not clear txt_getdate2 itself,
	 * because both of its callers do that.
	 */
	public void dpic_datebetweentwo() {
		calendar = Calendar.getInstance();
		day = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month_of_year, int day) {
				String dat = String.valueOf(day);
				String mnt = String.valueOf(month_of_year + 1);

				if (dat.length() == 1) {
					dat = "0" + dat;
				}

				if (mnt.length() == 1) {
					mnt = "0" + mnt;
				}
				// Writing the end date and then calling datebetween lets the range query run once
				// both dates exist, in whichever order they were picked.
				txt_getdate2.setText(dat + "-" + mnt + "-" + year);
				datebetween();
			}
		}, year, month, day);

		// Dates after the end of today cannot be picked.
		Calendar currentDate = Calendar.getInstance();
		currentDate.set(Calendar.HOUR_OF_DAY, 23);
		currentDate.set(Calendar.MINUTE, 59);
		currentDate.set(Calendar.SECOND, 59);

		long currentTimeInMillis = currentDate.getTimeInMillis();
		datePickerDialog.getDatePicker().setMaxDate(currentTimeInMillis);
		datePickerDialog.show();
	}

    /**
     * Checks the two picked dates and sends the work on: the same day goes to date(), start before
     * end goes to datebw(), and anything else shows a centred toast and runs no query.
     */
    public void datebetween() {
        // An empty text on either side means a date is still missing, so the method returns
        // without querying.
        if (txt_getdate1.getText().toString().length() == 0
                || txt_getdate2.getText().toString().length() == 0
                || str == "Choose Income Category") {
            return;
        }
        // Parts are day, month and year, in the order the pickers wrote them.
        String[] str1 = txt_getdate1.getText().toString().split("\\-");
        String day1 = str1[0];
        String month1 = str1[1];
        String year1 = str1[2];
        String[] str11 = txt_getdate2.getText().toString().split("\\-");
        String day2 = str11[0];
        String month2 = str11[1];
        String year2 = str11[2];
        // For equal dates, the single-day path date() is used instead of a one-day range.
        if (Integer.parseInt(day1) == Integer.parseInt(day2) && Integer.parseInt(month1) == Integer.parseInt(month2) && Integer.parseInt(year1) == Integer.parseInt(year2)) {
            date();
            return;
        } else if (Integer.parseInt(month1) == Integer.parseInt(month2) && Integer.parseInt(year1) == Integer.parseInt(year2)) {
            if (Integer.parseInt(day1) < Integer.parseInt(day2)) {
                datebw();
                return;
            } else {
                Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                to.setGravity(Gravity.CENTER, 0, 0);
                to.show();
            }
        } else if (Integer.parseInt(year1) == Integer.parseInt(year2)) {
            if (Integer.parseInt(month1) < Integer.parseInt(month2)) {
                datebw();
            } else {
                Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                to.setGravity(Gravity.CENTER, 0, 0);
                to.show();
            }
        } else if (Integer.parseInt(year1) < Integer.parseInt(year2)) {
            datebw();
        } else {
            // Reached when the start year is later than the end year.
            Toast to = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியில் இருந்து பெரிதாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
            to.setGravity(Gravity.CENTER, 0, 0);
            to.show();
        }
    }

    /**
     * Inclusive range query between the two picked dates, filtered by ch1. It is called only
     * through datebetween after the order checks.
     */
    public void datebw() {
        closeCursors();
        String[] str1 = txt_getdate1.getText().toString().split("\\-");
        String day1 = str1[0];
        String month1 = str1[1];
        String year1 = str1[2];
        // dd-MM-yyyy shown in the view, yyyy-MM-dd stored in the table
        String date1 = year1 + "-" + month1 + "-" + day1;
        String[] str11 = txt_getdate2.getText().toString().split("\\-");
        String day2 = str11[0];
        String month2 = str11[1];
        String year2 = str11[2];
        String date2 = year2 + "-" + month2 + "-" + day2;
        // Here dt11 and dt22 keep the yyyy-MM-dd form used in the query, not the display form.
        dt11 = date1;
        dt22 = date2;
        my1 = null;
        // No period label is shown, because the picked dates are already visible in the two date
        // fields.
        txt_disp1.setText("");
        set_dt1 = "two";
        // A range spans several dates, so the date sorts stay enabled.
        flg_d = 1;
        if (ch1 == 0) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                // The dates are spliced into the SQL as text. They were built from the picker's
                // own digits.
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "' order by date desc", null);
            }
            // Zero rows shows the empty card, and any other count loads the sums and rebuilds, as
            // in the other period methods.
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            }

        } else if (ch1 == 1) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 2) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 3) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }
        } else if (ch1 == 4) {
            String sortby = sp.getString(getActivity(), "sort");
            if (sortby.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            } else if (sortby.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date asc", null);
            } else if (sortby.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity desc", null);
            } else if (sortby.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by quantity asc", null);
            } else if (sortby.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount desc", null);
            } else if (sortby.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by amount asc", null);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'order by date desc", null);
            }
            if (c44.getCount() == 0) {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c22.moveToFirst();
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%'  and date>='" + date1 + "'and date<='" + date2 + "'", null);
                c33.moveToFirst();
                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Single-date query for the start picker's date, used when both picked dates are equal, and
     * filtered by ch1.
     */
    public void date() {
        closeCursors();
        String txt_date_con = txt_getdate1.getText().toString();
        String[] splt = txt_date_con.split("\\-");
        // dd-MM-yyyy from the text view becomes yyyy-MM-dd for the query
        String ss = splt[2] + "-" + splt[1] + "-" + splt[0];
        // Unlike the other methods, the date is bound as a parameter through rawQuery's
        // selectionArgs rather than spliced into the SQL.
        String[] args = new String[]{ss};
        dt11 = ss;
        dt22 = null;
        my1 = null;
        txt_disp1.setText("");
        // A single date disables the date sorts through flg_d = 0, the same as today and
        // yesterday.
        set_dt1 = "one";
        flg_d = 0;
        if (ch1 == 0) {

            String sortvals = sp.getString(getActivity(), "sort");

            if (sortvals.equals("0")) {
                // The one '?' in each statement is filled from args, and the same array also
                // serves both sum queries.
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select  * from buy_addmilk where date=? " + "order by date desc", args);
            }
            // The sums run only after the row count shows results, with the same bound date as the
            // rows.
            if (c44.getCount() != 0) {
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where date=?", args);
                No_r1 = 1;
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else

            {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 1) {
            String sortvals = sp.getString(getActivity(), "sort");


            if (sortvals.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='பசு மாடு' and date=? " + "order by date desc", args);
            }

            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='பசு மாடு' and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='பசு மாடு' and date=?", args);
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 2) {

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where milktype='எருமை மாடு' and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where milktype='எருமை மாடு' and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where milktype='எருமை மாடு' and date=?", args);

                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();

                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 3) {

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {

                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%காலை%' " + " and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%காலை%' " + " and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%காலை%' " + " and date=?", args);
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1 == 4) {

            String sortvals = sp.getString(getActivity(), "sort");
            if (sortvals.equals("0")) {

                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date desc", args);
            } else if (sortvals.equals("1")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date asc", args);
            } else if (sortvals.equals("2")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by quantity desc", args);
            } else if (sortvals.equals("3")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by quantity asc", args);
            } else if (sortvals.equals("4")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by amount desc", args);
            } else if (sortvals.equals("5")) {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by amount asc", args);
            } else {
                c44 = milkdb.rawQuery("select * from buy_addmilk where session like '%மாலை%' " + " and date=? " + "order by date desc", args);
            }
            if (c44.getCount() != 0) {
                No_r1 = 1;
                c22 = milkdb.rawQuery("select sum(quantity) from buy_addmilk where session like '%மாலை%' " + " and date=?", args);
                c33 = milkdb.rawQuery("select sum(amount) from buy_addmilk where session like '%மாலை%' " + " and date=?", args);
                c22.moveToFirst();
                c33.moveToFirst();

                c44.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_valuesall1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1 = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Rebuilds the whole table from c44, c22 and c33, which the caller must have opened. It puts a
     * header row in tablelayout1 and one row per record in tab, then a totals row in tab. It sizes
     * the cells so that each header and totals cell is as wide as the widest cell found so far in
     * its column.
     */
    public void get_valuesall1() {
        // Both tables are cleared so that each call replaces the previous result.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        // row becomes the header and row11 the totals row. row11 is added to tab only after all
        // data rows.
        TableRow row = new TableRow(getActivity());
        TableRow row11 = new TableRow(getActivity());

        TextView tv_sno = new TextView(getActivity());
        TextView tv_date = new TextView(getActivity());
        TextView tv_session = new TextView(getActivity());
        TextView tv_milktype = new TextView(getActivity());
        TextView tv_quantity = new TextView(getActivity());
        TextView tv_amount = new TextView(getActivity());
        TextView tv_remarks = new TextView(getActivity());

        // The three empty cells pad the totals row under the serial, date and session columns. The
        // totals label then lines up with the milk-type column, the quantity total with quantity,
        // and the amount total with amount.
        TextView row1_tv1 = new TextView(getActivity());
        TextView row1_tv2 = new TextView(getActivity());
        TextView row1_tv3 = new TextView(getActivity());

        TextView txt_impt = new TextView(getActivity());
        TextView impt_tot = new TextView(getActivity());
        TextView impt_qnty = new TextView(getActivity());
        // Bat_Type stays empty and only fills the seventh position, under remarks.
        TextView Bat_Type = new TextView(getActivity());

        tv_sno.setPadding(5, 5, 5, 5);
        tv_date.setPadding(10, 10, 10, 10);
        tv_session.setPadding(10, 10, 10, 10);
        tv_milktype.setPadding(10, 10, 10, 10);
        tv_quantity.setPadding(10, 10, 10, 10);
        tv_amount.setPadding(10, 10, 10, 10);
        tv_remarks.setPadding(10, 10, 10, 10);
        row1_tv1.setPadding(10, 10, 10, 10);
        row1_tv2.setPadding(10, 10, 10, 10);
        row1_tv3.setPadding(10, 10, 10, 10);
        txt_impt.setPadding(10, 10, 10, 10);
        impt_tot.setPadding(10, 10, 10, 10);
        impt_qnty.setPadding(10, 10, 10, 10);
        // Right gravity aligns the numbers in the quantity and amount columns and their totals.
        impt_tot.setGravity(Gravity.RIGHT);
        impt_qnty.setGravity(Gravity.RIGHT);
        tv_quantity.setGravity(Gravity.RIGHT);
        tv_amount.setGravity(Gravity.RIGHT);

        // Each sum cursor holds one row with the SUM result. Example: quantities 12.5 and 7.25
        // give 19.75, formatted "19.75".
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }
        tv_sno.setText("வ.எண்");
        tv_date.setText("தேதி");
        tv_session.setText("நேரம்");
        tv_milktype.setText("பாலின் வகை");
        // The unit suffix follows the header words, with nothing between them.
        tv_quantity.setText("அளவு" +""+ Litre);
        tv_amount.setText("தொகை" +""+ curencytab);
        tv_remarks.setText("குறிப்புக்கள்");
        row1_tv1.setText("");
        row1_tv2.setText("");
        row1_tv3.setText("");
        txt_impt.setText("மொத்தம் :");
        // The total quantity takes the unit suffix, and the total amount takes the currency
        // prefix.
        impt_qnty.setText(tot_quan+""+ Litre);
        impt_tot.setText(currency+ tot_amt);

        // The per-column colours here are repeated on each data cell below, so a column keeps one
        // colour from header to rows.
        tv_sno.setTextColor(Color.parseColor("#FF0000"));
        tv_date.setTextColor(Color.parseColor("#116212"));
        tv_session.setTextColor(Color.parseColor("#F204C6"));
        tv_milktype.setTextColor(Color.parseColor("#740995"));
        tv_quantity.setTextColor(Color.parseColor("#004d38"));
        tv_amount.setTextColor(Color.parseColor("#ff0080"));
        tv_remarks.setTextColor(Color.parseColor("#F9760A"));
        txt_impt.setTextColor(Color.parseColor("#740995"));
        impt_qnty.setTextColor(Color.parseColor("#004d38"));
        impt_tot.setTextColor(Color.parseColor("#ff0080"));

        tv_sno.setTypeface(null, Typeface.BOLD);
        tv_date.setTypeface(null, Typeface.BOLD);
        tv_session.setTypeface(null, Typeface.BOLD);
        tv_milktype.setTypeface(null, Typeface.BOLD);
        tv_amount.setTypeface(null, Typeface.BOLD);
        tv_quantity.setTypeface(null, Typeface.BOLD);
        tv_remarks.setTypeface(null, Typeface.BOLD);
        txt_impt.setTypeface(null, Typeface.BOLD);
        txt_impt.setTextSize(16);
        impt_qnty.setTypeface(null, Typeface.BOLD);
        impt_qnty.setTextSize(16);
        impt_tot.setTypeface(null, Typeface.BOLD);
        impt_tot.setTextSize(16);

        // The seven header cells are in the same order as the seven data cells added per row.
        // Width matching relies on that order.
        row.addView(tv_sno);
        row.addView(tv_date);
        row.addView(tv_session);
        row.addView(tv_milktype);
        row.addView(tv_quantity);
        row.addView(tv_amount);
        row.addView(tv_remarks);
        // The tab_line drawable is the background of the header row.
        row.setBackgroundResource(R.drawable.tab_line);

        row11.addView(row1_tv1);
        row11.addView(row1_tv2);
        row11.addView(row1_tv3);
        row11.addView(txt_impt);
        row11.addView(impt_qnty);
        row11.addView(impt_tot);
        row11.addView(Bat_Type);

        // The header goes into its own table, so its column widths are not shared with tab
        // automatically. That is why the widths are copied by hand.
        tablelayout1.addView(row);

        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each view reports its natural
        // size for its current text.
        row1_tv1.measure(0, 0);
        row1_tv2.measure(0, 0);
        row1_tv3.measure(0, 0);
        txt_impt.measure(0, 0);
        impt_qnty.measure(0, 0);
        impt_tot.measure(0, 0);
        Bat_Type.measure(0, 0);

        row1_tv1.getMeasuredWidth();
        row1_tv2.getMeasuredWidth();
        row1_tv3.getMeasuredWidth();
        // These three widths are the starting values for the totals cells. They are measured again
        // after each data row.
        int txt_impt_width = txt_impt.getMeasuredWidth();
        int impt_qnty_width = impt_qnty.getMeasuredWidth();
        int impt_tot_width = impt_tot.getMeasuredWidth();
        Bat_Type.getMeasuredWidth();

        // Widest cell seen so far in each data column, kept across rows
        int maxDateWidth = 0, maxSessionWidth = 0, maxMilktypeWidth = 0, maxSnoWidth = 0, maxQuantityWidth = 0, maxAmountWidth = 0, maxRemarksWidth = 0;

        // The caller only rebuilds when rows exist, so this check passes on every call made from
        // this class.
        if (c44.getCount() != 0) {

            // One pass per row. Each pass builds a row, updates the running column maxima, sizes
            // the row's cells, then resizes the header and totals cells to match.
            for (int i = 0; i < c44.getCount(); i++) {
                // moveToPosition(i) sets the cursor explicitly, so its starting position does not
                // matter.
                c44.moveToPosition(i);
                TableRow row1 = new TableRow(getActivity());

                TextView textView_sno = new TextView(getActivity());
                TextView textView_date = new TextView(getActivity());
                TextView textView_session = new TextView(getActivity());
                TextView textView_milktype = new TextView(getActivity());
                TextView textView_quantity = new TextView(getActivity());
                TextView textView_amount = new TextView(getActivity());
                TextView textView_remarks = new TextView(getActivity());

                // Even indexes (serial 1, 3, 5) get the first colour and odd indexes the second,
                // which alternates the background.
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    row1.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                textView_sno.setPadding(5, 5, 5, 5);
                textView_date.setPadding(10, 10, 10, 10);
                textView_session.setPadding(10, 10, 10, 10);
                textView_milktype.setPadding(10, 10, 10, 10);
                textView_quantity.setPadding(10, 10, 10, 10);
                textView_amount.setPadding(10, 10, 10, 10);
                textView_remarks.setPadding(10, 10, 10, 10);
                textView_quantity.setGravity(Gravity.RIGHT);
                textView_amount.setGravity(Gravity.RIGHT);

                textView_sno.setTextColor(Color.parseColor("#FF0000"));
                textView_date.setTextColor(Color.parseColor("#116212"));
                textView_session.setTextColor(Color.parseColor("#F204C6"));
                textView_milktype.setTextColor(Color.parseColor("#740995"));
                textView_quantity.setTextColor(Color.parseColor("#004d38"));
                textView_amount.setTextColor(Color.parseColor("#ff0080"));
                textView_remarks.setTextColor(Color.parseColor("#F9760A"));

                // The serial number is i + 1, so numbering starts at 1 whatever sort order is
                // used.
                textView_sno.setText(i + 1 + "");
                // The stored yyyy-MM-dd text is split and reversed, so the row shows dd-MM-yyyy. A
                // value without two hyphens would make this indexing throw.
                String[] ssd = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = ssd[2];
                str_month = ssd[1];
                str_year = ssd[0];
                textView_date.setText(str_day + "-" + str_month + "-" + str_year);
                textView_session.setText(c44.getString(c44.getColumnIndex("session")));
                textView_milktype.setText(c44.getString(c44.getColumnIndex("milktype")));
                // Quantity and amount are read as doubles and shown through the shared format, so
                // 8.0 shows as "8".
                textView_quantity.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                textView_amount.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                textView_remarks.setText(c44.getString(c44.getColumnIndex("remarks")));

                row1.addView(textView_sno);
                row1.addView(textView_date);
                row1.addView(textView_session);
                row1.addView(textView_milktype);
                row1.addView(textView_quantity);
                row1.addView(textView_amount);
                row1.addView(textView_remarks);

                // Each cell is measured only after its text is set. The measured width follows the
                // text length.
                textView_sno.measure(0, 0);
                textView_date.measure(0, 0);
                textView_session.measure(0, 0);
                textView_milktype.measure(0, 0);
                textView_quantity.measure(0, 0);
                textView_amount.measure(0, 0);
                textView_remarks.measure(0, 0);

                int cellSnoWidth = textView_sno.getMeasuredWidth();
                int cellDateWidth = textView_date.getMeasuredWidth();
                int cellSessionWidth = textView_session.getMeasuredWidth();
                int cellMilktypeWidth = textView_milktype.getMeasuredWidth();
                int cellQuantityWidth = textView_quantity.getMeasuredWidth();
                int cellAmountWidth = textView_amount.getMeasuredWidth();
                int cellRemarksWidth = textView_remarks.getMeasuredWidth();
                // The max…Width values only ever grow, so each holds the widest cell of its column
                // across the rows built so far.
                if (cellSnoWidth > maxSnoWidth) {
                    maxSnoWidth = cellSnoWidth;
                }
                if (cellDateWidth > maxDateWidth) {
                    maxDateWidth = cellDateWidth;
                }
                if (cellSessionWidth > maxSessionWidth) {
                    maxSessionWidth = cellSessionWidth;
                }
                if (cellMilktypeWidth > maxMilktypeWidth) {
                    maxMilktypeWidth = cellMilktypeWidth;
                }
                if (cellQuantityWidth > maxQuantityWidth) {
                    maxQuantityWidth = cellQuantityWidth;
                }
                if (cellAmountWidth > maxAmountWidth) {
                    maxAmountWidth = cellAmountWidth;
                }
                if (cellRemarksWidth > maxRemarksWidth) {
                    maxRemarksWidth = cellRemarksWidth;
                }

                // The header cells are measured again each pass. After an earlier setWidth,
                // TextView reports that fixed width, so these values track the largest width
                // applied so far.
                tv_sno.measure(0, 0);
                tv_date.measure(0, 0);
                tv_session.measure(0, 0);
                tv_milktype.measure(0, 0);
                tv_quantity.measure(0, 0);
                tv_amount.measure(0, 0);
                tv_remarks.measure(0, 0);
                int headSnoWidth = tv_sno.getMeasuredWidth();
                int headDateWidth = tv_date.getMeasuredWidth();
                int headSessionWidth = tv_session.getMeasuredWidth();
                int headMilktypeWidth = tv_milktype.getMeasuredWidth();
                int headQuantityWidth = tv_quantity.getMeasuredWidth();
                int headAmountWidth = tv_amount.getMeasuredWidth();
                int headRemarksWidth = tv_remarks.getMeasuredWidth();

                // A data cell takes the larger of its column maximum so far and the header width.
                // Example: header 120 px and first cell 90 px give 120. If a later cell is 150 px,
                // that row and the header become 150, and the earlier row keeps 120.
                if (maxSnoWidth > headSnoWidth) {
                    textView_sno.setWidth(maxSnoWidth);
                } else {
                    textView_sno.setWidth(headSnoWidth);
                }
                if (maxDateWidth > headDateWidth) {
                    textView_date.setWidth(maxDateWidth);
                } else {
                    textView_date.setWidth(headDateWidth);
                }
                if (maxSessionWidth > headSessionWidth) {
                    textView_session.setWidth(maxSessionWidth);
                } else {
                    textView_session.setWidth(headSessionWidth);
                }

                // These three columns also weigh the totals cell width. On a tie between the
                // largest values no branch matches, and the cell keeps its natural width.
                if (maxMilktypeWidth > headMilktypeWidth && maxMilktypeWidth > txt_impt_width) {
                    textView_milktype.setWidth(maxMilktypeWidth);
                } else if (headMilktypeWidth > maxMilktypeWidth && headMilktypeWidth > txt_impt_width) {
                    textView_milktype.setWidth(headMilktypeWidth);
                } else if (txt_impt_width > maxMilktypeWidth && txt_impt_width > headMilktypeWidth) {
                    textView_milktype.setWidth(txt_impt_width);
                }

                if (maxQuantityWidth > headQuantityWidth && maxQuantityWidth > impt_qnty_width) {
                    textView_quantity.setWidth(maxQuantityWidth);
                } else if (headQuantityWidth > maxQuantityWidth && headQuantityWidth > impt_qnty_width) {
                    textView_quantity.setWidth(headQuantityWidth);
                } else if (impt_qnty_width > maxQuantityWidth && impt_qnty_width > headQuantityWidth) {
                    textView_quantity.setWidth(impt_qnty_width);
                }
                if (maxAmountWidth > headAmountWidth && maxAmountWidth > impt_tot_width) {
                    textView_amount.setWidth(maxAmountWidth);
                } else if (headAmountWidth > maxAmountWidth && headAmountWidth > impt_tot_width) {
                    textView_amount.setWidth(headAmountWidth);
                } else if (impt_tot_width > maxAmountWidth && impt_tot_width > headAmountWidth) {
                    textView_amount.setWidth(impt_tot_width);
                }
                if (maxRemarksWidth > headRemarksWidth) {
                    textView_remarks.setWidth(maxRemarksWidth);
                } else {
                    textView_remarks.setWidth(headRemarksWidth);
                }
                // The row is added after its widths are set, so it is first laid out at those
                // widths.
                tab.addView(row1);

                // The header is measured again after the data cell has been sized, so the header
                // update below compares against fresh values.
                tv_sno.measure(0, 0);
                tv_date.measure(0, 0);
                tv_session.measure(0, 0);
                tv_milktype.measure(0, 0);
                tv_quantity.measure(0, 0);
                tv_amount.measure(0, 0);

                headSnoWidth = tv_sno.getMeasuredWidth();
                headDateWidth = tv_date.getMeasuredWidth();
                headSessionWidth = tv_session.getMeasuredWidth();
                headMilktypeWidth = tv_milktype.getMeasuredWidth();
                headQuantityWidth = tv_quantity.getMeasuredWidth();
                headAmountWidth = tv_amount.getMeasuredWidth();
                headRemarksWidth = tv_remarks.getMeasuredWidth();

                row1_tv1.measure(0, 0);
                row1_tv2.measure(0, 0);
                row1_tv3.measure(0, 0);
                txt_impt.measure(0, 0);
                impt_qnty.measure(0, 0);
                impt_tot.measure(0, 0);
                Bat_Type.measure(0, 0);

                row1_tv2.getMeasuredWidth();
                row1_tv2.getMeasuredWidth();
                row1_tv3.getMeasuredWidth();
                // The totals widths are measured again because the totals cells may have been
                // fixed to a width on an earlier pass.
                txt_impt_width = txt_impt.getMeasuredWidth();
                impt_qnty_width = impt_qnty.getMeasuredWidth();
                impt_tot_width = impt_tot.getMeasuredWidth();

                // The header cells are resized to match the widest data cell so far. After the
                // last pass, each header column is at least as wide as every data cell in its
                // column.
                if (maxSnoWidth > headSnoWidth) {
                    tv_sno.setWidth(maxSnoWidth);
                } else {
                    tv_sno.setWidth(headSnoWidth);
                }
                if (maxDateWidth > headDateWidth) {
                    tv_date.setWidth(maxDateWidth);
                } else {
                    tv_date.setWidth(headDateWidth);
                }
                if (maxSessionWidth > headSessionWidth) {
                    tv_session.setWidth(maxSessionWidth);
                } else {
                    tv_session.setWidth(headSessionWidth);
                }
                // The totals cell is given the same width as its header cell, so the totals row
                // lines up with the header columns.
                if (maxMilktypeWidth > headMilktypeWidth && maxMilktypeWidth > txt_impt_width) {
                    tv_milktype.setWidth(maxMilktypeWidth);
                    txt_impt.setWidth(maxMilktypeWidth);
                } else if (headMilktypeWidth > maxMilktypeWidth && headMilktypeWidth > txt_impt_width) {
                    tv_milktype.setWidth(headMilktypeWidth);
                    txt_impt.setWidth(headMilktypeWidth);
                } else if (txt_impt_width > maxMilktypeWidth && txt_impt_width > headMilktypeWidth) {
                    tv_milktype.setWidth(txt_impt_width);
                    txt_impt.setWidth(txt_impt_width);
                }
                if (maxQuantityWidth > headQuantityWidth && maxQuantityWidth > impt_qnty_width) {
                    tv_quantity.setWidth(maxQuantityWidth);
                    impt_qnty.setWidth(maxQuantityWidth);
                } else if (headQuantityWidth > maxQuantityWidth && headQuantityWidth > impt_qnty_width) {
                    tv_quantity.setWidth(headQuantityWidth);
                    impt_qnty.setWidth(headQuantityWidth);
                } else if (impt_qnty_width > maxQuantityWidth && impt_qnty_width > headQuantityWidth) {
                    tv_quantity.setWidth(impt_qnty_width);
                    impt_qnty.setWidth(impt_qnty_width);
                }

                if (maxAmountWidth > headAmountWidth && maxAmountWidth > impt_tot_width) {
                    tv_amount.setWidth(maxAmountWidth);
                    impt_tot.setWidth(maxAmountWidth);
                } else if (headAmountWidth > maxAmountWidth && headAmountWidth > impt_tot_width) {
                    tv_amount.setWidth(headAmountWidth);
                    impt_tot.setWidth(headAmountWidth);
                } else if (impt_tot_width > maxAmountWidth && impt_tot_width > headAmountWidth) {
                    tv_amount.setWidth(impt_tot_width);
                    impt_tot.setWidth(impt_tot_width);
                }

                if (maxRemarksWidth > headRemarksWidth) {
                    tv_remarks.setWidth(maxRemarksWidth);
                } else {
                    tv_remarks.setWidth(headRemarksWidth);
                }

            }
            // The totals row is added last, so it sits under the data rows in tab.
            tab.addView(row11);
        }
    }

        /**
         * Fills the spinner with the five fixed labels. Their order must match the label checks in
         * onItemSelected and in the "all" filter item, which compare text, not position.
         */
        public void retrieve() {
        type.clear();
        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        // The anonymous adapter recolours its views and keeps the default layout for everything
        // else.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The drop-down row is built through getView with the same layout. Its text is
                // then recoloured below, overriding the white that the getView override sets.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // Positions 0 and 3 get the first colour (divisible by 3), positions 2 and 4 the
                // second, and position 1 the third.
                if (position % 3 == 0)
                    tv.setTextColor(Color.parseColor("#116212"));
                else if (position % 2 == 0)
                    tv.setTextColor(Color.parseColor("#F204C6"));
                else
                    tv.setTextColor(Color.parseColor("#F9760A"));

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows its selected label in white. onItemSelected also sets
                // the shown child to white.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.WHITE);
                return view;
            }
        };
        // The drop-down resource is set to the same layout that the constructor received.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Attaching the adapter gives the spinner its items, and the selection calls made in
        // onCreateView come after this.
        spin_milk.setAdapter(adapter);
    }


}
