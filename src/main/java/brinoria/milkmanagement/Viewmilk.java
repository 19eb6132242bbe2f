/*
 * Lists the milk purchases in the buy_addmilk table for one chosen year and month, and lets the
 * user sort, edit and delete them. The list is shown either as a table built row by row in
 * get_values (viewmode 0) or through the inner ViewmilkListAdapter after setlist (other
 * viewmodes). get_year and then get_month fill the two spinners from stored dates. Their selection
 * listeners set str_y and str_m and redraw the chosen view, so sorting, switching mode and
 * deleting all rebuild the spinners. Static fields such as milkdb, date, format, checkBoxState and
 * alst_checkid are shared by the activity and the adapter, and seltotal turns date into month
 * totals.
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
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import brinoria.milkmanagement.others.IconizedMenu;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

/**
 * Acts as the click listener for the back arrow, the add button and the view-mode icon, which
 * initilize registers. onClick tells them apart by view id. Every other view gets an anonymous
 * listener of its own.
 */
public class Viewmilk extends AppCompatActivity implements OnClickListener {
    int mday, mmonth, myear;
    /**
     * Set to 1 just before the header check box is unchecked from code, because one row was
     * unchecked. The header's listener then leaves the other rows as they are and puts uncheckedByCode back to
     * 0.
     */
    public static int uncheckedByCode;
    /**
     * Fields of the activity's edit dialog, rebound by editaddedmilkdia to each new dialog it
     * builds. quantity() and datepic() read them, so those two only work while a dialog built by
     * editaddedmilkdia is on screen.
     */
    EditText edtx_date, edtx_qunan, edtx_remarks;
    EditText txt_amt;
    String str_day, str_month, str_year;
    TableLayout tab, tablelayout1;
    CheckBox checkbox2, checkbox1;
    public static CheckBox cb_all;
    /**
     * LIKE pattern for the selected month. setlist and get_values set it as year-month-__ before
     * seltotal and the row queries read it. refreshlist and the table header check box reuse
     * whatever value was set last.
     */
    public static String date;
    DatePickerDialog datePickerDialog;
    public static ArrayAdapter<String> month_adapter, year_adapter;
    ImageView update;
    public static SQLiteDatabase milkdb;
    /**
     * month holds every distinct month number found in any year and backs the month spinner.
     * m_change holds only the months present in the selected year and decides which entry is
     * preselected. year backs the year spinner.
     */
    public static ArrayList<String> month = new ArrayList<String>();
    public static ArrayList<String> m_change = new ArrayList<String>();
    public static ArrayList<String> year = new ArrayList<String>();
    Cursor c2;
    /**
     * Record ids ticked in table mode. The row check box listener adds and removes them, the table
     * delete button deletes them all, and get_values empties the list at the start of each redraw.
     */
    ArrayList<Integer> c_id = new ArrayList<Integer>();
    int id_2;
    /**
     * Formatted sums of amount (Total) and quantity (Total1) for the month in date. seltotal
     * writes them, and they are shown both in the totals labels and in the table's total row.
     */
    public static String Total, Total1;
    int month_edt, year_edt, day_edt;
    Dialog dialog, d1;
    FloatingActionButton btn_add;
    TextView titles;
    public static Calendar calendar;
    String curencytab = "(ரூ) ";
    ImageView img_del, img_backarrow, img_viewmode, img_sort;
    /**
     * estr_day, estr_month and estr_year hold the date the edit dialog will save. They are first
     * taken from the record and then replaced by datepic. Str and Str1 hold the milk-type and
     * session text, which quantity() and the save checks read.
     */
    String estr_day, estr_month, estr_year, Str, Str1;
    /**
     * Month ("01" to "12", as STRFTIME('%m') returns it) and year strings taken from the spinners.
     * setlist and get_values join them into the date pattern.
     */
    public static String str_m, str_y;
    RelativeLayout rel_totquan;
    public static LinearLayout lintab, lin, lin_main;
    static String currency = "ரூ ", Litre = " (லி)";
    Double c_price, b_price;
    String ed_quan, ed_amt, ed_rmk;
    String milkprice;
    Double qun;
    RadioGroup rg_milktype, rg_session;
    RadioButton rb_mor, rb_eve, rb_cow, rb_buffalo;
    public static TextView txt_qun, txt_deinfo;
    public static Spinner spin_month, spin_year;
    Button btn_save, btn_clear, btn_ok;
    public static CardView card_view1;
    TextView title;
    ObservableScrollView sv;

    /**
     * One flag per list row, indexed by position, telling getView whether to draw that row's check
     * box ticked. setlist and the adapter constructor replace it with an all-false array. cb_all's
     * listener replaces it with all true or all false, and the adapter's delete-all handler resets
     * it.
     */
    public static boolean[] checkBoxState;
    ObservableListView listview_viewmilk;
    ViewmilkListAdapter viewmilklistadapter;
    /**
     * alst_id holds record ids in list order, parallel to the other alst_ lists. alst_checkid
     * holds the ids of rows ticked in list mode, which the adapter's delete button removes from
     * the table.
     */
    public static ArrayList<Integer> alst_id, alst_checkid;
    /**
     * Display strings for each list row, kept in the same order as alst_id. The adapter stores
     * references to these very lists, so clearing or refilling them here or in refreshlist changes
     * what the list shows.
     */
    ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;
    public static Button btn_delete;
    /**
     * Shared number format with no grouping and at most two fraction digits, so 3.0 shows as 3 and
     * 1.236 as 1.24. onCreate creates it, and seltotal, which is static, relies on it existing
     * first.
     */
    public static DecimalFormat format;
    SharedPreference sp = new SharedPreference();
    LinearLayout ads_lay;
    /**
     * Registered in onCreate with the activity as lifecycle owner, so a back press plays the
     * dslide transition and finishes this screen in place of the default handling.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            finish();
        }
    };

    /**
     * {@inheritDoc} *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewmilk);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // Opens the private database, creating it if absent. Every query below and the adapter's
        // handlers use this handle, so it must be set before hasRecords, get_year or seltotal run.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        ads_lay = findViewById(R.id.ads);
        Main_milk.load_addFromMain(getApplicationContext(), ads_lay);

        // Must run before anything touches the views or the alst_ lists, because initilize is
        // where they are looked up and created.
        initilize();

        // With rows present, get_year runs first because get_month reads the year spinner's
        // selected item to build m_change. With no rows, only the empty card is shown and neither
        // spinner is filled.
        if (hasRecords()) {
            get_year();
            get_month();
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }

        // Header check box for list mode. Checking it clears alst_checkid first, so no id ends up
        // twice. It then rebuilds checkBoxState as all true, adds every id of alst_id and marks
        // each list item checked.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_all.isChecked()) {
                    alst_checkid.clear();
                    checkBoxState = new boolean[alst_id.size()];
                    for (int i = 0; i < alst_id.size(); i++) {
                        checkBoxState[i] = true;
                        listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                        alst_checkid.add(alst_id.get(i));
                        // Redraws the rows so getView restores each check box from the updated
                        // checkBoxState.
                        viewmilklistadapter.notifyDataSetChanged();
                        btn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // uncheckedByCode == 1 means the header is being unchecked because a single row was
                    // unchecked, so the rows keep their state and only the flag is cleared. uncheckedByCode == 0
                    // means the user unchecked the header itself, so every row is cleared and the
                    // delete button hidden.
                    if (uncheckedByCode == 0) {

                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;
                            listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                            // alst_id.get(i) is an Integer, so remove(Object) drops the id by
                            // value rather than by index.
                            alst_checkid.remove(alst_id.get(i));
                            viewmilklistadapter.notifyDataSetChanged();
                            btn_delete.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        uncheckedByCode = 0;
                    }
                }

            }
        });

        // Hides the add button when the list is scrolled up and brings it back on a downward
        // scroll or when scrolling stops. slideInFab and slideOutFab ignore calls made while the
        // button is not fully in or fully out.
        listview_viewmilk.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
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

        // Same add-button behaviour for scroll gestures on the scroll view sv.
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

        // Each menu item stores a code from 0 to 5 under "sort" through sp.putString. Rebuilding
        // the spinners then fires their selection listeners, which redraw through setlist or
        // get_values, and both map the code to an ORDER BY. With no rows at all, only a toast
        // appears.
        img_sort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasRecords()) {
                    IconizedMenu popup = new IconizedMenu(Viewmilk.this, v);
                    Menu menu = popup.getMenu();
                    getMenuInflater().inflate(R.menu.nwsortmenu, menu);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == R.id.dsort_date) {
                                sp.putString(Viewmilk.this, "sort", "0");
                                get_year();
                                get_month();
                            } else if (itemId == R.id.asort_date) {
                                sp.putString(Viewmilk.this, "sort", "1");
                                get_year();
                                get_month();
                            } else if (itemId == R.id.dsort_quan) {
                                sp.putString(Viewmilk.this, "sort", "2");
                                get_year();
                                get_month();
                            } else if (itemId == R.id.asort_quan) {
                                sp.putString(Viewmilk.this, "sort", "3");
                                get_year();
                                get_month();
                            } else if (itemId == R.id.dsort_price) {
                                sp.putString(Viewmilk.this, "sort", "4");
                                get_year();
                                get_month();
                            } else if (itemId == R.id.asort_price) {
                                sp.putString(Viewmilk.this, "sort", "5");
                                get_year();
                                get_month();
                            }
                            return false;
                        }
                    });

                    popup.show();
                } else {
                    Toast toast = Toast.makeText(Viewmilk.this, "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

    }

    /**
     * Looks up every view the screen uses and creates fresh, empty row lists. Only the back arrow,
     * the add button and the view-mode icon are routed to onClick here.
     */
    public void initilize() {
        img_backarrow = findViewById(R.id.img_backarrow);
        img_viewmode = findViewById(R.id.img_viewmode);
        btn_add = findViewById(R.id.btn_add);
        spin_month = findViewById(R.id.spin_month);
        spin_year = findViewById(R.id.spin_year);
        lin = findViewById(R.id.lin);
        lin_main = findViewById(R.id.lin_main);
        card_view1 = findViewById(R.id.card_view1);

        txt_deinfo = findViewById(R.id.txt_deinfo);
        txt_qun = findViewById(R.id.txt_qun);
        listview_viewmilk = findViewById(R.id.listview_viewmilk);
        tablelayout1 = findViewById(R.id.table_layout1);
        tab = findViewById(R.id.tab);
        lintab = findViewById(R.id.lintab);
        btn_delete = findViewById(R.id.btn_delete);
        sv = findViewById(R.id.sv);
        cb_all = findViewById(R.id.cb_all);
        rel_totquan = findViewById(R.id.rel_totquan);
        img_sort = findViewById(R.id.img_sort);
        alst_date = new ArrayList<>();
        alst_session = new ArrayList<>();
        alst_milktype = new ArrayList<>();
        alst_quat = new ArrayList<>();
        alst_amt = new ArrayList<>();
        alst_rmk = new ArrayList<>();
        alst_id = new ArrayList<>();
        alst_checkid = new ArrayList<>();

        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        img_viewmode.setOnClickListener(this);
    }

    /**
     * True when buy_addmilk has at least one row in any month. The cursor is closed before the
     * result is returned.
     */
    private boolean hasRecords() {
        Cursor c = milkdb.rawQuery("select * from buy_addmilk", null);
        boolean has = c.getCount() != 0;
        c.close();
        return has;
    }

    /**
     * Rebuilds list mode for the static str_y and str_m. It clears the parallel lists and the
     * ticked ids, then sets date and the totals. It then loads the matching rows in the chosen
     * sort order into the lists and attaches a new adapter built on them.
     */
    public void setlist(String m, String y) {
        alst_id.clear();
        alst_checkid.clear();
        alst_date.clear();
        alst_session.clear();
        alst_milktype.clear();
        alst_quat.clear();
        alst_amt.clear();
        alst_rmk.clear();
        // For str_m "07" and year Y this gives Y-07-__. In LIKE each _ matches exactly one
        // character, so together with the surrounding % it selects every stored date of that
        // month.
        date = str_y + "-" + str_m + "-__";
        seltotal();
        // Codes map as follows: 0 is date newest first, 1 is date oldest first, 2 and 3 are
        // quantity high to low and low to high, and 4 and 5 are amount high to low and low to
        // high. Any other string falls back to date newest first.
        String order = sp.getString(this, "sort");
        if (order.equals("0")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
        } else if (order.equals("1")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date asc", null);
        } else if (order.equals("2")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        } else if (order.equals("3")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        } else if (order.equals("4")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount desc", null);
        } else if (order.equals("5")) {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount asc", null);
        } else {
            c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
        }
        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));
                int id = c2.getInt(c2.getColumnIndexOrThrow("id"));
                // Stored dates are year-month-day. Splitting on '-' and joining the parts in
                // reverse shows day-month-year, so parts Y, "07", "05" are shown as 05-07-Y.
                String[] da = c2.getString(c2.getColumnIndexOrThrow("date")).split("\\-");
                str_day = da[2];
                str_month = da[1];
                str_year = da[0];
                alst_date.add(str_day + "-" + str_month + "-" + str_year);
                alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                String formatqun = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                alst_quat.add(formatqun);
                String formatprice = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                alst_amt.add(formatprice);
                alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));
            }
            // A fresh all-false array drops ticks left over from the previous month. Its length
            // must equal the row count because getView indexes it by position.
            checkBoxState = new boolean[alst_id.size()];
            viewmilklistadapter = new ViewmilkListAdapter(this, alst_id, alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk);
            listview_viewmilk.setAdapter(viewmilklistadapter);
            lin_main.setVisibility(View.VISIBLE);
            card_view1.setVisibility(View.GONE);
        } else {
            lin.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }
        listview_viewmilk.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Rebuilds table mode for the static str_y and str_m. It adds a header row to tablelayout1,
     * then one row per record and a total row to tab. Cell widths are set by hand because the two
     * TableLayouts size their columns independently and would otherwise not line up. Both tables
     * and c_id are emptied first.
     */
    public void get_values(String m, String y) {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        c_id.clear();

        // row1 is the header: checkbox1, then a to i. row3 is the total row: j to p sit under the
        // check box, serial, date, session, type, quantity and amount columns. That places o and
        // p, the quantity and amount totals, under the quantity and amount headers.
        TableRow row1 = new TableRow(this);
        TableRow row3 = new TableRow(this);
        checkbox1 = new CheckBox(this);
        TextView a = new TextView(this);
        TextView b = new TextView(this);
        TextView c = new TextView(this);
        TextView d = new TextView(this);
        TextView e = new TextView(this);
        TextView f = new TextView(this);
        TextView g = new TextView(this);
        TextView h = new TextView(this);

        TextView i = new TextView(this);
        TextView j = new TextView(this);
        TextView k = new TextView(this);
        TextView l = new TextView(this);
        TextView m1 = new TextView(this);
        TextView n = new TextView(this);
        TextView o = new TextView(this);
        TextView p = new TextView(this);

        checkbox1.setPadding(5, 5, 5, 5);
        a.setPadding(5, 5, 5, 5);
        b.setPadding(10, 10, 10, 10);
        c.setPadding(10, 10, 10, 10);
        d.setPadding(10, 10, 10, 10);
        f.setPadding(10, 10, 10, 10);
        e.setPadding(10, 10, 10, 10);
        g.setPadding(10, 10, 10, 10);
        h.setPadding(10, 10, 10, 10);
        i.setPadding(10, 10, 10, 10);
        j.setPadding(10, 10, 10, 10);
        k.setPadding(10, 10, 10, 10);
        l.setPadding(10, 10, 10, 10);
        m1.setPadding(10, 10, 10, 10);
        n.setPadding(10, 10, 10, 10);
        o.setPadding(10, 10, 10, 10);
        p.setPadding(10, 10, 10, 10);

        o.setGravity(Gravity.RIGHT);
        p.setGravity(Gravity.RIGHT);
        // date and seltotal must be set before o and p get their text, so that Total and Total1
        // belong to this month rather than to the one drawn before.
        date = str_y + "-" + str_m + "-__";
        seltotal();
        a.setText("வ.எண்");
        b.setText("தேதி");
        c.setText("நேரம்");
        d.setText("பாலின் வகை");
        f.setText("அளவு" + Litre);
        e.setText("தொகை" + curencytab);
        g.setText("கருத்துக்கள்");
        h.setText("மாற்றுக");
        i.setText("அழிக்க");
        j.setText(" ");
        k.setText(" ");
        l.setText("");
        m1.setText("");
        n.setText("மொத்தம் :");
        o.setText(Total1 + Litre);
        p.setText(currency + Total);
        a.setTextColor(Color.parseColor("#FF0000"));
        b.setTextColor(Color.parseColor("#116212"));
        c.setTextColor(Color.parseColor("#F204C6"));
        d.setTextColor(Color.parseColor("#740995"));
        f.setTextColor(Color.parseColor("#004d38"));
        e.setTextColor(Color.parseColor("#ff0080"));
        g.setTextColor(Color.parseColor("#F9760A"));
        h.setTextColor(Color.parseColor("#136ae4"));
        i.setTextColor(Color.parseColor("#c91b42"));
        n.setTextColor(Color.parseColor("#740995"));
        o.setTextColor(Color.parseColor("#004d38"));
        p.setTextColor(Color.parseColor("#ff0080"));
        a.setTypeface(null, Typeface.BOLD);
        b.setTypeface(null, Typeface.BOLD);
        c.setTypeface(null, Typeface.BOLD);
        d.setTypeface(null, Typeface.BOLD);
        e.setTypeface(null, Typeface.BOLD);
        f.setTypeface(null, Typeface.BOLD);
        g.setTypeface(null, Typeface.BOLD);
        h.setTypeface(null, Typeface.BOLD);
        i.setTypeface(null, Typeface.BOLD);
        n.setTypeface(null, Typeface.BOLD);
        n.setTextSize(16);
        o.setTypeface(null, Typeface.BOLD);
        o.setTextSize(16);
        p.setTypeface(null, Typeface.BOLD);
        p.setTextSize(16);
        e.setGravity(Gravity.RIGHT);
        f.setGravity(Gravity.RIGHT);
        row1.addView(checkbox1);
        row1.addView(a);
        row1.addView(b);
        row1.addView(c);
        row1.addView(d);
        row1.addView(f);
        row1.addView(e);
        row1.addView(g);
        row1.addView(h);
        row1.addView(i);
        row1.setBackgroundResource(R.drawable.tab_line);
        row3.addView(j);
        row3.addView(k);
        row3.addView(l);
        row3.addView(m1);
        row3.addView(n);
        row3.addView(o);
        row3.addView(p);
        tablelayout1.addView(row1);

        // A measure spec of 0 means UNSPECIFIED with size 0, so getMeasuredWidth returns each
        // cell's natural text width even though the cell is not yet laid out.
        k.measure(0, 0);
        l.measure(0, 0);
        m1.measure(0, 0);
        n.measure(0, 0);
        o.measure(0, 0);
        p.measure(0, 0);

        // Starting widths taken from the total row: fSno, fDate and fSession all use m1, while
        // fMilkType, fQuantity and fAmount use n, o and p.
        int fSno = m1.getMeasuredWidth();
        int fDate = m1.getMeasuredWidth();
        int fSession = m1.getMeasuredWidth();
        int fMilkType = n.getMeasuredWidth();
        int fQuantity = o.getMeasuredWidth();

        int fAmount = p.getMeasuredWidth();

        String order = sp.getString(this, "sort");
        Cursor cursor;
        if (order.equals("0")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
        } else if (order.equals("1")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date asc", null);
        } else if (order.equals("2")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        } else if (order.equals("3")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        } else if (order.equals("4")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount desc", null);
        } else if (order.equals("5")) {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount asc", null);
        } else {
            cursor = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
        }
        if (cursor.getCount() != 0) {
            // widest cell seen so far in each data column
            int width_1 = 0, width_2 = 0, width_3 = 0, width_4 = 0, width_5 = 0, width_6 = 0, width_7 = 0;
            // Captured as final so the header listener can walk exactly this many row check boxes
            // later.
            final int rows = cursor.getCount();

            for (int var = 0; var < cursor.getCount(); var++) {
                cursor.moveToPosition(var);
                TableRow row2 = new TableRow(this);
                checkbox2 = new CheckBox(this);
                TextView sno = new TextView(this);
                TextView date_1 = new TextView(this);
                TextView time = new TextView(this);
                TextView milktype = new TextView(this);
                TextView quantity = new TextView(this);
                TextView amount = new TextView(this);
                TextView remarks = new TextView(this);
                update = new ImageView(this);
                img_del = new ImageView(this);

                // Rows alternate between two background colours by even and odd index.
                if (var % 2 == 0) {
                    row2.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    row2.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }
                checkbox2.setPadding(5, 5, 5, 5);
                sno.setPadding(5, 5, 5, 5);
                date_1.setPadding(10, 10, 10, 10);
                time.setPadding(10, 10, 10, 10);
                milktype.setPadding(10, 10, 10, 10);
                quantity.setPadding(10, 10, 10, 10);
                amount.setPadding(10, 10, 10, 10);
                remarks.setPadding(10, 10, 10, 10);
                img_del.setPadding(10, 10, 10, 10);
                update.setPadding(10, 10, 10, 10);

                quantity.setGravity(Gravity.RIGHT);
                amount.setGravity(Gravity.RIGHT);
                sno.setTextColor(Color.parseColor("#FF0000"));
                date_1.setTextColor(Color.parseColor("#116212"));
                time.setTextColor(Color.parseColor("#F204C6"));
                milktype.setTextColor(Color.parseColor("#740995"));
                quantity.setTextColor(Color.parseColor("#004d38"));
                amount.setTextColor(Color.parseColor("#ff0080"));
                remarks.setTextColor(Color.parseColor("#F9760A"));

                // The record id goes into the check box tag as an Integer and into the row, edit
                // and delete tags as strings. Delete and edit use the id. The check box's view id
                // is its position 0 to n-1, which the header listener looks up.
                id_2 = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                checkbox2.setId(var);
                checkbox2.setTag(id_2);
                row2.setTag(id_2 + "");
                update.setTag(id_2 + "");
                img_del.setTag(id_2 + "");
                sno.setText((var + 1) + "");
                String date1 = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                String[] da1 = date1.split("\\-");
                str_day = da1[2];
                str_month = da1[1];
                str_year = da1[0];
                date_1.setText(str_day + "-" + str_month + "-" + str_year);
                time.setText(cursor.getString(cursor.getColumnIndexOrThrow("session")));
                milktype.setText(cursor.getString(cursor.getColumnIndexOrThrow("milktype")));
                String formatqun = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")));
                quantity.setText(formatqun);
                String formatprice = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                amount.setText(formatprice);
                remarks.setText(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                update.setBackgroundResource(R.drawable.ic_editpen);
                update.setScaleType(ScaleType.FIT_CENTER);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);
                img_del.setScaleType(ScaleType.FIT_CENTER);
                // size the edit and delete icons by screen diagonal and smallest width
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                float wi = (float) width / displayMetrics.xdpi;
                float hi = (float) height / displayMetrics.ydpi;
                double screenInches = Math.sqrt((wi * wi) + (hi * hi));
                float yInches = displayMetrics.heightPixels / displayMetrics.density;
                float xInches = displayMetrics.widthPixels / displayMetrics.density;
                float resolution = Math.min(xInches, yInches);
                // screenInches is the diagonal in inches (pixels over dpi), and resolution is the
                // shorter side in dp. Take 1080 by 1920 pixels at 420 dpi and density 2.625: the
                // diagonal is about 5.24 and the shorter side about 411 dp. That gives 80 by 110
                // icons from the third branch. Branches are tried in order and the first match
                // wins. The first, second and fourth need exactly 320 or 360 dp, and other sizes
                // fall through to the later tests.
                if (screenInches <= 4.9 && resolution == 320) {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(35, 45);
                    lpupdate.setMargins(10, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(25, 35);
                    lpdel.setMargins(80, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);
                } else if (screenInches >= 4.9 && resolution == 360) {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(50, 60);
                    lpupdate.setMargins(10, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(50, 60);
                    lpdel.setMargins(86, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);
                } else if (screenInches >= 4.7 && resolution > 360) {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(80, 110);
                    lpupdate.setMargins(20, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(80, 110);
                    lpdel.setMargins(110, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);
                    TableRow.LayoutParams remar = new TableRow.LayoutParams(128, 110);
                    remar.setMargins(84, 0, 80, 0);
                } else if (screenInches >= 4.6 && resolution == 360) {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(50, 60);
                    lpupdate.setMargins(32, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(50, 60);
                    lpdel.setMargins(100, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);

                    TableRow.LayoutParams remar = new TableRow.LayoutParams(80, 60);
                    remar.setMargins(46, 0, 30, 0);
                } else if (screenInches >= 9.1 && resolution > 359) {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(50, 60);
                    lpupdate.setMargins(5, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(50, 60);
                    lpdel.setMargins(75, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);

                    TableRow.LayoutParams remar = new TableRow.LayoutParams(80, 60);
                    remar.setMargins(50, 0, 50, 0);
                } else {
                    TableRow.LayoutParams lpupdate = new TableRow.LayoutParams(50, 60);
                    lpupdate.setMargins(5, 0, 0, 0);
                    update.setLayoutParams(lpupdate);
                    TableRow.LayoutParams lpdel = new TableRow.LayoutParams(50, 60);
                    lpdel.setMargins(35, 0, 0, 0);
                    img_del.setLayoutParams(lpdel);

                    TableRow.LayoutParams remar = new TableRow.LayoutParams(80, 60);
                    remar.setMargins(35, 0, 30, 0);
                }
                // Cells are added in the same order as the header cells, so column k of this row
                // sits under column k of row1.
                row2.addView(checkbox2);
                row2.addView(sno);
                row2.addView(date_1);
                row2.addView(time);
                row2.addView(milktype);
                row2.addView(quantity);
                row2.addView(amount);
                row2.addView(remarks);
                row2.addView(update);
                row2.addView(img_del);
                sno.measure(0, 0);
                date_1.measure(0, 0);
                time.measure(0, 0);
                milktype.measure(0, 0);
                quantity.measure(0, 0);
                amount.measure(0, 0);
                remarks.measure(0, 0);

                int w1_1 = sno.getMeasuredWidth();
                int w2_1 = date_1.getMeasuredWidth();
                int w3_1 = time.getMeasuredWidth();
                int w4_1 = milktype.getMeasuredWidth();
                int w5_1 = quantity.getMeasuredWidth();
                int w6_1 = amount.getMeasuredWidth();
                int w7_1 = remarks.getMeasuredWidth();

                if (w1_1 > width_1)
                    width_1 = w1_1;
                if (w2_1 > width_2)
                    width_2 = w2_1;
                if (w3_1 > width_3)
                    width_3 = w3_1;
                if (w4_1 > width_4)
                    width_4 = w4_1;
                if (w5_1 > width_5)
                    width_5 = w5_1;
                if (w6_1 > width_6)
                    width_6 = w6_1;
                if (w7_1 > width_7)
                    width_7 = w7_1;

                // Each data cell gets the largest of the column's running maximum, its header
                // width and its total-row width. Within tab, the TableLayout then widens each
                // column to its widest row, so all body rows align.
                a.measure(0, 0);
                b.measure(0, 0);
                c.measure(0, 0);
                d.measure(0, 0);
                e.measure(0, 0);
                g.measure(0, 0);
                int t_w1 = a.getMeasuredWidth();
                int t_w2 = b.getMeasuredWidth();
                int t_w3 = c.getMeasuredWidth();
                int t_w4 = d.getMeasuredWidth();
                int t_w5 = f.getMeasuredWidth();
                int t_w6 = e.getMeasuredWidth();
                int t_w7 = g.getMeasuredWidth();

                // For instance, a running maximum of 40, a header width of 60 and fSno 30 give the
                // serial cell a width of 60.
                if (width_1 > t_w1 && width_1 > fSno)
                    sno.setWidth(width_1);
                else if (t_w1 > width_1 && t_w1 > fSno)
                    sno.setWidth(t_w1);
                else if (fSno > width_1 && fSno > t_w1)
                    sno.setWidth(fSno);

                if (width_2 > t_w2 && width_2 > fDate)
                    date_1.setWidth(width_2);
                else if (t_w2 > width_2 && t_w2 > fDate)
                    date_1.setWidth(t_w2);
                else if (fDate > width_2 && fDate > t_w2)
                    date_1.setWidth(fDate);

                if (width_3 > t_w3 && width_3 > fSession)
                    time.setWidth(width_3);
                else if (t_w3 > width_3 && t_w3 > fSession)
                    time.setWidth(t_w3);
                else if (fSession > width_3 && fSession > t_w3)
                    time.setWidth(fSession);

                if (width_4 > t_w4 && width_4 > fMilkType)
                    milktype.setWidth(width_4);
                else if (t_w4 > width_4 && t_w4 > fMilkType)
                    milktype.setWidth(t_w4);
                else if (fMilkType > width_4 && fMilkType > t_w4)
                    milktype.setWidth(fMilkType);

                if (width_5 > t_w5 && width_5 > fQuantity)
                    quantity.setWidth(width_5);
                else if (t_w5 > width_5 && t_w5 > fQuantity)
                    quantity.setWidth(t_w6);
                else if (fQuantity > width_5 && fQuantity > t_w5)
                    quantity.setWidth(fQuantity);

                if (width_6 > t_w6 && width_6 > fAmount)
                    amount.setWidth(width_6);
                else if (t_w6 > width_6 && t_w6 > fAmount)
                    amount.setWidth(t_w6);
                else if (fAmount > width_6 && fAmount > t_w6)
                    amount.setWidth(fAmount);

                if (width_7 > t_w7)
                    remarks.setWidth(width_7);
                else
                    remarks.setWidth(t_w7);

                // Each finished row goes into tab, not tablelayout1. Only the header lives in
                // tablelayout1.
                tab.addView(row2);
                // Header check box for table mode, rebound on every row. Checking it looks up the
                // row boxes by view ids 0..n-1 and checks each one, which runs the row listener
                // and fills c_id. Unchecking clears the rows only when uncheckedByCode is 0.
                checkbox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Cursor c = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by id desc", null);
                            c.getCount();
                            for (int var = 0; var < c.getCount(); var++) {
                                c.moveToPosition(var);
                                checkbox2 = (CheckBox) findViewById(var);
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                        } else if (uncheckedByCode == 0) {
                            for (int var = 0; var < rows; var++) {
                                checkbox2 = (CheckBox) findViewById(var);
                                checkbox2.setChecked(false);
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            uncheckedByCode = 0;
                        }
                    }
                });

                // Checking a row adds its id to c_id and shows the delete button. Unchecking
                // removes the id again. If the header box was checked, uncheckedByCode is set to 1 first, so the
                // header listener fired by setChecked(false) leaves the other rows ticked.
                checkbox2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(id);
                            btn_delete.setVisibility(View.VISIBLE);

                        } else {
                            if (checkbox1.isChecked()) {
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf gives the id's position, and remove is called with that int,
                            // so the entry is dropped by index.
                            int loc = c_id.indexOf(id);
                            c_id.remove(loc);
                            // The delete button stays visible while at least one ticked id
                            // remains.
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                });
                // Set again for every row, each time replacing the previous listener with the same
                // behaviour. After confirmation, every id in c_id is deleted and the spinners are
                // rebuilt, whose listeners redraw the stored mode. get_values then redraws the
                // table for str_m and str_y and empties c_id.
                btn_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Viewmilk.this);
                        builder.setMessage("அனைத்து தகவல்களையும் அழிக்க வேண்டுமா?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                for (int i = 0; i < c_id.size(); i++) {
                                    milkdb.execSQL("delete from buy_addmilk where id='" + String.valueOf(c_id.get(i)) + "'");
                                }
                                Cursor c12 = milkdb.rawQuery("select * from buy_addmilk", null);
                                if (c12.getCount() != 0) {
                                    get_year();
                                    get_month();
                                }
                                if (c12.getCount() == 0) {
                                    get_year();
                                    get_month();
                                }
                                btn_delete.setVisibility(View.GONE);
                                get_values(str_m, str_y);
                            }

                        });
                        // Declining only hides the delete button. The ticks and the ids in c_id
                        // stay as they were.
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                btn_delete.setVisibility(View.GONE);
                            }
                        });

                        builder.create();
                        builder.show();

                    }
                });
                // Deletes the one record whose id is in this icon's tag, then refreshes the
                // totals, the spinners and the table.
                img_del.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Viewmilk.this);
                        builder.setMessage("தகவலை அழிக்க வேண்டுமா?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {

                                        milkdb.execSQL("delete from buy_addmilk where id='" + v.getTag().toString() + "'");
                                        Cursor c12 = milkdb.rawQuery("select * from buy_addmilk", null);
                                        dialog.dismiss();
                                        seltotal();
                                        if (c12.getCount() != 0) {
                                            get_year();
                                            get_month();
                                        }
                                        if (c12.getCount() == 0) {
                                            get_month();
                                        }
                                        btn_delete.setVisibility(View.GONE);
                                        get_values(str_m, str_y);
                                    }
                                });

                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

                        builder.create();
                        builder.show();
                    }
                });

                // The tag holds the record id, and the activity's editaddedmilkdia expects an id.
                // The adapter's version of that method expects a list position instead.
                update.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int upid = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddedmilkdia(upid);
                    }
                });
            }

            // The total row goes after all data rows. Header and total cells are then widened to
            // the final column maxima, so the header, body and total rows share one width per
            // column. k follows a's width, and g has no total cell under it.
            tab.addView(row3);
            a.measure(0, 0);
            b.measure(0, 0);
            c.measure(0, 0);
            d.measure(0, 0);
            f.measure(0, 0);
            e.measure(0, 0);
            int w1_1 = a.getMeasuredWidth();
            int w2_1 = b.getMeasuredWidth();
            int w3_1 = c.getMeasuredWidth();
            int w4_1 = d.getMeasuredWidth();
            int w5_1 = f.getMeasuredWidth();
            int w6_1 = e.getMeasuredWidth();
            int w7_1 = g.getMeasuredWidth();
            j.measure(0, 0);
            k.measure(0, 0);
            l.measure(0, 0);
            m1.measure(0, 0);
            n.measure(0, 0);
            o.measure(0, 0);
            p.measure(0, 0);
            int fSnoAfter = k.getMeasuredWidth();
            int fDateAfter = l.getMeasuredWidth();
            int fSessionAfter = m1.getMeasuredWidth();

            int fMilkTypeAfter = n.getMeasuredWidth();

            int fQuantityAfter = o.getMeasuredWidth();
            int fAmountAfter = p.getMeasuredWidth();

            // Serial and remarks columns compare two widths only. The other columns also weigh the
            // total-row cell measured just above.
            if (width_1 > w1_1) {
                a.setWidth(width_1);
                k.setWidth(width_1);
            } else {
                a.setWidth(w1_1);
                k.setWidth(w1_1);
            }

            if (width_2 > w2_1 && width_2 > fDateAfter) {
                b.setWidth(width_2);
                l.setWidth(width_2);
            } else if (w2_1 > width_2 && w2_1 > fDateAfter) {
                b.setWidth(w2_1);
                l.setWidth(w2_1);
            } else if (fDateAfter > width_2 && fDateAfter > w2_1) {
                b.setWidth(fDateAfter);
                l.setWidth(fDateAfter);
            }

            if (width_3 > w3_1 && width_3 > fSessionAfter) {
                c.setWidth(width_3);
                m1.setWidth(width_3);
            } else if (w3_1 > width_3 && w3_1 > fSessionAfter) {
                c.setWidth(w3_1);
                m1.setWidth(w3_1);
            } else if (fSessionAfter > width_3 && fSessionAfter > w3_1) {
                c.setWidth(fSessionAfter);
                m1.setWidth(fSessionAfter);
            }

            if (width_4 > w4_1 && width_4 > fMilkTypeAfter) {
                d.setWidth(width_4);
                n.setWidth(width_4);
            } else if (w4_1 > width_4 && w4_1 > fMilkTypeAfter) {
                d.setWidth(w4_1);
                n.setWidth(w4_1);
            } else if (fMilkTypeAfter > width_4 && fMilkTypeAfter > w4_1) {
                d.setWidth(fMilkTypeAfter);
                n.setWidth(fMilkTypeAfter);
            }

            if (width_5 > w5_1 && width_5 > fQuantityAfter) {
                f.setWidth(width_5);
                o.setWidth(width_5);
            } else if (w5_1 > width_5 && w5_1 > fQuantityAfter) {
                f.setWidth(w5_1);
                o.setWidth(w5_1);
            } else if (fQuantityAfter > width_5 && fQuantityAfter > w5_1) {
                f.setWidth(fQuantityAfter);
                o.setWidth(fQuantityAfter);
            }

            if (width_6 > w6_1 && width_6 > fAmountAfter) {
                e.setWidth(width_6);
                p.setWidth(width_6);
            } else if (w6_1 > width_6 && w6_1 > fAmountAfter) {
                e.setWidth(w6_1);
                p.setWidth(w6_1);
            } else if (fAmountAfter > width_6 && fAmountAfter > w6_1) {
                e.setWidth(fAmountAfter);
                p.setWidth(fAmountAfter);
            }

            if (width_7 > w7_1) {
                g.setWidth(width_7);
            } else {
                g.setWidth(w7_1);
            }
        } else {
            // No rows for the month: the table area and totals bar are hidden and the empty card
            // is shown.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }
        cursor.close();

    }

    /**
     * The back arrow finishes with the dslide transition. The add button opens Addmilk and
     * finishes this screen first, so this instance is not returned to. The view-mode icon opens
     * the mode menu.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        } else if (id == R.id.btn_add) {
            Intent intent = new Intent(Viewmilk.this, Addmilk.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        } else if (id == R.id.img_viewmode) {
            viewmodes(v);
        }
    }

    //*********************MONTH ADAPTER****************
    public void get_month() {
        // Fills the month spinner with every distinct month number in buy_addmilk, ascending. It
        // then preselects the current month if the selected year has records in it, else the last
        // month that year has. It reads spin_year's selection, so get_year must run first.
        month.clear();
        Cursor c2;
        // Calendar.MONTH counts from 0, hence the +1 and zero padding below. Index 6 becomes "07",
        // matching what STRFTIME('%m') returns.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        c2 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from buy_addmilk order by month asc", null);
        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                month.add(c2.getString(0));
            }
            c2.close();
            month_adapter = new ArrayAdapter<>(Viewmilk.this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            int month1 = currentMonth + 1;
            String mo1;
            if (month1 < 10) {
                mo1 = "0" + month1;
            } else {
                mo1 = month1 + "";
            }

            // Months of the selected year only. The spinner may list more months than this, since
            // month covers all years.
            String val_year = (String) spin_year.getSelectedItem();
            c2 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from buy_addmilk where date like  '" + val_year + "%' order by month asc", null);
            m_change.clear();
            if (c2.getCount() != 0) {
                for (int i = 0; i < c2.getCount(); i++) {
                    c2.moveToPosition(i);
                    m_change.add(c2.getString(0));
                }
            }
            // str_m is set here directly, so setlist and get_values have a month to use even
            // before the selection listener runs.
            if (m_change.contains(mo1)) {
                spin_month.setSelection(month_adapter.getPosition(mo1));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(mo1)).toString();
            } else {
                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))).toString();
            }

            // On each selection the listener stores str_m and draws table mode when viewmode is 0,
            // or list mode otherwise. The same switch sits in the year listener.
            spin_month.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> spin1, View view, int position, long id) {
                    // simple_spinner_dropdown_item inflates a CheckedTextView, which is why the
                    // shown child can be cast and recoloured.
                    final View view1 = spin1.getChildAt(0);
                    ((CheckedTextView) view1).setTextColor(Color.parseColor("#ffffff"));
                    str_m = spin1.getItemAtPosition(position).toString();
                    if (sp.getInt(Viewmilk.this, "viewmode") == 0) {
                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        get_values(str_m, str_y);
                    } else {
                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        setlist(str_m, str_y);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    public void get_year() {
        // Same scheme as get_month for years. It must run before get_month, whose month choice
        // depends on the year selected here.
        year.clear();
        Cursor c2;
        // Current calendar year, matched as a string against STRFTIME('%Y') values.
        int y = Calendar.getInstance().get(Calendar.YEAR);
        c2 = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from buy_addmilk order by year asc", null);
        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                year.add(c2.getString(0));
            }
            c2.close();
            year_adapter = new ArrayAdapter<>(Viewmilk.this, android.R.layout.simple_spinner_dropdown_item, year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_year.setAdapter(year_adapter);
            // The current year is preselected when it has records. Otherwise the last entry is
            // used, which is the latest year because the query sorts ascending.
            if (year.contains(y + "")) {
                spin_year.setSelection(year_adapter.getPosition(y + ""));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(y + "")).toString();
            } else {
                spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))).toString();
            }

            // Like the month listener, except that it also hides the totals bar in table mode and
            // shows it in list mode.
            spin_year.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> spin, View view, int position, long id) {

                    str_y = spin.getItemAtPosition(position).toString();
                    final View view1 = spin.getChildAt(0);
                    ((CheckedTextView) view1).setTextColor(Color.parseColor("#ffffff"));
                    sp.getInt(Viewmilk.this, "viewmode");
                    if (sp.getInt(Viewmilk.this, "viewmode") == 0) {
                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        get_values(str_m, str_y);
                    } else {
                        lin.setVisibility(View.VISIBLE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        setlist(str_m, str_y);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static so the adapter can call it. It sums amount and quantity of rows whose date matches
     * '%' plus date, formats both with format and writes the two labels. milkdb, date, format,
     * txt_deinfo and txt_qun must all be set first. No trailing % is added here, so the two _ must
     * be the last characters of the stored date.
     */
    public static void seltotal() {
        Cursor values = milkdb.rawQuery("select sum(amount) from buy_addmilk where date like '%" + date + "'", null);
        Cursor qun = milkdb.rawQuery("select sum(quantity) from buy_addmilk where date like '%" + date + "'", null);
        // A SUM without GROUP BY always yields exactly one row, so this branch runs even for a
        // month with no records.
        if (values.getCount() != 0) {
            values.moveToFirst();
            qun.moveToFirst();
            Double te = values.getDouble(0);
            Double teq = qun.getDouble(0);
            Total = format.format(te);
            Total1 = format.format(teq);
        }
        values.close();
        qun.close();
        txt_deinfo.setText("மொத்த செலவு= " + currency + Total);
        txt_qun.setText("மொத்த அளவு= " + Total1 + Litre);
    }

    /**
     * Opens a full-screen dialog on the add layout to edit the record whose id is ps. It fills the
     * fields from that record and recalculates the amount when the quantity or milk type changes.
     * After confirmation it updates the row. Any dismissal finishes and restarts this activity,
     * which redraws everything from the database.
     */
    public void editaddedmilkdia(int ps) {
        final Dialog edtmilk_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_addmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        edtx_date = edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = edtmilk_dia.findViewById(R.id.edtx_qunan);
        edtx_remarks = edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
        btn_clear = edtmilk_dia.findViewById(R.id.btn_clear);
        btn_save = edtmilk_dia.findViewById(R.id.btn_save);
        rg_milktype = edtmilk_dia.findViewById(R.id.rg_milktype);
        rg_session = edtmilk_dia.findViewById(R.id.rg_session);
        rb_cow = edtmilk_dia.findViewById(R.id.rb_cow);
        rb_buffalo = edtmilk_dia.findViewById(R.id.rb_buffalo);
        rb_mor = edtmilk_dia.findViewById(R.id.rb_mor);
        rb_eve = edtmilk_dia.findViewById(R.id.rb_eve);
        img_backarrow = edtmilk_dia.findViewById(R.id.img_backarrow);
        titles = edtmilk_dia.findViewById(R.id.titles);
        titles.setText("பாலின் தகவலை மாற்ற");

        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtmilk_dia.dismiss();
            }
        });
        // Looks the record up by id. If nothing matches, the dialog still opens, with empty fields
        // and no listeners on them.
        Cursor c = milkdb.rawQuery("select * from buy_addmilk where id='" + ps + "'", null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            // The estr_ fields start with the record's own date, so saving without picking a new
            // date keeps it unchanged.
            String[] da = date.split("\\-");
            estr_day = da[2];
            estr_month = da[1];
            estr_year = da[0];
            edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
            Str = c.getString(c.getColumnIndexOrThrow("milktype"));
            Str1 = c.getString(c.getColumnIndexOrThrow("session"));
            // Anything other than the cow string ticks buffalo, and anything other than the
            // morning string ticks evening.
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else
                rb_buffalo.setChecked(true);
            if (Str1.equals(getResources().getString(R.string.morning))) {
                rb_mor.setChecked(true);
            } else
                rb_eve.setChecked(true);

            // setSelection with the text length puts the caret at the end of each prefilled field.
            ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
            edtx_qunan.setText(ed_quan);
            edtx_qunan.setSelection(ed_quan.length());
            ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());
            ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);
            edtx_remarks.setSelection(ed_rmk.length());
            // Every change to the quantity text calls quantity(), which rewrites the amount field
            // from the stored price.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    quantity();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // The cursor stays hidden until the field is tapped.
            edtx_qunan.setCursorVisible(false);
            edtx_qunan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtx_qunan.setCursorVisible(true);
                }
            });

            edtx_remarks.setCursorVisible(false);
            edtx_remarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtx_remarks.setCursorVisible(true);
                }
            });

            edtx_date.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    datepic();

                }
            });

            // Clears all fields and resets the radios to morning and cow. Because the date text is
            // emptied, save refuses until a date is picked again, even though the estr_ values
            // remain.
            btn_clear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_amt.setText("");
                    edtx_date.setText("");
                    edtx_qunan.setText("");
                    txt_amt.setText("");
                    edtx_qunan.setText("");
                    edtx_remarks.setText("");
                    rb_mor.setChecked(true);
                    rb_cow.setChecked(true);
                }
            });

            // Switching milk type updates Str and recomputes the amount with the other price.
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                        Str = getResources().getString(R.string.cow);
                        quantity();
                    } else {
                        Str = getResources().getString(R.string.bufallow);
                        quantity();
                    }
                }
            });

            btn_save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in order and stop at the first failure: empty quantity, empty
                    // date, quantity exactly "0", then both Str and Str1 empty. The "0" test
                    // compares text, so "0.0" or "00" pass it.
                    if (edtx_qunan.getText().toString().trim().length() == 0) {
                        // dialog1 must come before title.setText, because dialog1 is where title
                        // is bound to the new alert's view.
                        dialog1();
                        title.setText("பாலின் அளவை பதிவு செய்க");
                        d1.show();
                    } else if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தேதியை உள்ளிடு");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("பாலின் அளவு 0 க்கு அதிகமாக இருக்க வேண்டும்");
                        d1.show();
                    } else if (Str.equals("") && Str1.equals("")) {
                        dialog1();
                        title.setText("பாலின் வகை மற்றும் அளவை தேர்வுசெய்க");
                        d1.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Viewmilk.this);
                        builder.setMessage("திருத்தம் செய்த பதிவை சேமிக்க விரும்புகிறீர்களா?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Milk type and session are read again from the radio groups at
                                // confirmation, so the stored text always matches the ticked
                                // buttons.
                                if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                    Str = getResources().getString(R.string.cow);
                                } else {
                                    Str = getResources().getString(R.string.bufallow);
                                }
                                if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                    Str1 = getResources().getString(R.string.morning);
                                } else {
                                    Str1 = getResources().getString(R.string.evening);
                                }
                                ContentValues cv = new ContentValues();
                                if (!Str.equals("")) {
                                    cv.put("milktype", Str);
                                }
                                if (!Str1.equals("")) {
                                    cv.put(" session", Str1);
                                }
                                cv.put("quantity", edtx_qunan.getText().toString().trim());
                                cv.put("amount", txt_amt.getText().toString().trim());
                                // Written back as year-month-day, the order the month LIKE
                                // patterns expect.
                                cv.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                // Inserts a newline after each run of 25 characters, so 60
                                // characters become 25, newline, 25, newline, 10. '.' does not
                                // match line breaks, so counting restarts after an existing
                                // newline. An empty remark is stored as NA.
                                String addnewline = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                if (addnewline.length() == 0) {
                                    cv.put("remarks", "NA");
                                } else {
                                    cv.put("remarks", addnewline);
                                }

                                // Only the row with this id changes. Quantity and amount are
                                // stored from the trimmed field text.
                                milkdb.update("buy_addmilk", cv, "id='" + ps + "'", null);
                                Toast toast = Toast.makeText(Viewmilk.this, "திருத்தங்கள் சேமிக்கப்பட்டது...", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                txt_amt.setText("");
                                edtx_date.setText("");
                                edtx_remarks.setText("");
                                edtx_qunan.setText("");
                                dialog.dismiss();
                                edtmilk_dia.dismiss();
                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                edtmilk_dia.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                }
            });
        }

        edtmilk_dia.show();

        // Set after show and called for every dismissal, including the back arrow and both confirm
        // answers. It starts a fresh Viewmilk, finishes this one and closes the record cursor.
        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(Viewmilk.this, Viewmilk.class);
                finish();
                startActivity(intent);
                c.close();
            }
        });
    }

    /**
     * Recomputes txt_amt from the quantity text and the first row of buy_setmilkprice. It uses
     * c_milkprice when Str equals the first literal, b_milkprice when it equals the second, and
     * changes nothing otherwise. "." counts as 0 and empty text clears the amount. A price of 40
     * and a quantity of 2.5 give 100, shown as 100.
     */
    public void quantity() {
        if (!edtx_qunan.getText().toString().trim().equals("")) {
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.0;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            Cursor cprice = milkdb.rawQuery("select * from buy_setmilkprice", null);
            if (cprice.getCount() != 0) {
                cprice.moveToFirst();
                c_price = cprice.getDouble(cprice.getColumnIndexOrThrow("c_milkprice"));
                b_price = cprice.getDouble(cprice.getColumnIndexOrThrow("b_milkprice"));
                if (Str.equals("பசு மாடு")) {
                    milkprice = format.format(c_price * qun);
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format(b_price * qun);
                    txt_amt.setText("" + milkprice);
                }
            }
            cprice.close();
        } else {
            txt_amt.setText("");
        }

    }

    /**
     * Opens a date picker starting at today. mm is built from the chosen day and dd from the
     * one-based month, each zero padded. Day 5 of month index 2 gives mm "05" and dd "03", shown
     * as 05-03-Y. The estr_ fields are set so that save writes Y-03-05.
     */
    public void datepic() {
        calendar = Calendar.getInstance();
        day_edt = calendar.get(Calendar.DATE);
        month_edt = calendar.get(Calendar.MONTH);
        year_edt = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myear, int mmonth, int mday) {
                String mm, dd;
                String month1 = String.valueOf(mday);
                String month2 = String.valueOf(mmonth + 1);
                if (month1.length() == 1) {
                    mm = "0" + (month1);
                } else {
                    mm = month1;
                }
                if (month2.length() == 1) {
                    dd = "0" + (month2);
                } else {
                    dd = month2;
                }
                Viewmilk.this.mday = mday;
                Viewmilk.this.mmonth = mmonth;
                Viewmilk.this.myear = myear;
                estr_day = mm;
                estr_month = dd;
                estr_year = ("" + myear);
                edtx_date.setText(mm + "-" + dd + "-" + myear);
            }
        }, year_edt, month_edt, day_edt);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // The maximum is today at 23:59:59, so any time today is allowed but no later day can be
        // picked.
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Builds the entry_alert dialog without showing it and binds title and btn_ok. Callers set
     * title's text and then call d1.show().
     */
    public void dialog1() {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                d1.dismiss();
            }
        });
    }

    /**
     * List-mode adapter. It draws one row per entry of the shared lists and carries its own copy
     * of the edit-dialog logic. Its edit and delete actions work by list position and look the
     * record id up in alst_id.
     */
    public class ViewmilkListAdapter extends BaseAdapter {
        int pos;
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_id;
        SQLiteDatabase milkdb;
        TextView title, titles;
        EditText edtx_date, edtx_qunan, edtx_remarks;
        EditText txt_amt;
        Dialog d1;
        Button btn_ok, btn_clear, btn_save;
        ImageView img_backarrow;
        DatePickerDialog datePickerDialog;
        String str_day, str_month, str_year;
        int mday, mmonth, myear;
        CheckBox cb_single;
        String estr_day, estr_month, estr_year, Str, Str1;
        Double c_price, b_price;
        Double qun;
        String ed_quan, ed_amt, ed_rmk;
        String milkprice;
        DecimalFormat format;
        RadioGroup rg_milktype, rg_session;
        RadioButton rb_mor, rb_eve, rb_cow, rb_buffalo;
        ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;
        int day;
        int month;
        int year;
        Calendar calendar;

        /**
         * Stores references to the lists passed in, which setlist passes as the activity's own
         * lists, and resets the shared checkBoxState to one false flag per row.
         */
        public ViewmilkListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_session, ArrayList<String> alst_milktype, ArrayList<String> alst_quat, ArrayList<String> alst_amt, ArrayList<String> alst_rmk) {
            this.context = context;
            this.alst_id = alst_id;
            this.alst_date = alst_date;
            this.alst_session = alst_session;
            this.alst_milktype = alst_milktype;
            this.alst_quat = alst_quat;
            this.alst_amt = alst_amt;
            this.alst_rmk = alst_rmk;
            checkBoxState = new boolean[this.alst_id.size()];
        }

        @Override
        public int getCount() {
            return alst_id.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new row view on every call instead of reusing convertView, so each row gets
         * fresh listeners. It also creates this adapter's format and opens its database handle,
         * which the edit dialog and delete handlers later use.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.viewmilkadapter, null);
            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);
            milkdb = context.openOrCreateDatabase("cow management", MODE_PRIVATE, null);
            TextView txt_no = view.findViewById(R.id.txt_no);
            TextView txt_date = view.findViewById(R.id.txt_date);
            TextView txt_quat = view.findViewById(R.id.txt_quant);
            TextView txt_amt = view.findViewById(R.id.txt_amt);
            ImageView img_sess = view.findViewById(R.id.img_session);
            ImageView img_type = view.findViewById(R.id.img_mlktype);
            ImageView img_edt = view.findViewById(R.id.img_edit);
            ImageView img_del = view.findViewById(R.id.img_delete);
            ImageView img_amt = view.findViewById(R.id.img_amt);
            ImageView img_quan = view.findViewById(R.id.img_quan);
            ImageView img_rmerks = view.findViewById(R.id.img_rmk);
            cb_single = view.findViewById(R.id.cb_single);


            // Every tag holds the row's list position. Handlers turn it back into an index into
            // the parallel lists or into alst_id.
            img_sess.setTag(position);
            img_type.setTag(position);
            img_del.setTag(position);
            img_edt.setTag(position);
            img_rmerks.setTag(position);
            cb_single.setTag(position);

            pos = position;
            txt_no.setText("வ.எண். " + (position + 1));
            txt_date.setText(alst_date.get(position));
            txt_quat.setText(alst_quat.get(position) + Litre);
            txt_amt.setText(currency + alst_amt.get(position));
            if (alst_session.get(position).equals(context.getResources().getString(R.string.morning))) {
                img_sess.setImageResource(R.drawable.morning);
                img_sess.setScaleType(ScaleType.FIT_CENTER);
            } else {
                img_sess.setImageResource(R.drawable.evening);
                img_sess.setScaleType(ScaleType.FIT_CENTER);
            }

            if (alst_milktype.get(position).equals(context.getResources().getString(R.string.bufallow))) {
                img_type.setImageResource(R.drawable.buffalo_real);
                img_type.setScaleType(ScaleType.FIT_CENTER);
            } else {
                img_type.setImageResource(R.drawable.cow_real);
                img_type.setScaleType(ScaleType.FIT_CENTER);
            }
            // setChecked runs before the listener below is attached to this fresh view, so
            // restoring a tick does not add the id to alst_checkid again.
            cb_single.setChecked(checkBoxState[(int) cb_single.getTag()]);
            // Same rule as the table rows, for list mode. A tick stores true at this position and
            // adds the row id to alst_checkid. Unchecking while cb_all is checked sets uncheckedByCode to 1
            // first, so unchecking cb_all does not clear every other row.
            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position comes from the tag, not from the enclosing getView argument, so
                    // the handler stays tied to this view's row.
                    final int position = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked) {
                        checkBoxState[position] = true;
                        alst_checkid.add(alst_id.get(position));
                        btn_delete.setVisibility(View.VISIBLE);

                    } else {
                        if (cb_all.isChecked()) {
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                        } else {
                            uncheckedByCode = 0;
                        }
                        checkBoxState[position] = false;
                        // alst_id.get(position) is an Integer, so remove(Object) removes the id by
                        // value.
                        alst_checkid.remove(alst_id.get(position));

                        if (alst_checkid.size() >= 1) {
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            btn_delete.setVisibility(View.GONE);
                        }
                    }
                }
            });
            img_amt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context, "பாலின் விலை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
            img_sess.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int v1 = (int) v.getTag();
                    if (alst_session.get(v1).equals(context.getResources().getString(R.string.morning))) {
                        Toast toast = Toast.makeText(context, "காலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context, "மாலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            img_type.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int v2 = (int) v.getTag();
                    if (alst_milktype.get(v2).equals(context.getResources().getString(R.string.cow))) {
                        Toast toast = Toast.makeText(context, "பசு மாடு", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context, "எருமை மாடு", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
            img_quan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context, "பாலின் அளவு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
            // Each row gets its own bubble popup for remarks, with the arrow on top so it points
            // up at the icon.
            final BubbleLayout bubbleLayout2 = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_rmktext_popup, null);
            PopupWindow popupWindow1 = BubblePopupHelper.create(context, bubbleLayout2);
            TextView txt_rmk = bubbleLayout2.findViewById(R.id.txt_rmk);
            Random random = new Random();
            bubbleLayout2.setArrowDirection(ArrowDirection.TOP);
            img_rmerks.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();

                    final int[] location = new int[2];
                    v.getLocationInWindow(location);
                    txt_rmk.setText(alst_rmk.get(pos));
                    bubbleLayout2.measure(0, 0);
                    int popupWidth = bubbleLayout2.getMeasuredWidth();
                    // The arrow sits 25 px in from the popup's right edge, so a 200 px popup puts
                    // it at 175. The popup is placed two icon widths left of the icon and just
                    // below it: an icon 48 wide at x 600 gives x 504.
                    int arrowPos = popupWidth - 25;
                    bubbleLayout2.setArrowPosition(arrowPos);
                    popupWindow1.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.getWidth() * 2, location[1] + v.getHeight());
                }
            });

            // btn_delete is a shared static button, so this listener replaces any earlier one,
            // including the table-mode listener from get_values. Its action follows whichever mode
            // drew last.
            btn_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("அனைத்து தகவல்களையும் அழிக்க வேண்டுமா?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            for (int i = 0; i < alst_checkid.size(); i++) {
                                milkdb.execSQL("delete from buy_addmilk where id='" + String.valueOf(alst_checkid.get(i)) + "'");
                            }
                            Cursor c = milkdb.rawQuery("select * from buy_addmilk", null);
                            if (c.getCount() != 0) {
                                // Sized to the rows left in the whole table, which is at least the
                                // month's row count, so getView's index stays in range after
                                // refreshlist.
                                checkBoxState = new boolean[c.getCount()];
                                for (int i = 0; i < c.getCount(); i++) {
                                    checkBoxState[i] = false;
                                }
                                // uncheckedByCode = 1 before unchecking the header tells its listener not to
                                // walk the rows, since checkBoxState was just reset here.
                                uncheckedByCode = 1;
                                cb_all.setChecked(false);
                                uncheckedByCode = 0;
                                refreshlist();
                            }
                            if (c.getCount() == 0) {
                                refreshlist();
                            }
                            btn_delete.setVisibility(View.GONE);
                            // The ids are cleared after the deletes and the refresh, so nothing
                            // ticked carries over to the redrawn list.
                            alst_checkid.clear();
                        }

                    });
                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            btn_delete.setVisibility(View.GONE);
                        }
                    });
                    builder.create();
                    builder.show();

                }
            });

            // Deletes the record at this row's position, then clears the header tick and reloads
            // the list.
            img_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int ps = (int) v.getTag();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("தகவலை அழிக்க வேண்டுமா?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            milkdb.execSQL("delete from buy_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'");
                            Toast toast = Toast.makeText(context, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            btn_delete.setVisibility(View.GONE);
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                            uncheckedByCode = 0;
                            refreshlist();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
            });

            // Passes the list position, and the adapter's editaddedmilkdia turns it into an id
            // through alst_id.
            img_edt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ups = (int) v.getTag();
                    editaddedmilkdia(ups);
                }
            });

            return view;
        }

        /**
         * Clears the shared lists, refreshes the totals and rebuilds both spinners. If the table
         * still has rows, it refills the lists for the current date pattern in the stored sort
         * order and notifies the adapter. With no rows at all, the main layout is hidden and the
         * empty card shown.
         */
        public void refreshlist() {
            alst_id.clear();
            alst_date.clear();
            alst_session.clear();
            alst_milktype.clear();
            alst_quat.clear();
            alst_amt.clear();
            alst_rmk.clear();
            seltotal();
            get_year();
            get_month();
            // Checks the whole table, not just the month, to decide between refilling the list and
            // showing the empty card.
            Cursor c = milkdb.rawQuery("select * from buy_addmilk order by id desc", null);
            if (c.getCount() != 0) {

                String order = sp.getString(Viewmilk.this, "sort");
                if (order.equals("0")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
                } else if (order.equals("1")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date asc", null);
                } else if (order.equals("2")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity desc", null);
                } else if (order.equals("3")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by quantity asc", null);
                } else if (order.equals("4")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount desc", null);
                } else if (order.equals("5")) {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by amount asc", null);
                } else {
                    c2 = milkdb.rawQuery("select * from buy_addmilk where date  like '%" + date + "%' order by date desc", null);
                }
                // Only this month's rows are loaded. If the month is empty, its list and totals
                // bar are hidden while other months stay selectable.
                if (c2.getCount() != 0) {

                    for (int i = 0; i < c2.getCount(); i++) {
                        c2.moveToPosition(i);
                        alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));
                        int id = c2.getInt(c2.getColumnIndexOrThrow("id"));
                        String[] da = c2.getString(c2.getColumnIndexOrThrow("date")).split("\\-");
                        str_day = da[2];
                        str_month = da[1];
                        str_year = da[0];
                        alst_date.add(str_day + "-" + str_month + "-" + str_year);
                        alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                        alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                        String form_1 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                        alst_quat.add(form_1);
                        String form = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                        alst_amt.add(form);
                        alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));
                    }
                } else {
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.GONE);
                }
                c2.close();
                notifyDataSetChanged();
            } else {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            c.close();
        }

        /**
         * Same edit dialog as the activity's editaddedmilkdia, except that ps is a list position
         * turned into an id through alst_id. Closing the dialog closes the cursor and calls
         * refreshlist instead of restarting the activity.
         */
        public void editaddedmilkdia(int ps) {
            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_addmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            edtx_date = edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = edtmilk_dia.findViewById(R.id.edtx_remarks);
            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            btn_clear = edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = edtmilk_dia.findViewById(R.id.rb_eve);
            img_backarrow = edtmilk_dia.findViewById(R.id.img_backarrow);
            titles = edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பாலின் தகவலை மாற்ற");

            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtmilk_dia.dismiss();
                }
            });
            // Looks up the record through alst_id, so ps must still index the list as it was when
            // the row was drawn.
            Cursor c = milkdb.rawQuery("select * from buy_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();
                String date = c.getString(c.getColumnIndexOrThrow("date"));
                String[] da = date.split("\\-");
                estr_day = da[2];
                estr_month = da[1];
                estr_year = da[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));
                if (Str.equals(context.getResources().getString(R.string.cow))) {
                    rb_cow.setChecked(true);
                } else
                    rb_buffalo.setChecked(true);
                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else
                    rb_eve.setChecked(true);

                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());
                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());
                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());
                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        quantity();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                edtx_qunan.setCursorVisible(false);
                edtx_qunan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtx_qunan.setCursorVisible(true);
                    }
                });

                edtx_remarks.setCursorVisible(false);
                edtx_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtx_remarks.setCursorVisible(true);
                    }
                });

                edtx_date.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datepic();

                    }
                });

                btn_clear.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txt_amt.setText("");
                        edtx_date.setText("");
                        edtx_qunan.setText("");
                        txt_amt.setText("");
                        edtx_qunan.setText("");
                        edtx_remarks.setText("");
                        rb_mor.setChecked(true);
                        rb_cow.setChecked(true);
                    }
                });

                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantity();
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantity();
                        }
                    }
                });

                // Same checks in the same order as the activity's save handler, with the alert
                // built by this adapter's dialog1.
                btn_save.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            dialog1();
                            title.setText("பாலின் அளவை பதிவு செய்க");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText("தேதியை உள்ளிடு");
                            d1.show();
                        } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("பாலின் அளவு 0 க்கு அதிகமாக இருக்க வேண்டும்");
                            d1.show();
                        } else if (Str.equals("") && Str1.equals("")) {
                            dialog1();
                            title.setText("பாலின் வகை மற்றும் அளவை தேர்வுசெய்க");
                            d1.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("திருத்தம் செய்த பதிவை சேமிக்க விரும்புகிறீர்களா?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                        Str = context.getResources().getString(R.string.cow);
                                    } else {
                                        Str = context.getResources().getString(R.string.bufallow);
                                    }
                                    if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                        Str1 = context.getResources().getString(R.string.morning);
                                    } else {
                                        Str1 = context.getResources().getString(R.string.evening);
                                    }
                                    ContentValues cv = new ContentValues();
                                    if (!Str.equals("")) {
                                        cv.put("milktype", Str);
                                    }
                                    if (!Str1.equals("")) {
                                        cv.put(" session", Str1);
                                    }
                                    cv.put("quantity", edtx_qunan.getText().toString().trim());
                                    cv.put("amount", txt_amt.getText().toString().trim());
                                    cv.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                    String addnewline = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                    if (addnewline.length() == 0) {
                                        cv.put("remarks", "NA");
                                    } else {
                                        cv.put("remarks", addnewline);
                                    }

                                    milkdb.update("buy_addmilk", cv, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);
                                    Toast toast = Toast.makeText(context, "திருத்தங்கள் சேமிக்கப்பட்டது...", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    txt_amt.setText("");
                                    edtx_date.setText("");
                                    edtx_remarks.setText("");
                                    edtx_qunan.setText("");
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    }
                });
            }

            edtmilk_dia.show();

            // Runs for every dismissal and reloads the list from the database, so a saved edit
            // shows at once and a cancelled one leaves it unchanged.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    c.close();
                    refreshlist();
                }
            });
        }

        /**
         * Same amount rule as the activity's quantity(), using this adapter's fields and the
         * format that getView created.
         */
        public void quantity() {
            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.0;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }
                Cursor cprice = milkdb.rawQuery("select * from buy_setmilkprice", null);
                if (cprice.getCount() != 0) {
                    cprice.moveToFirst();
                    c_price = cprice.getDouble(cprice.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cprice.getDouble(cprice.getColumnIndexOrThrow("b_milkprice"));
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    } else if (Str.equals("எருமை மாடு")) {
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);
                    }
                }
            } else {
                txt_amt.setText("");
            }

        }

        /**
         * Same picker and padding as the activity's datepic, filling this adapter's estr_ fields
         * and edit-dialog date text.
         */
        public void datepic() {
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DATE);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int myear, int mmonth, int mday) {
                    String mm, dd;
                    String month1 = String.valueOf(mday);
                    String month2 = String.valueOf(mmonth + 1);
                    if (month1.length() == 1) {
                        mm = "0" + (month1);
                    } else {
                        mm = month1;
                    }
                    if (month2.length() == 1) {
                        dd = "0" + (month2);
                    } else {
                        dd = month2;
                    }
                    ViewmilkListAdapter.this.mday = mday;
                    ViewmilkListAdapter.this.mmonth = mmonth;
                    ViewmilkListAdapter.this.myear = myear;
                    estr_day = mm;
                    estr_month = dd;
                    estr_year = ("" + myear);
                    edtx_date.setText(mm + "-" + dd + "-" + myear);
                }
            }, year, month, day);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
            datePickerDialog.show();

        }

        /**
         * Same alert as the activity's dialog1, but title and d1 are this adapter's own fields.
         */
        public void dialog1() {
            d1 = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d1.setContentView(R.layout.entry_alert);
            title = d1.findViewById(R.id.title);
            btn_ok = d1.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    d1.dismiss();
                }
            });
        }
    }

    /**
     * Moves the button back to translationY 0 over 200 ms, but only when it sits exactly at the
     * slid-out offset of its height plus bottom margin. A height of 56 px and a margin of 16 px
     * give 72. Calls made while it is moving or already shown return early. The button is made
     * visible before the animation starts.
     */
    public void slideInFab(final FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (mFab.getLayoutParams());
        float fabMargin = params.bottomMargin;
        float offsetYFab = (float) (mFab.getHeight() + fabMargin);
        if (mFab.getTranslationY() != offsetYFab) {
            return;
        }
        mFab.setVisibility(View.VISIBLE);
        mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).start();
    }

    /**
     * Starts only from translationY 0. It slides the button down by its height plus bottom margin
     * over 200 ms and hides it at the end, leaving it at the offset slideInFab checks for.
     */
    public void slideOutFab(final FloatingActionButton mFab) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (mFab.getLayoutParams());

        if (mFab.getTranslationY() != 0) {
            return;
        }
        mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(mFab.getHeight() + params.bottomMargin).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFab.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Calls Main_milk.load_addFromMain with ads_lay again each time the screen resumes, as
     * onCreate does.
     */
    @Override
    public void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(getApplicationContext(), ads_lay);
    }


    /**
     * Shows the table/list menu when any record exists, and otherwise only a toast.
     */
    public void viewmodes(final View v) {
        if (hasRecords()) {
            IconizedMenu popup1 = new IconizedMenu(Viewmilk.this, v);
            Menu menu1 = popup1.getMenu();
            getMenuInflater().inflate(R.menu.viewmodemenu, menu1);
            // The first item gets the ticked icon when viewmode is 0, the second one otherwise.
            if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
                menu1.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_tableview_tick));
            } else {
                menu1.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_listview_tick));
            }
            popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    // Stores 0 for table or 1 for list, then rebuilds the spinners so their
                    // selection listeners redraw in the new mode.
                    if (itemId == R.id.view_tab) {
                        sp.putInt(Viewmilk.this.getApplicationContext(), "viewmode", 0);
                        get_year();
                        get_month();
                    } else if (itemId == R.id.view_lis) {
                        sp.putInt(Viewmilk.this.getApplicationContext(), "viewmode", 1);
                        get_year();
                        get_month();
                    }
                    return false;
                }
            });
            popup1.show();
        } else {
            Toast toast = Toast.makeText(Viewmilk.this, "தகவல்கள் இல்லை...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
