/*
 * Shows, adds, edits, sorts and deletes payment rows of the buy_payment table in a local SQLite
 * database. It also shows the balance, which is the sum of buy_addmilk.amount minus the sum of
 * buy_payment.paidamt. A stored "viewmode" preference picks one of two views: a hand-built grid
 * made of two TableLayouts (get_values), or a ListView fed by the inner ViewpayListAdapter
 * (setlist, refreshlist). A stored "sort" preference picks the ORDER BY that both views use, and
 * each view shows at most the first ten rows in that order. The views share static state with the
 * activity: the database handle, the number format, the tick-state array, the list of ticked ids,
 * the delete button and the uncheckedByCode flag. The add and edit dialogs store dates as
 * zero-padded year-month-day text and show them as day-month-year, and after every write the
 * current view is rebuilt, which also recomputes the balance.
 */
package brinoria.milkmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

//-------------  View payment ------------------
public class Viewpayment extends AppCompatActivity implements View.OnClickListener {

    DatePickerDialog datePickerDialog;
    /**
     * day, month and year hold today's date as the starting value of the picker, with month
     * 0-based as Calendar returns it. mday, mmonth and myear keep the last picked date, and mmonth
     * is still 0-based there.
     */
    int day, month, year, mday, mmonth, myear;
    Button btn_cancel, btn_ok;
    /**
     * Static so that the static settotal and the adapter's getView can reach the same handle. It
     * is assigned in onCreate, so neither may run before onCreate has opened the database.
     */
    public static SQLiteDatabase milkdb;
    ImageView img_backarrow, update, img_del, img_viewmode, img_sort;
    FloatingActionButton btn_add;
    /**
     * Shared cursors, each closed before it is reassigned. c3 stays open after get_values returns,
     * because the header checkbox listener reads its count later. c5 and c6 belong to settotal,
     * and c2 serves setlist and editaddpaydia.
     */
    public static Cursor c2, c3, c4, c5, c6;
    /**
     * Database ids of the rows now listed, in display order. Index i here matches index i of
     * alst_date, alst_paidamt and checkBoxState. The adapter receives these same list objects, so
     * clearing and refilling them changes what the ListView shows.
     */
    public static ArrayList<Integer> alst_id;
    ArrayList<String> alst_date;
    ArrayList<String> alst_paidamt;

    public static LinearLayout lin, lin_main;
    CheckBox checkbox1, checkbox2;
    static String currency = "ரூ ";
    String Litre = " (லி)";
    /**
     * Total is the balance text and Total2 is the total-paid text. settotal writes both, and
     * get_values reads Total2 for the grid's total row, so settotal must run before that row is
     * filled.
     */
    public static String Total, Total2;
    ObservableListView listview_viewpay;
    TableLayout tablelayout1, tab;
    public static LinearLayout lintab;
    public static Button btn_delete;
    /**
     * No grouping separator and at most two decimals, e.g. 1234.567 becomes "1234.57" and 1500.0
     * becomes "1500". It is created in onCreate before anything formats a value.
     */
    public static DecimalFormat format;
    /**
     * Database ids ticked in grid mode. The row checkbox listeners in get_values add and remove
     * them, each get_values call clears the list, and the grid's multi-delete reads it. List mode
     * uses alst_checkid instead.
     */
    ArrayList<Integer> c_id = new ArrayList<>();
    String curencytab = "(ரூ) ";
    public static CardView card_view1;
    public static TextView txt_totprice, txt_clientname;
    /**
     * Id of the grid row being built, copied into that row's tags. The listeners read the tags
     * rather than this field, because by the time of a click the field holds the last built row's
     * id.
     */
    int id_2;
    public static Calendar cal, cal1;
    Calendar calendar;
    public static String date;
    /**
     * Wraps stored preferences: "viewmode" as an int, where 0 means the grid and any other value
     * the list, and "sort" as a string code from "0" to "3".
     */
    SharedPreference sp = new SharedPreference();
    public static String str_m, str_y;
    ObservableScrollView sv;
    LinearLayout ads_lay;
    Double sumamt, sumamt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpayment);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        // format must exist before settotal or get_values runs, and both run later in this method.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // This opens the database that the adapter also uses in getView. The payment
        // table is buy_payment; the balance also reads buy_addmilk.
        milkdb = openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // ads_lay is looked up here and refilled again in onResume.
        ads_lay = findViewById(R.id.ads);
        Main_milk.load_addFromMain(getApplicationContext(), ads_lay);
        // initilize must run before the branches below, because settotal writes txt_totprice and
        // the branches toggle lin, lintab and card_view1, all of which are looked up there. It
        // also creates the lists that setlist fills.
        initilize();

        // The row count only chooses between building a view and showing the empty card, so the
        // cursor is closed at once. This local c2 hides the static c2 field.
        Cursor c2 = milkdb.rawQuery("select * from buy_payment", null);
        int c2Count = c2.getCount();
        c2.close();
        if (c2Count != 0) {

            // Mode 0 builds the grid, and get_values calls settotal itself. Any other mode builds
            // the list, and settotal runs again after setlist.
            if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                get_values();
                lintab.setVisibility(View.VISIBLE);
                lin.setVisibility(View.GONE);
                card_view1.setVisibility(View.GONE);

            } else {
                setlist();
                lin.setVisibility(View.VISIBLE);

                settotal();
                lintab.setVisibility(View.GONE);
                card_view1.setVisibility(View.GONE);
            }
        } else {
            // With no payments neither view is built and only card_view1 is shown. settotal still
            // fills txt_totprice, and with no payments the balance is the whole sum of
            // buy_addmilk.amount.
            lin.setVisibility(View.GONE);
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            settotal();
        }

        // List-mode "select all". Ticking it marks every listed row in a fresh checkBoxState and
        // rebuilds alst_checkid from alst_id. For example, three listed rows give three ids and a
        // visible delete button, and notifyDataSetChanged makes getView redraw the ticks from the
        // array.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (cb_all.isChecked()) {
                    // Cleared first so that ids already ticked one by one are not added a second
                    // time.
                    alst_checkid.clear();
                    checkBoxState = new boolean[alst_id.size()];
                    for (int i = 0; i < alst_id.size(); i++) {
                        checkBoxState[i] = true;
                        listview_viewpay.setItemChecked(i, checkBoxState[i]);
                        alst_checkid.add(alst_id.get(i));
                        viewmpaylistadapter.notifyDataSetChanged();
                        btn_delete.setVisibility(View.VISIBLE);
                    }

                } else {
                    // When uncheckedByCode is 1, a single row's box was just unticked while "select all" was on.
                    // The single row already updated its own state, so the other rows must stay
                    // checked. Only the flag is reset here.
                    if (uncheckedByCode == 0) {
                        // Unticking by hand clears every state and removes each listed id by
                        // value. It also hides the delete button.
                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;
                            listview_viewpay.setItemChecked(i, checkBoxState[i]);
                            alst_checkid.remove(alst_id.get(i));
                            viewmpaylistadapter.notifyDataSetChanged();
                            btn_delete.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        uncheckedByCode = 0;
                    }
                }
            }
        });

        // Offers the sort menu only when payments exist, and otherwise shows a centred toast. Each
        // menu item stores its code and rebuilds whichever view is active.
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Cursor c2 = milkdb.rawQuery("select * from buy_payment", null);
                int sortCount = c2.getCount();
                c2.close();
                if (sortCount != 0) {

                    IconizedMenu popup = new IconizedMenu(Viewpayment.this, v);

                    Menu menu = popup.getMenu();
                    getMenuInflater().inflate(R.menu.nwsortmenu, menu);

                    // Payment rows carry no quantity column, so the two quantity entries of
                    // nwsortmenu are hidden and only date and amount sorting remain.
                    menu.findItem(R.id.asort_quan).setVisible(false);
                    menu.findItem(R.id.dsort_quan).setVisible(false);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();

                            if (itemId == R.id.dsort_date) {

                                // The code is stored before the rebuild because get_values and
                                // setlist read "sort" back from preferences, not from a parameter.
                                // "0" means newest date first, "1" oldest first, "2" largest
                                // amount first and "3" smallest first.
                                sp.putString(Viewpayment.this, "sort", "0");
                                if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                                    get_values();
                                    lintab.setVisibility(View.VISIBLE);
                                    lin.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);

                                } else {
                                    setlist();
                                    lin.setVisibility(View.VISIBLE);
                                    settotal();
                                    lintab.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);
                                }

                            } else if (itemId == R.id.asort_date) {

                                sp.putString(Viewpayment.this, "sort", "1");
                                if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                                    get_values();
                                    lintab.setVisibility(View.VISIBLE);
                                    lin.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);

                                } else {
                                    setlist();
                                    lin.setVisibility(View.VISIBLE);
                                    settotal();
                                    lintab.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);
                                }

                            } else if (itemId == R.id.dsort_price) {

                                sp.putString(Viewpayment.this, "sort", "2");
                                if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                                    get_values();
                                    lintab.setVisibility(View.VISIBLE);
                                    lin.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);

                                } else {
                                    setlist();
                                    lin.setVisibility(View.VISIBLE);
                                    settotal();
                                    lintab.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);
                                }

                            } else if (itemId == R.id.asort_price) {

                                sp.putString(Viewpayment.this, "sort", "3");

                                if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                                    get_values();
                                    lintab.setVisibility(View.VISIBLE);
                                    lin.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);

                                } else {
                                    setlist();
                                    lin.setVisibility(View.VISIBLE);
                                    settotal();
                                    lintab.setVisibility(View.GONE);
                                    card_view1.setVisibility(View.GONE);
                                }
                            }
                            return false;
                        }
                    });
                    popup.show();
                } else {
                    Toast toast = Toast.makeText(Viewpayment.this, "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // A scroll that ends moving UP slides the add button out of view, and DOWN or STOP slides
        // it back. The same rule is registered on sv below.
        listview_viewpay.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // Repeated events are harmless, because each slide method returns early unless the
                // button sits exactly at its starting position.
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add);
                }

            }
        });

        sv.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add);
                }

            }
        });
    }

    /**
     * Looks up the views, creates the lists and sends back, add and view-mode clicks to onClick.
     * It must run before setlist, get_values or settotal, which all use these fields.
     */
    public void initilize() {
        img_backarrow = findViewById(R.id.img_backarrow);
        btn_add = findViewById(R.id.btn_add);
        lin = findViewById(R.id.lin);
        lin_main = findViewById(R.id.lin_main);
        card_view1 = findViewById(R.id.card_view1);
        txt_totprice = findViewById(R.id.txt_totprice);
        listview_viewpay = findViewById(R.id.listview_viewpay);
        tablelayout1 = findViewById(R.id.table_layout1);
        tab = findViewById(R.id.tab);
        lintab = findViewById(R.id.lintab);
        btn_delete = findViewById(R.id.btn_delete);
        sv = (ObservableScrollView) findViewById(R.id.sv);
        img_viewmode = findViewById(R.id.img_viewmode);
        cb_all = findViewById(R.id.cb_all);
        img_sort = findViewById(R.id.img_sort);

        alst_id = new ArrayList<>();
        alst_date = new ArrayList<>();
        alst_paidamt = new ArrayList<>();
        // alst_checkid is static and created only here. The adapter's checkbox listeners and the
        // select-all listener add to it and remove from it.
        alst_checkid = new ArrayList<>();
        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        img_viewmode.setOnClickListener(this);
    }

    //----------------- set list
    public void setlist() {

        // The three lists are cleared rather than replaced because a new adapter is built below
        // from these same objects and refreshlist clears them again later.
        alst_id.clear();
        alst_date.clear();
        alst_paidamt.clear();
        // Recomputes the balance each time the list is rebuilt.
        settotal();

        String ss = sp.getString(Viewpayment.this, "sort");
        // The previous static cursor is closed before the field takes a new query.
        if (c2 != null) {
            c2.close();
        }
        // Date order works on text because dates are stored zero-padded with the year first, so
        // month "09" sorts before "10". Any code other than "0" to "3" falls back to newest first.
        if (ss.equals("0")) {
            c2 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        } else if (ss.equals("1")) {
            c2 = milkdb.rawQuery("select * from buy_payment order by date asc", null);
        } else if (ss.equals("2")) {
            c2 = milkdb.rawQuery("select * from buy_payment order by paidamt desc", null);
        } else if (ss.equals("3")) {
            c2 = milkdb.rawQuery("select * from buy_payment order by paidamt asc", null);
        } else {
            c2 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        }

        if (c2.getCount() != 0) {

            int count = 0;
            // Only the first ten rows in the chosen order are listed: 14 rows give count 10, and 4
            // rows give 4. The balance still sums every row.
            if (c2.getCount() > 10) {
                count = 10;
            } else {
                count = c2.getCount();
            }

            for (int i = 0; i < count; i++) {
                c2.moveToPosition(i);
                alst_id.add(c2.getInt(c2.getColumnIndex("id")));
                int id_ = c2.getInt(c2.getColumnIndex("id"));
                c2.getString(c2.getColumnIndex("date"));
                String dateValue = c2.getString(c2.getColumnIndex("date"));
                // A stored year-month-day value splits into parts 0 year, 1 month and 2 day, which
                // are joined in reverse as day-month-year. A stored value with fewer than two
                // hyphens throws ArrayIndexOutOfBoundsException here.
                String[] arrOfStr = dateValue.split("\\-");
                String dd = arrOfStr[2];
                String mm = arrOfStr[1];
                String yy = arrOfStr[0];
                String finaldate = dd + "-" + mm + "-" + yy;
                alst_date.add(finaldate);
                // A stored 250.5 is listed as "250.5", and 300.0 as "300".
                String paidamt = format.format(c2.getDouble(c2.getColumnIndex("paidamt")));
                alst_paidamt.add(paidamt);

            }

        }
        // The states and ticked ids are reset so that old ticks cannot point at new positions. The
        // adapter constructor also sizes checkBoxState to the new row count.
        checkBoxState = new boolean[alst_id.size()];
        alst_checkid.clear();
        viewmpaylistadapter = new ViewpayListAdapter(Viewpayment.this, alst_id, alst_date, alst_paidamt);
        listview_viewpay.setAdapter(viewmpaylistadapter);
        lin.setVisibility(View.VISIBLE);
        card_view1.setVisibility(View.GONE);
        lintab.setVisibility(View.GONE);

        listview_viewpay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            }
        });
    }

    //**************** Total Amount *****************
    public static void settotal() {

        // The balance is the sum of buy_addmilk.amount minus the sum of buy_payment.paidamt. For
        // example 1500 and 600 give Total "900" and Total2 "600", and the label shows currency
        // plus Total. It is static and uses milkdb, format and txt_totprice, so it only works
        // after onCreate has set all three.
        if (c5 != null) {
            c5.close();
        }
        if (c6 != null) {
            c6.close();
        }
        c5 = milkdb.rawQuery("select sum(amount) from buy_addmilk", null);
        c6 = milkdb.rawQuery("select sum(paidamt) from buy_payment", null);
        // A sum query without GROUP BY returns one row even when its table is empty, so both
        // counts are 1 here.
        if (c5.getCount() != 0 && c6.getCount() != 0) {
            c5.moveToFirst();
            c6.moveToFirst();
            Total = format.format((c5.getDouble(0)) - (c6.getDouble(0)));
            Total2 = format.format(c6.getDouble(0));

        } else if (c5.getCount() != 0) {
            c5.moveToFirst();
            Total = format.format(c5.getDouble(0));
            Total2 = "0";
        } else if (c6.getCount() != 0) {
            // This branch shows the paid sum with a minus sign put in front, e.g. 600 paid gives
            // "-600".
            Total = format.format(c6.getDouble(0));
            Total = "-" + Total;
            Total2 = format.format(c6.getDouble(0));
        }

        // The label is rewritten on every call, so any rebuild that calls settotal keeps it
        // current.
        txt_totprice.setText("செலுத்த வேண்டிய தொகை : " + currency + Total);
    }

    //-------------- slide in button animation
    public void slideInFab(FloatingActionButton floatingActionButton) {
        // The hidden offset is the button height plus its bottom margin, e.g. 168 + 48 = 216 px.
        // The method acts only when the button sits exactly there, that is, fully slid out, so a
        // button that is showing or still moving is left alone.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) floatingActionButton.getLayoutParams();
        int fabBottomMargin = layoutParams.bottomMargin;

        float newTranslationY = floatingActionButton.getHeight() + fabBottomMargin;

        if (floatingActionButton.getTranslationY() != newTranslationY) {
            return;
        }

        // It is made visible first because slideOutFab leaves it INVISIBLE when its animation
        // ends.
        floatingActionButton.setVisibility(View.VISIBLE);

        // ViewPropertyAnimator keeps its listener between animations. Setting this listener
        // replaces the one from slideOutFab, whose end callback would otherwise hide the button
        // again after it slides in.
        floatingActionButton.animate()
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new FastOutLinearInInterpolator())
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                })
                .start();
    }

    //--------------slide out button animation
    public void slideOutFab(final FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
        // Acts only from the fully shown position, translation 0, so a second UP event during the
        // slide is ignored.
        if (mFab.getTranslationY() != 0) {
            return;
        }
        // Moves the button down by its height plus bottom margin over 200 ms and marks it
        // INVISIBLE when done, which is the exact offset slideInFab checks for.
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new FastOutLinearInInterpolator())
                .translationY(mFab.getHeight() + layoutParams.bottomMargin)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mFab.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with the dslide transition, which overridePendingTransition must
        // set right after finish. Add opens the payment dialog, and the view-mode icon opens its
        // menu anchored to itself.
        int id = v.getId();
        if (id == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        } else if (id == R.id.btn_add) {
            addpayment();
        } else if (id == R.id.img_viewmode) {
            viewmodes(v);
        }

    }

    public void viewmodes(View anchorView) {
        // Offers the menu only when payments exist, and otherwise shows a centred toast. The local
        // c4 hides the static field and is closed at once.
        Cursor c4 = milkdb.rawQuery("select * from buy_payment", null);
        int c4Count = c4.getCount();
        c4.close();
        if (c4Count != 0) {
            IconizedMenu popupMenu = new IconizedMenu(Viewpayment.this, anchorView);

            Menu menu = popupMenu.getMenu();
            getMenuInflater().inflate(R.menu.viewmodemenu, menu);
            // Item 0 is the grid and item 1 the list in viewmodemenu's order, and the active
            // mode's item gets the tick icon.
            if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_tableview_tick));
            } else {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_listview_tick));
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    if (itemId == R.id.view_tab) {

                        // The mode is stored before the rebuild so that later sort changes, saves
                        // and the next onCreate keep this mode.
                        sp.putInt(getApplicationContext(), "viewmode", 0);
                        get_values();
                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);

                    } else if (itemId == R.id.view_lis) {

                        sp.putInt(getApplicationContext(), "viewmode", 1);
                        setlist();
                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);

                    }
                    return false;
                }
            });
            popupMenu.show();
        } else {

            Toast toast = Toast.makeText(Viewpayment.this, "பால் தொகை விவரங்கள் பார்ப்பதற்கு இல்லை", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    //*************Add payment Dialog *****************
    public void addpayment() {
        // A new dialog is built on each call. edtx_dt, edtx_amtpay, btn_ok and btn_cancel are
        // activity fields pointed at this dialog's views, so datepic's callback writes into the
        // dialog now open.
        final Dialog dia_addpayment;
        dia_addpayment = new Dialog(Viewpayment.this);
        dia_addpayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_addpayment.setContentView(R.layout.dia_addpayment);
        dia_addpayment.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dia_addpayment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_cancel = dia_addpayment.findViewById(R.id.btn_cancel);
        btn_ok = dia_addpayment.findViewById(R.id.btn_ok);
        edtx_dt = dia_addpayment.findViewById(R.id.edtx_dt);
        edtx_amtpay = dia_addpayment.findViewById(R.id.edtx_amtpay);


        ImageView img_close = dia_addpayment.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia_addpayment.dismiss();
            }
        });

        // Cancel clears both inputs and their errors but leaves the dialog open. Only the close
        // icon or a successful save dismisses it.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtx_dt.setText("");
                edtx_amtpay.setText("");
                edtx_dt.setError(null);
                edtx_amtpay.setError(null);
            }
        });


        //----------- pick the payment date------
        edtx_dt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker replaces typing for the date, so the soft keyboard is hidden and any
                // earlier date error is cleared.
                datepic();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtx_dt.getWindowToken(), 0);
                edtx_dt.setError(null);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks run in this order: an empty date shows a toast, an amount of exactly "0"
                // gets an error, and an empty amount gets an error. The zero check compares the
                // trimmed text with "0" only, so "0.0" or "00" is not matched by it.
                if (edtx_dt.getText().toString().trim().length() == 0) {
                    Toast toast = Toast.makeText(Viewpayment.this, "பணம் செலுத்திய தேதியை உள்ளிடு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (edtx_amtpay.getText().toString().trim().equals("0")) {
                    edtx_amtpay.setError("பணம் 1 ரூ க்கு குறைவாக இருக்க கூடாது");
                    edtx_amtpay.requestFocus();

                } else if (edtx_amtpay.getText().toString().trim().length() == 0) {
                    edtx_amtpay.setError("\u0baa\u0bbe\u0bb2\u0bcd \u0ba4\u0bc6\u0bbe\u0b95\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    edtx_amtpay.requestFocus();
                } else {

                    ContentValues cv = new ContentValues();
                    if (!edtx_amtpay.getText().toString().trim().equals("")) {
                        cv.put(" paidamt", edtx_amtpay.getText().toString().trim());
                    }

                    // The stored date comes from the pystr_ fields set by onDateSet, not from the
                    // shown text. Picking day 4 of month 6 stores the year followed by "-06-04",
                    // which keeps the text sort by date correct.
                    cv.put("date", pystr_year + "-" + pystr_month + "-" + pystr_day);
                    milkdb.insert("buy_payment", null, cv);

                    Toast toast = Toast.makeText(Viewpayment.this, "பணம் செலுத்தியது சேமிக்கப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    // Inputs are cleared before dismissing, so the shared fields hold no old text
                    // if they are read again.
                    edtx_dt.setText("");
                    edtx_amtpay.setText("");

                    // The active view is rebuilt from the database. Both paths call settotal, so
                    // the balance includes the new payment.
                    if (sp.getInt(Viewpayment.this, "viewmode") == 0) {
                        get_values();
                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);

                    } else {
                        setlist();
                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                    }
                    dia_addpayment.dismiss();

                }
            }
        });

        dia_addpayment.show();
    }

    //--------- DATE PICKER-------
    String str_day, str_month, str_year, pystr_day, pystr_month, pystr_year;

    public void datepic() {
        // The picker opens on today's date. The outer day, month and year fields hold that start
        // value, with month 0-based.
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int pyear, int pmonth, int pday) {

                String str_day = String.valueOf(pday);
                // DatePicker months are 0-based, so 1 is added: picker month 5 gives "6", padded
                // to "06". Days below 10 are padded the same way, so 4 becomes "04".
                String str_month = String.valueOf(pmonth + 1);

                if (str_day.length() == 1) {
                    str_day = "0" + str_day;
                }
                if (str_month.length() == 1) {
                    str_month = "0" + str_month;

                }
                mday = pday;
                mmonth = pmonth;
                myear = pyear;
                // These feed addpayment's insert. The edit dialogs instead parse the
                // day-month-year text back on save.
                pystr_day = str_day;
                pystr_month = str_month;
                pystr_year = "" + pyear;

                // Shown as day-month-year, the same layout the edit dialogs split on save.
                edtx_dt.setText(str_day + "-" + str_month + "-" + pyear);

            }

        }, year, month, day);
        // The latest allowed date is the end of today, so future dates cannot be picked.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    EditText edtx_dt, edtx_amtpay;

    /**
     * Database ids ticked in list mode, in the order they were ticked. Unticking removes by value,
     * because alst_id.get returns an Integer and so the remove(Object) overload is chosen.
     */
    public static ArrayList<Integer> alst_checkid;
    CheckBox cb_all;
    /**
     * Tick state per list position. getView inflates a new row each time and restores the tick
     * from here, so this array is the only memory of list ticks.
     */
    public static boolean[] checkBoxState;
    /**
     * The adapter now attached to the list. setlist replaces it, and the select-all listener calls
     * notifyDataSetChanged on it.
     */
    public static ViewpayListAdapter viewmpaylistadapter;
    static DateFormat dateFormat;
    /**
     * uncheckedByCode is the flag set when a single row is unticked while "select all" is on. It tells the
     * "select all" listener not to untick every row.
     */
    public static int uncheckedByCode;

    //--------------Get Table Values   -----------------
    public void get_values() {

        // Builds the grid as two tables: tablelayout1 holds only the header, and tab holds the
        // data rows plus a total row. Separate tables do not share column widths, so each column's
        // width is measured and set by hand below. Both tables and c_id are cleared so that a
        // rebuild starts empty.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        c_id.clear();

        // row is the header. row1 is the total row, added to tab only after every data row.
        TableRow row = new TableRow(Viewpayment.this);
        TableRow row1 = new TableRow(Viewpayment.this);
        //header values
        checkbox1 = new CheckBox(Viewpayment.this);
        TextView no, date, paidhead, edithead, deletehead, txtvalue;
        no = new TextView(Viewpayment.this);
        date = new TextView(Viewpayment.this);
        paidhead = new TextView(Viewpayment.this);
        edithead = new TextView(Viewpayment.this);
        deletehead = new TextView(Viewpayment.this);
        txtvalue = new TextView(Viewpayment.this);
        TextView txtvalue1 = new TextView(Viewpayment.this);
        TextView txt_rs = new TextView(Viewpayment.this);
        TextView txt_rs1 = new TextView(Viewpayment.this);
        checkbox1.setPadding(5, 5, 5, 5);
        no.setPadding(5, 5, 5, 5);
        date.setPadding(10, 10, 10, 10);
        paidhead.setPadding(10, 10, 10, 10);
        edithead.setPadding(10, 10, 10, 10);
        deletehead.setPadding(10, 10, 10, 10);
        txtvalue.setPadding(10, 10, 10, 10);
        txtvalue1.setPadding(10, 10, 10, 10);
        txt_rs.setPadding(10, 10, 10, 10);
        txt_rs1.setPadding(10, 10, 10, 10);

        txt_rs.setGravity(Gravity.RIGHT);
        txt_rs1.setGravity(Gravity.RIGHT);
        paidhead.setGravity(Gravity.RIGHT);

        // Run before the header text is set so that Total2 is current when the total row below
        // reads it.
        settotal();
        no.setText("வ.எண்");
        date.setText("தேதி");

        paidhead.setText("செலுத்திய தொகை " + curencytab);
        edithead.setText("மாற்ற");
        deletehead.setText("அழிக்க");
        txtvalue.setText(" ");
        txtvalue1.setText(" ");
        txt_rs.setText("மொத்தம் :");
        // The total row shows the sum of every payment, even though at most ten rows are listed.
        txt_rs1.setText(currency + Total2);

        no.setTextColor(Color.parseColor("#FF0000"));
        date.setTextColor(Color.parseColor("#116212"));
        paidhead.setTextColor(Color.parseColor("#F204C6"));
        edithead.setTextColor(Color.parseColor("#740995"));
        deletehead.setTextColor(Color.parseColor("#004d38"));
        txt_rs.setTextColor(Color.parseColor("#116212"));
        txt_rs1.setTextColor(Color.parseColor("#F204C6"));


        no.setTypeface(null, Typeface.BOLD);
        date.setTypeface(null, Typeface.BOLD);
        paidhead.setTypeface(null, Typeface.BOLD);
        edithead.setTypeface(null, Typeface.BOLD);
        deletehead.setTypeface(null, Typeface.BOLD);
        txt_rs.setTypeface(null, Typeface.BOLD);
        txt_rs.setTextSize(16);
        txt_rs1.setTypeface(null, Typeface.BOLD);
        txt_rs1.setTextSize(16);

        row.addView(checkbox1);
        row.addView(no);
        row.addView(date);
        row.addView(paidhead);
        row.addView(edithead);
        row.addView(deletehead);
        row.setBackgroundResource(R.drawable.tab_line);
        row1.addView(txtvalue);
        row1.addView(txtvalue1);
        row1.addView(txt_rs);
        row1.addView(txt_rs1);
        tablelayout1.addView(row);
        //end-----------

        txtvalue1.measure(0, 0);
        txt_rs.measure(0, 0);
        txt_rs1.measure(0, 0);

        int txtvalue_width = txtvalue1.getMeasuredWidth();
        int rs_width = txt_rs.getMeasuredWidth();
        int rs_width1 = txt_rs1.getMeasuredWidth();

        if (c3 != null) {
            c3.close();
        }

        // The same sort codes and fallback as setlist, so both modes list rows in the same order.
        String ss = sp.getString(Viewpayment.this, "sort");
        if (ss.equals("0")) {
            c3 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        } else if (ss.equals("1")) {
            c3 = milkdb.rawQuery("select * from buy_payment order by date asc", null);
        } else if (ss.equals("2")) {
            c3 = milkdb.rawQuery("select * from buy_payment order by paidamt desc", null);
        } else if (ss.equals("3")) {
            c3 = milkdb.rawQuery("select * from buy_payment order by paidamt asc", null);
        } else {
            c3 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
        }
        if (c3.getCount() != 0) {
            //array value
            int count;
            if (c3.getCount() > 10) {
                count = 10;
            } else {
                count = c3.getCount();
            }
            // Running maximum widths of the amount, date and number cells. They grow as rows are
            // measured, so each row gets the largest width seen up to that row, and the final pass
            // after the loop corrects the header and total row.
            int width1 = 0, width2 = 0, width3 = 0;
            for (int i = 0; i < count; i++) {

                c3.moveToPosition(i);
                TableRow row2 = new TableRow(Viewpayment.this);
                checkbox2 = new CheckBox(Viewpayment.this);
                TextView no1, date1, paidcell;

                no1 = new TextView(Viewpayment.this);
                date1 = new TextView(Viewpayment.this);
                paidcell = new TextView(Viewpayment.this);
                update = new ImageView(Viewpayment.this);
                img_del = new ImageView(Viewpayment.this);

                // Rows alternate two background colours by even or odd index.
                if (i % 2 == 0) {
                    row2.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    row2.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                checkbox2.setPadding(5, 5, 5, 5);
                no1.setPadding(5, 5, 5, 5);
                date1.setPadding(10, 10, 10, 10);
                paidcell.setPadding(10, 10, 10, 10);
                img_del.setPadding(10, 10, 10, 10);
                update.setPadding(10, 10, 10, 10);


                paidcell.setGravity(Gravity.RIGHT);

                no1.setTextColor(Color.parseColor("#FF0000"));
                date1.setTextColor(Color.parseColor("#116212"));
                paidcell.setTextColor(Color.parseColor("#F204C6"));
                id_2 = c3.getInt(c3.getColumnIndex("id"));
                // The box's view id is its row index, so the header listener can find row boxes
                // with findViewById(0), findViewById(1) and so on. The tag holds the database id
                // that the row listener reads.
                checkbox2.setId(i);
                checkbox2.setTag(id_2);
                row2.setTag("" + id_2);
                update.setTag("" + id_2);
                img_del.setTag("" + id_2);
                no1.setText("" + (i + 1));

                c3.getString(c3.getColumnIndex("date"));
                String dateValue = c3.getString(c3.getColumnIndex("date"));
                String[] arrOfStr = dateValue.split("\\-");
                String dd = arrOfStr[2];
                String mm = arrOfStr[1];
                String yy = arrOfStr[0];
                String finaldate = dd + "-" + mm + "-" + yy;
                date1.setText(finaldate);


                String paidamt = format.format(c3.getDouble(c3.getColumnIndex("paidamt")));
                paidcell.setText(paidamt);

                update.setBackgroundResource(R.drawable.ic_editpen);
                update.setScaleType(ImageView.ScaleType.FIT_CENTER);

                img_del.setBackgroundResource(R.drawable.ic_action_delete);
                img_del.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // for different screen size
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                float scaleFactor = metrics.density;
                float widthDp = widthPixels / scaleFactor;
                float heightDp = heightPixels / scaleFactor;
                float smallestWidth = Math.min(widthDp, heightDp);
                float widthDpi = metrics.xdpi;
                float heightDpi = metrics.ydpi;
                float widthInches = widthPixels / widthDpi;
                float heightInches = heightPixels / heightDpi;
                double diagonalInches_ = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

                // Branches are tried in order and the first match wins. The sizes are raw pixels
                // given to TableRow.LayoutParams, and only the update and delete icons get new
                // layout params.
                if (diagonalInches_ <= 4.9 && smallestWidth == 320) {
                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(35, 45);
                    pararms.setMargins(10, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(25, 35);
                    pararms3.setMargins(50, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                } else if (diagonalInches_ >= 4.9 && smallestWidth == 360) {
                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(50, 60);
                    pararms.setMargins(10, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(50, 60);
                    pararms3.setMargins(56, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                } else if (diagonalInches_ >= 4.7 && smallestWidth > 360) {

                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(80, 110);
                    pararms.setMargins(20, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(80, 110);
                    pararms3.setMargins(80, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                    TableRow.LayoutParams pararms1 = new TableRow.LayoutParams(128, 110);
                    pararms1.setMargins(84, 0, 80, 0);

                } else if (diagonalInches_ >= 4.6 && smallestWidth == 360) {

                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(50, 60);
                    pararms.setMargins(32, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(50, 60);
                    pararms3.setMargins(70, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                    TableRow.LayoutParams pararms1 = new TableRow.LayoutParams(80, 60);
                    pararms1.setMargins(46, 0, 30, 0);

                } else if (diagonalInches_ >= 9.1 && smallestWidth > 359) {
                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(50, 60);
                    pararms.setMargins(5, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(50, 60);
                    pararms3.setMargins(45, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                    TableRow.LayoutParams pararms1 = new TableRow.LayoutParams(80, 60);
                    pararms1.setMargins(50, 0, 50, 0);
                } else {
                    TableRow.LayoutParams pararms = new TableRow.LayoutParams(50, 60);
                    pararms.setMargins(5, 0, 0, 0);
                    update.setLayoutParams(pararms);

                    TableRow.LayoutParams pararms3 = new TableRow.LayoutParams(50, 60);
                    pararms3.setMargins(35, 0, 0, 0);
                    img_del.setLayoutParams(pararms3);

                    TableRow.LayoutParams pararms1 = new TableRow.LayoutParams(80, 60);
                    pararms1.setMargins(35, 0, 30, 0);
                }

                row2.addView(checkbox2);
                row2.addView(no1);
                row2.addView(date1);
                row2.addView(paidcell);
                row2.addView(update);
                row2.addView(img_del);
                //end----------------------------------------------
                no1.measure(0, 0);
                date1.measure(0, 0);
                paidcell.measure(0, 0);
                int widthNo = no1.getMeasuredWidth();
                int widthDate = date1.getMeasuredWidth();
                int widthPaid = paidcell.getMeasuredWidth();

                if (widthNo > width3) {
                    width3 = widthNo;
                }
                if (widthDate > width2) {
                    width2 = widthDate;
                }
                if (widthPaid > width1) {
                    width1 = widthPaid;
                }

                //----------check the compare to header width
                no.measure(0, 0);
                date.measure(0, 0);
                paidhead.measure(0, 0);
                edithead.measure(0, 0);

                int hNo = no.getMeasuredWidth();
                int hDate = date.getMeasuredWidth();
                int hPaid = paidhead.getMeasuredWidth();
                edithead.getMeasuredWidth();
                deletehead.getMeasuredWidth();

                // Each cell takes the largest of three widths: column maximum, header and
                // total-row cell. For example 40, 90 and 12 give 90. The comparisons are strict,
                // so when two of them tie for largest no branch matches and the cell keeps its
                // natural width.
                if (width3 > hNo && width3 > txtvalue_width) {
                    no1.setWidth(width3);
                } else if (hNo > width3 && hNo > txtvalue_width) {
                    no1.setWidth(hNo);
                } else if (txtvalue_width > width3 && txtvalue_width > hNo) {
                    no1.setWidth(txtvalue_width);
                }

                // date column
                if (width2 > hDate && width2 > rs_width) {
                    date1.setWidth(width2);
                } else if (hDate > width2 && hDate > rs_width) {
                    date1.setWidth(hDate);
                } else if (rs_width > width2 && rs_width > hDate) {
                    date1.setWidth(rs_width);
                }

                // amount column
                if (width1 > hPaid && width1 > rs_width1) {
                    paidcell.setWidth(width1);
                } else if (hPaid > width1 && hPaid > rs_width1) {
                    paidcell.setWidth(hPaid);
                } else if (rs_width1 > width1 && rs_width1 > hPaid) {
                    paidcell.setWidth(rs_width1);
                }
                //-------end--------------
                tab.addView(row2);

                // Set again for every row, and the last listener set wins; every copy has the same
                // body. Ticking the header ticks each row box it finds, and each of those ticks
                // runs the row listener, which adds the id to c_id.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            // The loop runs over every payment in the table, while only the listed
                            // rows own a box with a matching id.
                            Cursor c4 = milkdb.rawQuery("select * from buy_payment order by id desc", null);
                            int n_rows = c4.getCount();
                            for (int i = 0; i < c4.getCount(); i++) {
                                c4.moveToPosition(i);
                                checkbox2 = (CheckBox) findViewById(i);
                                // only the shown rows have a checkbox
                                if (checkbox2 != null) {
                                    checkbox2.setChecked(true);
                                }
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                            c4.close();

                        } else {

                            // When uncheckedByCode is 1, a single row was just unticked while the header was
                            // ticked, so only the flag is reset and the other rows keep their
                            // ticks.
                            if (uncheckedByCode == 0) {
                                // This reads c3 after get_values has returned, which is why c3 is
                                // left open until the next rebuild closes it.
                                for (int i = 0; i < c3.getCount(); i++) {
                                    c3.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    if (checkbox2 != null) {
                                        checkbox2.setChecked(false);
                                    }
                                    btn_delete.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                uncheckedByCode = 0;
                            }

                        }
                    }
                });

                // Ticking adds the row's database id to c_id. Unticking removes it by its index in
                // c_id and hides the delete button once none remain.
                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The tag was set from the int id, so its text parses back to the same
                            // number.
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(id);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            // Unticking a row while the header is ticked also unticks the header.
                            // Setting uncheckedByCode to 1 first stops the header listener from unticking every
                            // other row.
                            if (checkbox1.isChecked()) {
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            int remove_no = c_id.indexOf(id);
                            c_id.remove(remove_no);
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                // Grid-mode multi-delete, set again for each row with the same body. It deletes
                // every id in c_id and rebuilds the grid, and the rebuild clears c_id.
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Viewpayment.this);
                        builder.setMessage("அனைத்து தகவல்களையும் அழிக்க வேண்டுமா?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                for (int i = 0; i < c_id.size(); i++) {
                                    milkdb.execSQL("delete from buy_payment where id='" + String.valueOf(c_id.get(i)) + "'");
                                }
                                Cursor c2 = milkdb.rawQuery("select * from buy_payment", null);
                                c2.close();
                                btn_delete.setVisibility(View.GONE);

                                // The rebuild also calls settotal, so the balance drops by the
                                // deleted amounts.
                                get_values();
                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                btn_delete.setVisibility(View.GONE);
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });

                // Deletes the single payment whose id is in the icon's tag, then rebuilds the grid
                // and the balance.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Viewpayment.this);
                        builder.setMessage("தகவலை அழிக்க வேண்டுமா?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                milkdb.execSQL("delete from buy_payment where id='" + v.getTag().toString() + "'");
                                dialog.dismiss();
                                settotal();
                                btn_delete.setVisibility(View.GONE);

                                get_values();
                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });

                // The edit icon's tag holds the database id, which editaddpaydia uses to load and
                // update the row.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int getid = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddpaydia(getid);
                    }
                });

            }

            //---------COmpare Total values to header

            tab.addView(row1);

            // After all rows are in place, the header cells and total-row cells are sized with the
            // final column maxima, so they line up with the widest data cell. The number column
            // compares only the data maximum and the header.
            no.measure(0, 0);
            date.measure(0, 0);
            paidhead.measure(0, 0);
            edithead.measure(0, 0);
            deletehead.measure(0, 0);
            int hNo = no.getMeasuredWidth();
            int hDate = date.getMeasuredWidth();
            int hPaid = paidhead.getMeasuredWidth();
            edithead.getMeasuredWidth();
            deletehead.getMeasuredWidth();

            txtvalue.measure(0, 0);
            txtvalue1.measure(0, 0);
            txt_rs.measure(0, 0);
            txt_rs1.measure(0, 0);
            txtvalue1.getMeasuredWidth();
            int ftxt_rs = txt_rs.getMeasuredWidth();
            int ftxt_rs1 = txt_rs1.getMeasuredWidth();

            // number column
            if (width3 > hNo) {
                no.setWidth(width3);
                txtvalue1.setWidth(width3);
            } else {
                no.setWidth(hNo);
                txtvalue1.setWidth(hNo);
            }

            // date column
            if (width2 > hDate && width2 > ftxt_rs) {
                date.setWidth(width2);
                txt_rs.setWidth(width2);
            } else if (hDate > width2 && hDate > ftxt_rs) {
                date.setWidth(hDate);
                txt_rs.setWidth(hDate);
            } else if (ftxt_rs > width2 && ftxt_rs > hDate) {
                date.setWidth(ftxt_rs);
                txt_rs.setWidth(ftxt_rs);
            }


            // amount column
            if (width1 > hPaid && width1 > ftxt_rs1) {
                paidhead.setWidth(width1);
                txt_rs1.setWidth(width1);
            } else if (hPaid > width1 && hPaid > ftxt_rs1) {
                paidhead.setWidth(hPaid);
                txt_rs1.setWidth(hPaid);
            } else if (ftxt_rs1 > width1 && ftxt_rs1 > hPaid) {
                paidhead.setWidth(ftxt_rs1);
                txt_rs1.setWidth(ftxt_rs1);
            }

        } else {
            // No payments means no grid: the table is hidden and the empty card shown, for example
            // after the last payment is deleted.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

//--------------------- Viewpayment list adapter -------------

    public class ViewpayListAdapter extends BaseAdapter {
        /**
         * alst_id, alst_date and alst_paidamt are the activity's own list objects, passed in. c2,
         * c3, c4, milkdb and format are the adapter's own fields and hide the outer ones with the
         * same names.
         */
        ArrayList<Integer> alst_id;
        ArrayList<String> alst_date, alst_paidamt;
        LayoutInflater inflater;
        Context context;
        int pos;
        Cursor c2, c3, c4;
        SQLiteDatabase milkdb;
        DecimalFormat format;
        CheckBox cb_single;
        int count;
        Double sumamt;

        public ViewpayListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_paidamt) {

            this.context = context;
            this.alst_id = alst_id;
            this.alst_date = alst_date;
            this.alst_paidamt = alst_paidamt;
            // The shared tick array is resized to the row count, so every position getView reads
            // has a slot.
            checkBoxState = new boolean[alst_id.size()];
        }

        @Override
        public int getCount() {
            // One row per id. Rows are looked up by position in alst_id, not through getItem or
            // getItemId.
            return alst_id.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so listeners are
            // attached anew each time and ticks are restored from checkBoxState.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.viewpayadapter, null);

            // format and milkdb are assigned here. refreshlist and editbuypaydia use them and are
            // only reached through this row's callbacks, so by then they are set.
            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);
            milkdb = Viewpayment.milkdb;

            TextView txt_paid = (TextView) v.findViewById(R.id.txt_paid);
            TextView no = (TextView) v.findViewById(R.id.txt_no);
            TextView txt_date = (TextView) v.findViewById(R.id.txt_date);
            cb_single = (CheckBox) v.findViewById(R.id.cb_single);
            ImageView img_edit = (ImageView) v.findViewById(R.id.img_edit);
            ImageView img_delete = (ImageView) v.findViewById(R.id.img_delete);
            ImageView img_paid = v.findViewById(R.id.img_paid);

            // Tags hold list positions, not database ids. The handlers turn a position into an id
            // through alst_id.
            img_delete.setTag(position);
            img_edit.setTag(position);
            img_paid.setTag(position);
            cb_single.setTag(position);
            pos = position;
            no.setText("வ.எண். " + (position + 1));
            txt_date.setText(alst_date.get(position));
            txt_paid.setText(currency + alst_paidamt.get(position));

            img_paid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context, "பணம் செயலுத்தியது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });


            // The saved tick is restored before the listener is attached, so restoring a ticked
            // row does not add its id to alst_checkid again.
            cb_single.setChecked(checkBoxState[(int) cb_single.getTag()]);
            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int pos = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked) {

                        checkBoxState[pos] = true;
                        // The tick is recorded in both places, the array for redrawing and the id
                        // list for deleting.
                        alst_checkid.add(alst_id.get(pos));
                        btn_delete.setVisibility(View.VISIBLE);
                    } else {


                        // Unticking one row while "select all" is on also unticks "select all".
                        // Setting uncheckedByCode to 1 first stops its listener from unticking every other row.
                        if (cb_all.isChecked()) {
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                        } else {
                            uncheckedByCode = 0;
                        }
                        // The id is removed by value, e.g. id 17 at position 2 removes 17 wherever
                        // it sits in alst_checkid.
                        checkBoxState[pos] = false;
                        alst_checkid.remove(alst_id.get(pos));
                        if (alst_checkid.size() >= 1) {
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            btn_delete.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            });

            // Replaced on every getView call, and the last one wins; each copy deletes every id in
            // alst_checkid after confirmation.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("அனைத்து தகவல்களையும் அழிக்க வேண்டுமா?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // One delete per ticked id. Ids no longer in the table match no row.
                            for (int i = 0; i < alst_checkid.size(); i++) {

                                milkdb.execSQL("delete from buy_payment where id='" + String.valueOf(alst_checkid.get(i)) + "'");

                            }

                            Toast toast = Toast.makeText(context, "தகவல்கள் அளிக்கப்பட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            // Both branches reset select-all with the flag guard and reload the
                            // list. refreshlist then clears alst_checkid and resizes
                            // checkBoxState, so the array filled in the first branch is replaced.
                            Cursor c4 = milkdb.rawQuery("select * from buy_payment", null);
                            if (c4.getCount() != 0) {
                                checkBoxState = new boolean[c4.getCount()];
                                for (int i = 0; i < c4.getCount(); i++) {
                                    checkBoxState[i] = false;
                                }
                                // uncheckedByCode is set before unticking "select all" so its listener does not
                                // walk the rows. refreshlist then rebuilds the rows and the
                                // states.
                                uncheckedByCode = 1;
                                cb_all.setChecked(false);
                                uncheckedByCode = 0;
                                refreshlist();
                            }
                            if (c4.getCount() == 0) {
                                uncheckedByCode = 1;
                                cb_all.setChecked(false);
                                uncheckedByCode = 0;
                                refreshlist();
                            }
                            c4.close();
                            // The button is hidden and the ids cleared so that no later click
                            // deletes the same ids again.
                            btn_delete.setVisibility(View.GONE);
                            alst_checkid.clear();
                        }
                    });
                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            btn_delete.setVisibility(View.GONE);
                        }
                    });
                    builder.create();
                    builder.show();
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position tag is mapped to a database id through alst_id when the user
                    // confirms.
                    final int ps = (int) v.getTag();

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setMessage("தகவலை அழிக்க வேண்டுமா?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            milkdb.execSQL("delete from buy_payment where id='" + String.valueOf(alst_id.get(ps)) + "'");
                            Toast toast = Toast.makeText(context, "தகவல்கள் அளிக்கப்பட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            btn_delete.setVisibility(View.GONE);
                            // Select-all is unticked under the flag so that its listener only
                            // resets the flag, and then refreshlist reloads the rows.
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                            uncheckedByCode = 0;
                            refreshlist();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit dialog receives the list position and looks up the id itself.
                    int ps = (int) v.getTag();
                    editbuypaydia(ps);
                }
            });


            return v;
        }

        //******************* refresh

        public void refreshlist() {
            // Reloads the same shared lists in place and calls notifyDataSetChanged, keeping this
            // adapter, where setlist would build a new one. It recomputes the balance first and
            // uses a local cursor that is closed at the end.
            alst_id.clear();
            alst_date.clear();
            alst_paidamt.clear();
            settotal();

            Cursor c2;
            String ss = sp.getString(Viewpayment.this, "sort");
            if (ss.equals("0")) {
                c2 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
            } else if (ss.equals("1")) {
                c2 = milkdb.rawQuery("select * from buy_payment order by date asc", null);
            } else if (ss.equals("2")) {
                c2 = milkdb.rawQuery("select * from buy_payment order by paidamt desc", null);
            } else if (ss.equals("3")) {
                c2 = milkdb.rawQuery("select * from buy_payment order by paidamt asc", null);
            } else {
                c2 = milkdb.rawQuery("select * from buy_payment order by date desc", null);
            }

            if (c2.getCount() != 0) {

                // The same ten-row cap as setlist, kept in the adapter's count field.
                if (c2.getCount() > 10) {
                    count = 10;
                } else {
                    count = c2.getCount();
                }

                for (int i = 0; i < count; i++) {
                    c2.moveToPosition(i);
                    alst_id.add(c2.getInt(c2.getColumnIndex("id")));
                    int id_ = c2.getInt(c2.getColumnIndex("id"));
                    c2.getString(c2.getColumnIndex("date"));
                    String dateValue = c2.getString(c2.getColumnIndex("date"));
                    String[] arrOfStr = dateValue.split("\\-");
                    String dd = arrOfStr[2];
                    String mm = arrOfStr[1];
                    String yy = arrOfStr[0];
                    String finaldate = dd + "-" + mm + "-" + yy;
                    alst_date.add(finaldate);
                    String paidamt = format.format(c2.getDouble(c2.getColumnIndex("paidamt")));
                    alst_paidamt.add(paidamt);

                }
            } else {
                // With no payments left, if milk entries exist the list is hidden and the card
                // shows the balance; if not, lin_main itself is hidden and the card shown.
                if (milkdb.rawQuery("select * from buy_addmilk", null).getCount() != 0) {
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                    settotal();
                } else {

                    lin_main.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                }
            }
            c2.close();
            // After the reload no row is ticked, so every state starts false and the id list is
            // empty.
            checkBoxState = new boolean[alst_id.size()];
            alst_checkid.clear();
            notifyDataSetChanged();
        }

        /**
         * List-mode edit dialog. It points the activity's shared input fields at this dialog's
         * views, pre-fills them from the row at position ps and on save updates that row by id and
         * reloads the list.
         */
        public void editbuypaydia(int ps) {
            final Dialog dia_edtpayment;
            dia_edtpayment = new Dialog(context);
            dia_edtpayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia_edtpayment.setContentView(R.layout.dia_addpayment);
            dia_edtpayment.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dia_edtpayment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            btn_cancel = dia_edtpayment.findViewById(R.id.btn_cancel);
            btn_ok = dia_edtpayment.findViewById(R.id.btn_ok);
            edtx_dt = dia_edtpayment.findViewById(R.id.edtx_dt);
            edtx_amtpay = dia_edtpayment.findViewById(R.id.edtx_amtpay);
            TextView intimate_text = dia_edtpayment.findViewById(R.id.intimate_text);
            ImageView img_close = dia_edtpayment.findViewById(R.id.img_close);

            intimate_text.setText("செலுத்திய தொகையை மாற்ற");
            img_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dia_edtpayment.dismiss();
                }
            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    edtx_dt.setText("");
                    edtx_amtpay.setText("");
                    edtx_dt.setError(null);
                    edtx_amtpay.setError(null);
                }
            });


            edtx_dt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // datepic's callback writes into whatever edtx_dt refers to, which is this
                    // dialog's field because it was reassigned above.
                    datepic();

                    edtx_dt.setError(null);

                }
            });

            // ----------------------default set datas-------
            String ss = String.valueOf(alst_id.get(ps));
            // c2 here is the adapter's own cursor field, not the activity's static one.
            c2 = milkdb.rawQuery("select * from buy_payment where id ='" + ss + "'", null);
            if (c2.getCount() != 0) {
                c2.moveToFirst();
                c2.getString(c2.getColumnIndex("date"));
                String dateValue = c2.getString(c2.getColumnIndex("date"));
                String[] arrOfStr = dateValue.split("\\-");
                String dd = arrOfStr[2];
                String mm = arrOfStr[1];
                String yy = arrOfStr[0];
                String finaldate = dd + "-" + mm + "-" + yy;
                edtx_dt.setText(finaldate);

                // The pre-filled amount uses the same format as the list, so a stored 250.0
                // appears as "250".
                edtx_amtpay.setText(format.format(c2.getDouble(c2.getColumnIndex("paidamt"))));
            }

            btn_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same checks as adding, except that an empty date marks the field with an
                    // error instead of a toast.
                    if (edtx_dt.getText().toString().trim().length() == 0) {
                        edtx_dt.setError("பணம் செலுத்தும் தேதியை தேர்ந்தேடுக்கவும்");
                        edtx_dt.requestFocus();
                    } else if (edtx_amtpay.getText().toString().trim().equals("0")) {
                        edtx_amtpay.setError("பணம் 1 ரூ க்கு குறையாமல் இருக்க வேண்டும்");
                        edtx_amtpay.requestFocus();
                    } else if (edtx_amtpay.getText().toString().trim().length() == 0) {
                        edtx_amtpay.setError("செலுத்த வேண்டிய தொகையை தேர்வு செய்க");
                        edtx_amtpay.requestFocus();

                    } else {

                        ContentValues cv = new ContentValues();
                        if (!edtx_amtpay.getText().toString().trim().equals("")) {
                            cv.put(" paidamt", edtx_amtpay.getText().toString().trim());
                        }
                        if (!edtx_dt.getText().toString().trim().equals("")) {
                            // The shown day-month-year text is split back into parts 0 day, 1
                            // month and 2 year and stored year first, matching what addpayment
                            // writes.
                            String dateValue = edtx_dt.getText().toString().trim();
                            String[] arrOfStr = dateValue.split("\\-");
                            String dd = arrOfStr[0];
                            String mm = arrOfStr[1];
                            String yy = arrOfStr[2];
                            String finaldate = yy + "-" + mm + "-" + dd;
                            cv.put("date", finaldate);
                        }

                        // The row is matched by its database id. refreshlist then reloads the list
                        // in the current sort and recomputes the balance.
                        milkdb.update("buy_payment", cv, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);

                        Toast toast = Toast.makeText(Viewpayment.this, "மாற்றங்கள் சேமிக்கப்பட்டது", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        edtx_dt.setText("");
                        edtx_amtpay.setText("");
                        refreshlist();
                        dia_edtpayment.dismiss();

                    }
                }
            });

            dia_edtpayment.show();

        }

    }

    //---------edit addpayment screen-------
    public void editaddpaydia(int id) {
        // Grid-mode counterpart of editbuypaydia. It takes the database id directly from the edit
        // icon's tag and, after saving, rebuilds the grid instead of the list.
        final Dialog dia_edtpayment;
        dia_edtpayment = new Dialog(Viewpayment.this);
        dia_edtpayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_edtpayment.setContentView(R.layout.dia_addpayment);
        dia_edtpayment.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dia_edtpayment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn_cancel = dia_edtpayment.findViewById(R.id.btn_cancel);
        btn_ok = dia_edtpayment.findViewById(R.id.btn_ok);
        edtx_dt = dia_edtpayment.findViewById(R.id.edtx_dt);
        edtx_amtpay = dia_edtpayment.findViewById(R.id.edtx_amtpay);
        TextView intimate_text = dia_edtpayment.findViewById(R.id.intimate_text);
        ImageView img_close = dia_edtpayment.findViewById(R.id.img_close);

        intimate_text.setText("செலுத்திய தொகையை மாற்ற");
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dia_edtpayment.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edtx_dt.setText("");
                edtx_amtpay.setText("");
                edtx_dt.setError(null);
                edtx_amtpay.setError(null);
            }
        });

        // datepic fills this dialog's date field, because edtx_dt was reassigned to it just above.
        edtx_dt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                datepic();
                edtx_dt.setError(null);
            }
        });

        // Loads the row into the activity's static c2 to pre-fill the date as day-month-year and
        // the formatted amount.
        c2 = milkdb.rawQuery("select * from buy_payment where id ='" + id + "'", null);
        if (c2.getCount() != 0) {
            c2.moveToFirst();
            c2.getString(c2.getColumnIndex("date"));
            String dateValue = c2.getString(c2.getColumnIndex("date"));
            String[] arrOfStr = dateValue.split("\\-");
            String dd = arrOfStr[2];
            String mm = arrOfStr[1];
            String yy = arrOfStr[0];
            String finaldate = dd + "-" + mm + "-" + yy;
            edtx_dt.setText(finaldate);
            edtx_amtpay.setText(format.format(c2.getDouble(c2.getColumnIndex("paidamt"))));
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation order: an empty date, an amount of exactly "0", then an empty amount;
                // the first failure sets an error and focus.
                if (edtx_dt.getText().toString().trim().length() == 0) {
                    edtx_dt.setError("பணம் செலுத்தும் தேதியை தேர்ந்தேடுக்கவும்");
                    edtx_dt.requestFocus();
                } else if (edtx_amtpay.getText().toString().trim().equals("0")) {
                    edtx_amtpay.setError("பணம் 1 ரூ க்கு குறையாமல் இருக்க வேண்டும்");
                    edtx_amtpay.requestFocus();
                } else if (edtx_amtpay.getText().toString().trim().length() == 0) {
                    edtx_amtpay.setError("செலுத்த வேண்டிய தொகையை தேர்வு செய்க");
                    edtx_amtpay.requestFocus();
                } else {
                    ContentValues cv = new ContentValues();
                    if (!edtx_amtpay.getText().toString().trim().equals("")) {
                        cv.put(" paidamt", edtx_amtpay.getText().toString().trim());
                    }

                    // The text is converted back to year-month-day so that text sorting by date
                    // stays chronological.
                    if (!edtx_dt.getText().toString().trim().equals("")) {
                        String dateValue = edtx_dt.getText().toString().trim();
                        String[] arrOfStr = dateValue.split("\\-");
                        String dd = arrOfStr[0];
                        String mm = arrOfStr[1];
                        String yy = arrOfStr[2];
                        String finaldate = yy + "-" + mm + "-" + dd;
                        cv.put("date", finaldate);
                    }

                    // Updates only the row with this id. get_values then rebuilds the grid and,
                    // through settotal, the balance.
                    milkdb.update("buy_payment", cv, "id='" + id + "'", null);

                    Toast toast = Toast.makeText(Viewpayment.this, "மாற்றங்கள் சேமிக்கப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    edtx_dt.setText("");
                    edtx_amtpay.setText("");
                    get_values();
                    dia_edtpayment.dismiss();

                }
            }
        });

        dia_edtpayment.show();

    }
    //--------end

    @Override
    public void onResume() {
        super.onResume();
        // ads_lay is refilled through Main_milk.load_addFromMain on each resume, as onCreate also
        // does.
        Main_milk.load_addFromMain(getApplicationContext(), ads_lay);
    }
}
