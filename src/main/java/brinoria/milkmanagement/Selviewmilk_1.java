/*
 * Displays the milk entries stored in the sel_addmilk table for one client or for all clients,
 * limited to one year and month. The entries appear either as a hand-built table (viewmode 0) or
 * as a ListView fed by the inner ViewmilkListAdapter (viewmode 1). onCreate chooses between a
 * fixed client header and a client spinner. Then get_year and get_month, or get_yearall and
 * get_monthall, fill the period spinners, whose listeners call get_values, get_valuesall or
 * setlist. Those builders share static state (str_y, str_m, the LIKE pattern in date, and the
 * totals in Total and Total1), so the year spinner has to be filled before the month spinner.
 * Edits go through full-screen dialogs, and deletions use checkbox selections kept in step by
 * uncheckedByCode.
 */
package brinoria.milkmanagement;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.TableRow;
import android.content.ContentValues;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import android.widget.PopupWindow;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import java.util.Random;

/**
 * Hosts both view modes and their edit dialogs. The activity itself is the click listener for
 * img_backarrow, btn_add and img_viewmode, which initilize registers. Most widgets and lists are
 * fields because the builders, the spinner listeners and the inner adapter all read and replace
 * them. Several are static, so the adapter and later calls see whatever values the last builder
 * left behind.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Two-digit month strings shown by spin_month. get_month and get_monthall clear and refill
     * this list, and month_adapter wraps this same object, so month_adapter.getPosition searches
     * whatever the last refill put here.
     */
    public static ArrayList<String> month = new ArrayList<>();
    /**
     * Months that have entries in the year currently selected in spin_year. It is never shown; it
     * only decides which month is selected first when the month spinner is filled.
     */
    public static ArrayList<String> m_change = new ArrayList<>();
    /**
     * Four-digit year strings shown by spin_year, in ascending order as the STRFTIME query returns
     * them, so the last element is the latest year that has entries.
     */
    public static ArrayList<String> year = new ArrayList<>();
    /**
     * Record ids ticked in list mode. cb_all and each row's cb_single add and remove ids here, and
     * the adapter's bulk-delete handler issues one delete statement per id in this list.
     */
    public static ArrayList<Integer> alst_checkid;
    /**
     * Record ids of the list rows in display order. It runs in parallel with alst_date,
     * alst_session, alst_milktype, alst_quat, alst_amt and alst_rmk, so index p in each list
     * describes the same row. The adapter holds these same list objects, so clearing them here
     * empties the adapter's data too.
     */
    public static ArrayList<Integer> alst_id;
    public static ArrayAdapter<String> month_adapter;
    public static ArrayAdapter<String> year_adapter;
    /**
     * Single database handle opened in onCreate. It is static so the inner adapter can copy it in
     * getView, and every query, update and delete in the class goes through it.
     */
    public static SQLiteDatabase milkdb;
    public static TextView txt_qun;
    public static Button btn_delete;
    public static Spinner spin_month;
    public static Spinner spin_year;
    /**
     * Selected month as two digits, read back from spin_month. It is set when the spinner is
     * filled and again in the month listener, and every builder and total method reads it through
     * the date pattern.
     */
    public static String str_m;
    /**
     * Selected four-digit year, set by get_year or get_yearall and by the year listener. get_month
     * reads spin_year directly rather than this field, so the year spinner must already hold its
     * selection.
     */
    public static String str_y;
    public static TextView txt_deinfo;
    public static CheckBox cb_all;
    /**
     * Checked flags for the list rows, indexed by position. The adapter constructor, cb_all and
     * setlist replace the array with one sized to alst_id, and getView reads it to restore each
     * row's checkbox.
     */
    public static boolean[] checkBoxState;
    /**
     * Number format shared by the table, the list and the edit dialogs. It uses no grouping, no
     * forced decimals and at most two fraction digits, so 3.0 prints as 3 and 2.5 prints as 2.5.
     */
    public static DecimalFormat format;
    public static CardView card_view1;
    public static LinearLayout lin_main;
    public static LinearLayout add, adde;
    /**
     * Formatted sum of the amount column for the current filter. seltotal or settotalall writes
     * it, and it is printed in the total rows and in txt_deinfo; if a total query yields no row,
     * it keeps its previous value.
     */
    public static String Total;
    /**
     * Formatted sum of the quantity column, written together with Total and shown in the quantity
     * total cells and in txt_qun.
     */
    public static String Total1;
    /**
     * SQL LIKE pattern for the selected month, of the form yyyy-MM-__, where each underscore
     * matches exactly one character, so any two-character day of that month matches. Builders set
     * it before calling the total methods, which read it, and the header checkbox listeners read
     * it later through Selviewmilk_1.date.
     */
    public static String date;
    public static Calendar calendar;
    public static LinearLayout lintab, lin;
    // when non-zero, the next uncheck of cb_all only resets this flag instead of clearing all rows
    public static int uncheckedByCode;
    /**
     * Currency prefix set in onResume: the stored symbol followed by two spaces, or two spaces
     * alone when no symbol is stored.
     */
    static String currency;
    /**
     * Litre suffix appended to quantity labels, quantity cells in list rows and quantity totals.
     */
    static String Litre = " (\u2113)";
    /**
     * Preference wrapper that holds the sort code under the key sort and the view mode under the
     * key viewmode. Both are read on every redraw, so a stored change takes effect on the next
     * build.
     */
    SharedPreference sp = new SharedPreference();
    /**
     * Milk type label of the entry being edited. It is loaded from the stored row, replaced when
     * the milk type radio changes, and compared in quantity and quantityall to choose which price
     * applies.
     */
    String Str;
    /**
     * Session label of the entry being edited. It is loaded from the stored row and re-read from
     * rg_session when a save is confirmed.
     */
    String Str1;
    ArrayList<String> alst_amt, alst_quat, alst_rmk, alst_date, alst_session, alst_milktype;
    Double b_price, c_price;
    FloatingActionButton btn_add;
    Button btn_clear;
    Button btn_ok;
    Button btn_save;
    /**
     * Shared cursor field reused by onCreate, setlist, Spinadap_client and refreshlist; each use
     * replaces the cursor left by the previous one.
     */
    Cursor c2;
    ArrayAdapter<String> cadapter;
    CheckBox checkbox1, checkbox2;
    /**
     * Currency tag for column headers: the stored symbol in parentheses followed by a space, or
     * two spaces when no symbol is stored. onResume sets it.
     */
    String curencytab;
    Dialog d1;
    DatePickerDialog datePickerDialog;
    int day_edt;
    Dialog dialog;
    /**
     * Date parts of the entry being edited, as zero-padded strings. They come from the stored row
     * when an edit dialog opens and from the date picker after that, and a save joins them as
     * year-month-day. Clearing the date field does not reset them.
     */
    String ed_amt, ed_quan, ed_rmk, estr_day, estr_month, estr_year;
    SharedPreferences.Editor editor;
    EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
    String frmaddmilk;
    /**
     * Record id of the table row being built. get_values and get_valuesall tag that row's
     * checkbox, row, edit and delete views with it.
     */
    int id_2;
    ImageView img_backarrow, img_sort, img_viewmode;
    TextView img_del;
    LinearLayout lin_client;
    LinearLayout lin_singleclient;
    LinearLayout lin_spin;
    ObservableListView listview_viewmilk;
    int mday;
    String milkprice;
    int mmonth;
    int month_edt;
    int myear;
    Double qun;
    RadioButton rb_buffalo, rb_cow;
    RadioButton rb_eve, rb_mor;
    RelativeLayout rel_totquan;
    RadioGroup rg_milktype, rg_session;
    /**
     * Client whose rows the per-client queries, totals and price lookups use. It is set from the
     * intent extra, from the only client in the table, or from the cid list at the chosen spinner
     * position.
     */
    int selectedclientid;
    /**
     * Client id passed in the clientid extra, or the only client found in sel_addmilk when just
     * one client has entries.
     */
    int singleclientid;
    String singleclientname;
    SharedPreferences sp2;
    SearchableSpinner spin_client;
    String str_day, str_month, str_year, strclient, tag;
    ObservableScrollView sv;
    TableLayout tab, tablelayout1;
    TextView title, titles, txt_singleclient, update;
    ViewmilkListAdapter viewmilklistadapter;
    int year_edt;
    /**
     * Record ids ticked in table mode. Row checkbox listeners add and remove ids, and the table
     * delete handlers delete each id listed here.
     */
    ArrayList<Integer> c_id = new ArrayList<Integer>();
    /**
     * Labels for spin_client. Spinadap_client puts two fixed labels first and then one client name
     * per distinct cid that has entries.
     */
    ArrayList<String> ctype = new ArrayList<String>();
    /**
     * Client ids parallel to ctype. Position p in spin_client maps to cid.get(p), and both fixed
     * labels map to 0.
     */
    ArrayList<Integer> cid = new ArrayList<Integer>();

    /**
     * Handles the system back action. It sets the exit transition and finishes, with the same two
     * animations img_backarrow uses in onClick.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Selviewmilk_1.this.overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            finish();
        }
    };

    /**
     * Builds the screen. It opens the database, binds views, reads the optional extras, picks the
     * client layout from the number of clients with entries, and then registers the client,
     * select-all, scroll and sort listeners. The period spinners are filled right away only when a
     * single client exists; otherwise that happens once the client spinner reports a choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selviewmilk);
        // Registers the back callback with this activity as lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // A pattern with only # digits turns off grouping and forced decimals. The two-digit cap
        // trims longer fractions, so 1.456 prints as 1.46.
        format = (new DecimalFormat("##########"));
        format.setMaximumFractionDigits(2);
        // Opens or creates the private database file. The tables this screen reads are
        // sel_addmilk, sel_client and sel_setmilkprice.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();
        // initilize must run before anything below, because every later step touches the views and
        // row lists it creates.
        initilize();
        // Extras are optional. Without them, frmaddmilk stays null and singleclientid keeps its
        // default of 0.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            frmaddmilk = b.getString("addmilk");
            singleclientid = b.getInt("clientid");
        }
        // Counts the distinct clients that have entries. The count chooses between a fixed client
        // header (one client), the client spinner (several) and the empty card (none).
        Cursor cur = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        // A non-null frmaddmilk means the addmilk extra was passed, along with a client id that
        // should be shown first.
        if (frmaddmilk != null) {
            if (cur.getCount() == 1) {
                // With one client in the table, the header shows the name stored for the passed
                // id. The spinner is hidden, so the period spinners are filled right away, year
                // first, because get_month reads spin_year's selection.
                c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    ctype.add(singleclientname);
                }
                selectedclientid = singleclientid;
                strclient = singleclientname;
                txt_singleclient.setText(" " + strclient);
                lin_singleclient.setVisibility(View.VISIBLE);
                lin_client.setVisibility(View.GONE);
                get_year();
                get_month();
                lin_spin.setVisibility(View.VISIBLE);
            } else {
                // Several clients: the spinner is built here, and the passed client is selected
                // later, in the first onItemSelected call, which consumes frmaddmilk.
                selectedclientid = singleclientid;
                Spinadap_client();
                lin_client.setVisibility(View.VISIBLE);
                lin_singleclient.setVisibility(View.GONE);
            }
        } else {
            if (cur.getCount() == 1) {
                cid.clear();
                ctype.clear();
                // The count is 1 here, so this loop runs once and leaves singleclientid and
                // singleclientname set to the only client.
                for (int i1 = 0; i1 < cur.getCount(); i1++) {
                    cur.moveToPosition(i1);
                    singleclientid = cur.getInt(cur.getColumnIndexOrThrow("cid"));
                    cid.add(cur.getInt(cur.getColumnIndexOrThrow("cid")));
                    int singleclientid = cur.getInt(cur.getColumnIndexOrThrow("cid"));
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                        ctype.add(singleclientname);
                    }
                }
                // The sole client becomes the selection, so the per-client builders, totals and
                // price lookups use its id.
                strclient = singleclientname;
                selectedclientid = singleclientid;
                txt_singleclient.setText(" " + strclient);
                lin_singleclient.setVisibility(View.VISIBLE);
                lin_client.setVisibility(View.GONE);
                get_year();
                get_month();
                lin_spin.setVisibility(View.VISIBLE);
            } else if (cur.getCount() > 1) {
                Spinadap_client();
                lin_client.setVisibility(View.VISIBLE);
                lin_singleclient.setVisibility(View.GONE);
            } else {
                // No entries at all: the list area and the period spinners are hidden and
                // card_view1 is shown in their place.
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
                lin_spin.setVisibility(View.GONE);
            }
        }

        // Only the count was needed, so the cursor is closed once the layout choice is made.
        cur.close();

        // Reacts to a client choice. Positions 0 and 1 are the two fixed labels that
        // Spinadap_client adds; any higher position is a client, whose id is cid.get(position).
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                if (frmaddmilk != null) {
                    // opened from the add-milk screen: preselect the client that was passed in
                    frmaddmilk = null;
                    // Looks up the name stored for the passed client id and selects it by label.
                    // The selection change makes this listener run again with the client's real
                    // position, and because frmaddmilk is null by then, that run takes the client
                    // branch.
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    }
                    strclient = singleclientname;
                    spin_client.setSelection(ctype.indexOf(singleclientname));
                } else if (strclient.equals("பயனாளரை தேர்வு செய்க")) {
                    lin.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    lintab.setVisibility(View.GONE);
                    lin_spin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                } else if (strclient.equals("அனைத்தும்")) {
                    Cursor cursor = milkdb.rawQuery("select * from sel_addmilk", null);
                    if (cursor.getCount() != 0) {
                        get_yearall();
                        get_monthall();
                        lin_spin.setVisibility(View.VISIBLE);
                    } else {
                        if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {
                            lintab.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                            rel_totquan.setVisibility(View.GONE);
                        } else {
                            lin.setVisibility(View.GONE);
                            rel_totquan.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A real client: the spinners are refilled, and selectedclientid is updated,
                    // only if this client has rows. Otherwise the empty card is shown for the
                    // stored view mode.
                    Cursor cursor = milkdb.rawQuery("select * from sel_addmilk where cid='" + String.valueOf(cid.get(position)) + "' ", null);
                    if (cursor.getCount() != 0) {
                        selectedclientid = cid.get(position);
                        get_year();
                        get_month();
                        lin_spin.setVisibility(View.VISIBLE);
                    } else {
                        if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {
                            lintab.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                            rel_totquan.setVisibility(View.GONE);
                        } else {
                            lin.setVisibility(View.GONE);
                            rel_totquan.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Select-all box for list mode. Checking it rebuilds checkBoxState as all true and puts
        // every id from alst_id into alst_checkid, clearing first so no id is listed twice; the
        // adapter then redraws from checkBoxState.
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
                        viewmilklistadapter.notifyDataSetChanged();
                        btn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero uncheckedByCode means this uncheck should leave the rows as they are. It is
                    // reset to 0, so the next uncheck of cb_all clears every row.
                    if (uncheckedByCode == 0) {
                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;

                            listview_viewmilk.setItemChecked(i, checkBoxState[i]);

                            // alst_id holds Integer objects, so this call is remove(Object) and
                            // removes the id value itself, not an element at that index.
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

        // The scroll direction on the list decides the add button: scrolling up slides it out of
        // view, and scrolling down or stopping slides it back in.
        listview_viewmilk.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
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

        // Same hide-and-show rule for the scroll view that holds the table.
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

        // Opens the sort menu when sel_addmilk has any rows and a client or all clients is chosen;
        // in each other case a centred toast is shown instead.
        img_sort.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Cursor cur1 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
                if (cur1.getCount() != 0) {
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                        IconizedMenu popup = new IconizedMenu(Selviewmilk_1.this, v);
                        Menu menu = popup.getMenu();
                        getMenuInflater().inflate(R.menu.nwsortmenu1, menu);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // Each menu item stores one sort code, then sortcondition redraws
                                // with it: 0 date descending, 1 date ascending, 2 quantity
                                // descending, 3 quantity ascending, 4 amount descending, 5 amount
                                // ascending.
                                int i = item.getItemId();
                                if (i == R.id.dsort_date) {
                                    sp.putString(Selviewmilk_1.this, "sort", "0");
                                    sortcondition();
                                } else if (i == R.id.asort_date) {
                                    sp.putString(Selviewmilk_1.this, "sort", "1");
                                    sortcondition();
                                } else if (i == R.id.dsort_quan) {
                                    sp.putString(Selviewmilk_1.this, "sort", "2");
                                    sortcondition();
                                } else if (i == R.id.asort_quan) {
                                    sp.putString(Selviewmilk_1.this, "sort", "3");
                                    sortcondition();
                                } else if (i == R.id.dsort_price) {
                                    sp.putString(Selviewmilk_1.this, "sort", "4");
                                    sortcondition();
                                } else if (i == R.id.asort_price) {
                                    sp.putString(Selviewmilk_1.this, "sort", "5");
                                    sortcondition();
                                }
                                // Returning false leaves the click unconsumed; the choice has
                                // already been stored and applied above.
                                return false;
                            }
                        });
                        popup.show();
                    } else {
                        Toast toast = Toast.makeText(Selviewmilk_1.this, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(Selviewmilk_1.this, "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Runs on each return to the screen, so a currency symbol changed elsewhere applies to the
     * next redraw. The activity's add container is handed to Main_milk.load_addFromMain every
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(this, add);
        currency = sp2.getString("ctype", "");
        // With a stored symbol S, currency becomes S plus two spaces and curencytab becomes S in
        // parentheses plus a space. Without a symbol, both become two spaces, so labels keep the
        // same spacing.
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            String text = sp2.getString("ctype", "");
            currency = text + "  ";
            curencytab = "(" + text + ") ";
        }
    }

    /**
     * Binds the activity layout's views to fields and creates the empty row lists. onCreate calls
     * it before any query or listener setup.
     */
    public void initilize() {
        add = findViewById(R.id.ads);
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
        lin_client = findViewById(R.id.lin_client);
        lin_singleclient = findViewById(R.id.lin_singleclient);
        lin_spin = findViewById(R.id.lin_spin);
        txt_singleclient = findViewById(R.id.txt_singleclient);
        spin_client = findViewById(R.id.spin_client);

        // Fresh lists are created here. setlist and refreshlist later clear and refill these same
        // objects, and the adapter keeps references to them.
        alst_date = new ArrayList<>();
        alst_session = new ArrayList<>();
        alst_milktype = new ArrayList<>();
        alst_quat = new ArrayList<>();
        alst_amt = new ArrayList<>();
        alst_rmk = new ArrayList<>();
        alst_id = new ArrayList<>();
        alst_checkid = new ArrayList<>();


        // Only these three views use the activity's own onClick; every other view gets its own
        // listener.
        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        img_viewmode.setOnClickListener(this);


    }

    /**
     * Dispatches the three views registered in initilize: the back arrow, the add button and the
     * view mode icon.
     */
    @Override
    public void onClick(View v) {

        // The back arrow finishes with the same exit transition as the back callback.
        if (v.getId() == R.id.img_backarrow) {

            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);

        } else if (v.getId() == R.id.btn_add) {
            // Adding milk needs at least one client, one price row and one active client (actinact
            // equal to 1). The first missing item picks the alert text and sets tag, which tells
            // dialog2's OK button which form to open.
            Cursor clients = milkdb.rawQuery("select * from sel_client", null);
            Cursor prices = milkdb.rawQuery("select * from sel_setmilkprice", null);
            Cursor activeClients = milkdb.rawQuery("select * from sel_client where actinact='1'", null);

            if (clients.getCount() == 0) {

                tag = "client";
                dialog2();
                title.setText("முதலில் பயனாளரை சேர்க்க");
                d1.show();

            } else if (prices.getCount() == 0) {

                tag = "price";
                dialog2();
                title.setText("ஒவ்வொரு பயனாளருக்கும் பால் தொகையை சேர்க்க");
                d1.show();

            } else if (activeClients.getCount() == 0) {

                tag = "client";
                dialog2();
                title.setText("செயலில் பயனாளர்கள் இல்லை");
                d1.show();

            } else {

                // Every prerequisite is met: this screen finishes before the add screen starts, so
                // the next visit builds it again from the current table.
                Intent in = new Intent(this, selleraddmilk.class);
                finish();
                startActivity(in);
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
        } else if (v.getId() == R.id.img_viewmode) {

            viewmodes(v);

        }
    }

    /**
     * Redraws for the current client choice after a sort change. The all-clients and single-client
     * cases differ only in which table builder runs; list mode uses setlist for both because
     * setlist checks strclient itself. The placeholder choice shows only the empty card.
     */
    public void sortcondition(){
        if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

            if (strclient.equals("அனைத்தும்")) {

                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    get_valuesall(str_m, str_y);

                } else {

                    lin.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.VISIBLE);
                    lintab.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    setlist(str_m, str_y);
                }

            } else {

                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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

        } else {

            lin.setVisibility(View.GONE);
            rel_totquan.setVisibility(View.GONE);
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills spin_month for selectedclientid and picks its first selection. The month list gets
     * every month with entries in any year. The selection prefers the current month when the
     * selected year has entries in it, and otherwise takes that year's last month with entries.
     */
    public void get_month() {
        month.clear();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added below before comparing against the stored
        // two-digit months.
        int month_current = cal.get(Calendar.MONTH);
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='" + selectedclientid + "' order by month asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                month.add(cu.getString(0));
            }
            cu.close();
            month_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            // Example: a zero-based 2 becomes 3 and then "03", and a zero-based 10 becomes "11",
            // matching what STRFTIME('%m') returns.
            month_current = month_current + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String cur_month = month_current < 10 ? "0" + month_current : month_current + "";

            // Reads the year already selected in spin_year, which is why get_year has to run
            // before this method.
            String sp_year = (String) spin_year.getSelectedItem();
            Cursor monthCursor = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='" + selectedclientid + "' and date like  '" + sp_year + "%' order by month asc", null);
            m_change.clear();
            if (monthCursor.getCount() != 0) {

                for (int j = 0; j < monthCursor.getCount(); j++) {

                    monthCursor.moveToPosition(j);
                    m_change.add(monthCursor.getString(0));
                }
            }
            // getPosition searches the month list, which covers all years, so the selection lands
            // on the right label even though the membership check used m_change.
            if (m_change.contains(cur_month)) {

                spin_month.setSelection(month_adapter.getPosition(cur_month));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(cur_month)).toString();

            } else {

                // m_change is in ascending order, so its last element is the latest month with
                // entries in the selected year.
                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))).toString();
            }


            // On a month change, the new value goes into str_m and the view is rebuilt in the
            // stored mode; the year is taken from str_y as it stands.
            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    str_m = adapterView.getItemAtPosition(i).toString();
                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        get_values(str_m, str_y);

                    } else {

                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        setlist(str_m, str_y);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            // No rows for this client: the screen restarts itself by finishing and launching a new
            // instance, which runs onCreate again against the current table.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            Intent i = new Intent(this, Selviewmilk_1.class);
            finish();
            startActivity(i);
        }
    }

    /**
     * Fills spin_year with the years that have entries for selectedclientid, selecting the current
     * year if present and the latest otherwise. Unlike get_month, it does not restart the screen
     * when there are no rows; it hides the main layout and shows the empty card.
     */
    public void get_year() {

        year.clear();
        Calendar cal = Calendar.getInstance();
        int year_current = cal.get(Calendar.YEAR);
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk where cid='" + selectedclientid + "' order by year asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                year.add(cu.getString(0));
            }
            cu.close();
            year_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_year.setAdapter(year_adapter);

            // Years are held as strings, so the current year is turned into text before the
            // lookup.
            if (year.contains(year_current + "")) {
                spin_year.setSelection(year_adapter.getPosition(year_current + ""));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year_current + "")).toString();
            } else {
                spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))).toString();
            }
            // A year change keeps the month spinner and str_m as they are. A month without entries
            // in the new year makes the builder show the empty card.
            spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    str_y = adapterView.getItemAtPosition(i).toString();
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All-clients version of get_month. It uses the same month and m_change lists and the same
     * selection rule without the client filter, and its listener redraws with get_valuesall in
     * table mode.
     */
    public void get_monthall() {

        month.clear();
        Calendar cal = Calendar.getInstance();
        int month_current = cal.get(Calendar.MONTH);
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk order by month asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                month.add(cu.getString(0));
            }
            cu.close();
            month_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            month_current = month_current + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String cur_month = month_current < 10 ? "0" + month_current : month_current + "";

            String sp_year = (String) spin_year.getSelectedItem();
            // Narrows to the selected year's months across every client, only to choose which
            // month is selected first.
            Cursor monthCursor = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where date like  '" + sp_year + "%' order by month asc", null);
            m_change.clear();
            if (monthCursor.getCount() != 0) {

                for (int j = 0; j < monthCursor.getCount(); j++) {

                    monthCursor.moveToPosition(j);
                    m_change.add(monthCursor.getString(0));
                }
            }
            if (m_change.contains(cur_month)) {

                spin_month.setSelection(month_adapter.getPosition(cur_month));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(cur_month)).toString();

            } else {

                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))).toString();

            }


            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    str_m = adapterView.getItemAtPosition(i).toString();
                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        get_valuesall(str_m, str_y);

                    } else {

                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        setlist(str_m, str_y);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {

            // No entries in the whole table: the screen restarts itself.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            Intent i = new Intent(this, Selviewmilk_1.class);
            finish();
            startActivity(i);

        }

    }

/**
 * All-clients version of get_year: every year with entries from any client, the current year
 * preferred and the latest year otherwise.
 */
public void get_yearall() {


    year.clear();
    Calendar cal = Calendar.getInstance();
    int currentyear = cal.get(Calendar.YEAR);


    Cursor c10 = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk order by year asc", null);

    if (c10.getCount() != 0) {
        for (int i = 0; i < c10.getCount(); i++) {
            c10.moveToPosition(i);
            year.add(c10.getString(0));

        }
        c10.close();


        year_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, year);
        year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_year.setAdapter(year_adapter);
        if (year.contains(currentyear + "")) {

            spin_year.setSelection(year_adapter.getPosition(currentyear + ""));
            str_y = spin_year.getItemAtPosition(year_adapter.getPosition(currentyear + "")).toString();

        } else {
            // Current year has no entries: fall back to the latest stored year
            spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
            str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))).toString();

        }

        // Same year listener as in get_year, except that the table branch calls get_valuesall.
        spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_y = parent.getItemAtPosition(position).toString();
                ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);

                    get_valuesall(str_m, str_y);

                } else {
                    lin.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.VISIBLE);
                    lintab.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    setlist(str_m, str_y);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    } else {
        // With no rows in the table, the main layout is hidden and card_view1 is shown.
        lin_main.setVisibility(View.GONE);
        card_view1.setVisibility(View.VISIBLE);
    }


}

/**
 * Builds list mode. It clears the row lists, computes totals for the current filter, queries the
 * rows in the stored sort order, and hands the refilled lists to a new ViewmilkListAdapter. The
 * LIKE pattern is built from the str_y and str_m fields.
 */
public void setlist(String selectedMonth, String selectedYear) {

    // Both id lists are cleared with the column lists, so positions and ticked ids start empty for
    // the new result.
    alst_id.clear();
    alst_checkid.clear();
    alst_date.clear();
    alst_session.clear();
    alst_milktype.clear();
    alst_quat.clear();
    alst_amt.clear();
    alst_rmk.clear();
    // cb_all is unchecked after alst_id has been cleared, so if its listener runs, its loop over
    // alst_id does nothing. The delete button is hidden because nothing is ticked yet.
    cb_all.setChecked(false);
    btn_delete.setVisibility(View.GONE);

    // LIKE pattern matching any day of the selected month
    date = str_y + "-" + str_m + "-__";


    // The totals must come after the date assignment above, because both total methods read date.
    if (strclient.equals("அனைத்தும்")) {

        settotalall();

    } else {
        seltotal();
    }
    // One sort code drives both queries: 0 and any unknown value sort by date descending, and 1 to
    // 5 match the sort menu.
    String strsort = sp.getString(Selviewmilk_1.this, "sort");
    if (strclient.equals("அனைத்தும்")) {

        if (strsort.equals("0"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        else if (strsort.equals("1"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);
        else if (strsort.equals("2"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        else if (strsort.equals("3"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        else if (strsort.equals("4"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);
        else if (strsort.equals("5"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
        else
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);

    } else {
        if (strsort.equals("0"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);
        else if (strsort.equals("1"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date asc", null);
        else if (strsort.equals("2"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity desc", null);
        else if (strsort.equals("3"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity asc", null);
        else if (strsort.equals("4"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount desc", null);
        else if (strsort.equals("5"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount asc", null);
        else
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

    }

    // Each stored yyyy-MM-dd date is shown as dd-MM-yyyy, and numbers pass through format, so a
    // stored 12.0 shows as 12.
    if (c2.getCount() != 0) {
        for (int i = 0; i < c2.getCount(); i++) {
            c2.moveToPosition(i);

            alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));


            c2.getInt(c2.getColumnIndexOrThrow("id"));
            String ymd = c2.getString(c2.getColumnIndexOrThrow("date"));
            // Splitting on '-' gives year, month and day in that order, because dates are stored
            // as yyyy-MM-dd.
            String[] separated = ymd.split("\\-");
            String year = separated[0];
            String month = separated[1];
            String day = separated[2];
            String date1 = day + "-" + month + "-" + year;

            alst_date.add(date1);
            alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
            alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));

            String str3 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));


            alst_quat.add(str3);

            String str4 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));


            alst_amt.add(str4);
            alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));


        }

        // The checked-state array is sized to the new rows before the adapter exists; the adapter
        // constructor sizes it the same way.
        checkBoxState = new boolean[alst_id.size()];
        // A new adapter is created on every call rather than refreshing the old one, and it
        // receives the same list objects this method just filled.
        viewmilklistadapter = new ViewmilkListAdapter(Selviewmilk_1.this, alst_id, alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk);
        listview_viewmilk.setAdapter(viewmilklistadapter);
        lin_main.setVisibility(View.VISIBLE);
        card_view1.setVisibility(View.GONE);
        rel_totquan.setVisibility(View.VISIBLE);
    } else {

        // No rows for this month: the list is hidden and the empty card shown.
        lin.setVisibility(View.GONE);
        card_view1.setVisibility(View.VISIBLE);
        rel_totquan.setVisibility(View.GONE);

    }


    // Row clicks do nothing; each row's own icons and checkbox carry the actions.
    listview_viewmilk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        }
    });
}

    /**
     * Builds the single-client table. The header row goes into tablelayout1, and the data rows
     * plus the total row go into tab, a separate table, so column widths are matched by hand. Each
     * cell is measured at its natural size, and each column takes the widest of its data, header
     * and total cells.
     */
    public void get_values(String m, String y) {

        // Clearing both tables and c_id first means a redraw starts with no stale rows and no
        // ticked ids.
        btn_delete.setVisibility(View.INVISIBLE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        c_id.clear();

        TableRow row1r,h;
        TextView tr1,tr2,tr3,tr4,tr5,tr6,tr7,tr8,tr9;
        TextView a1,a2,a3,a4,a5,a6,a7;
        // widest cell seen so far in each data column
        int w_serial = 0, w_date = 0, w_session = 0, w_type = 0, w_quantity = 0, w_amount = 0, w_remark = 0, w_edit = 0, w_delete = 0;
        // h is the header row and row1r the total row. a1 to a7 are the total row's cells, lining
        // up with the checkbox, serial, date, session, milk type, quantity and amount columns.
        h = new TableRow(this);
        row1r = new TableRow(this);
        checkbox1 = new CheckBox(this);
        tr1 = new TextView(this);
        tr2 = new TextView(this);
        tr3 = new TextView(this);
        tr4 = new TextView(this);
        tr5 = new TextView(this);
        tr6 = new TextView(this);
        tr7 = new TextView(this);
        tr8 = new TextView(this);
        tr9 = new TextView(this);
        a1 = new TextView(this);
        a2 = new TextView(this);
        a3 = new TextView(this);
        a4 = new TextView(this);
        a5 = new TextView(this);
        a6 = new TextView(this);
        a7 = new TextView(this);

        checkbox1.setPadding(5, 5, 5, 5);
        tr1.setPadding(5, 5, 5, 5);
        tr2.setPadding(10, 10, 10, 10);
        tr3.setPadding(10, 10, 10, 10);
        tr4.setPadding(10, 10, 10, 10);
        tr6.setPadding(10, 10, 10, 10);
        tr5.setPadding(10, 10, 10, 10);
        tr7.setPadding(10, 10, 10, 10);
        tr8.setPadding(10, 10, 10, 10);
        tr9.setPadding(10, 10, 10, 10);
        a1.setPadding(10, 10, 10, 10);
        a2.setPadding(10, 10, 10, 10);
        a3.setPadding(10, 10, 10, 10);
        a4.setPadding(10, 10, 10, 10);
        a5.setPadding(10, 10, 10, 10);
        a6.setPadding(10, 10, 10, 10);
        a7.setPadding(10, 10, 10, 10);

        a6.setGravity(Gravity.RIGHT);
        a7.setGravity(Gravity.RIGHT);
        // The pattern is set before seltotal, which reads it to fill Total and Total1 for the
        // total row built below.
        date=str_y+"-"+str_m+"-"+"__";

        Cursor c;
        seltotal();

        // tr6 gets the litre suffix and tr5 the currency tag. h adds tr6 before tr5, so the
        // quantity header comes before the amount header, as in the data rows.
        tr1.setText(" \u0bb5.\u0b8e\u0ba3\u0bcd.");
        tr2.setText("\u0ba4\u0bc7\u0ba4\u0bbf");
        tr3.setText("\u0ba8\u0bc7\u0bb0\u0bae\u0bcd");
        tr4.setText("\u0baa\u0bbe\u0bb2\u0bcd \u0bb5\u0b95\u0bc8");
        tr6.setText("\u0b85\u0bb3\u0bb5\u0bc1"+Litre);
        tr5.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8"+curencytab);
        tr7.setText("\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd");
        tr8.setText("\u0bae\u0bbe\u0bb1\u0bcd\u0bb1");
        tr9.setText("\u0ba8\u0bc0\u0b95\u0bcd\u0b95");
        a1.setText(" ");
        a2.setText(" ");
        a3.setText("");
        a4.setText("");
        // a5 carries the total label and sits under the milk type column; a6 and a7 show the
        // totals under the quantity and amount columns.
        a5.setText("\u0bae\u0bca\u0ba4\u0bcd\u0ba4\u0bae\u0bcd :");
        a6.setText(Total1+Litre);
        a7.setText(currency+Total);

        tr1.setTextColor(Color.parseColor("#ffffff"));
        tr2.setTextColor(Color.parseColor("#ffffff"));
        tr3.setTextColor(Color.parseColor("#ffffff"));
        tr4.setTextColor(Color.parseColor("#ffffff"));
        tr6.setTextColor(Color.parseColor("#ffffff"));
        tr5.setTextColor(Color.parseColor("#ffffff"));
        tr7.setTextColor(Color.parseColor("#ffffff"));
        tr8.setTextColor(Color.parseColor("#ffffff"));
        tr9.setTextColor(Color.parseColor("#ffffff"));
        a5.setTextColor(Color.parseColor("#740995"));
        a6.setTextColor(Color.parseColor("#004d38"));
        a7.setTextColor(Color.parseColor("#ff0080"));

        tr1.setTypeface(null, Typeface.BOLD);
        tr2.setTypeface(null,Typeface.BOLD);
        tr3.setTypeface(null,Typeface.BOLD);
        tr4.setTypeface(null,Typeface.BOLD);
        tr5.setTypeface(null,Typeface.BOLD);
        tr6.setTypeface(null,Typeface.BOLD);
        tr7.setTypeface(null,Typeface.BOLD);
        tr8.setTypeface(null,Typeface.BOLD);
        tr9.setTypeface(null,Typeface.BOLD);
        a5.setTypeface(null, Typeface.BOLD);
        a5.setTextSize(16);
        a6.setTypeface(null, Typeface.BOLD);
        a6.setTextSize(16);
        a7.setTypeface(null, Typeface.BOLD);
        a7.setTextSize(16);
        tr5.setGravity(Gravity.RIGHT);
        tr6.setGravity(Gravity.RIGHT);

        // The header cell order fixes the column order that every data row below follows.
        h.addView(checkbox1);
        h.addView(tr1);
        h.addView(tr2);
        h.addView(tr3);
        h.addView(tr4);
        h.addView(tr6);
        h.addView(tr5);
        h.addView(tr7);
        h.addView(tr8);
        h.addView(tr9);
        h.setBackgroundColor(Color.parseColor("#f2752d"));
        row1r.addView(a1);
        row1r.addView(a2);
        row1r.addView(a3);
        row1r.addView(a4);
        row1r.addView(a5);
        row1r.addView(a6);
        row1r.addView(a7);
        // Only the header is added to tablelayout1; row1r is added to tab after the data rows.
        tablelayout1.addView(h);

        // measure(0, 0) passes an unspecified spec for both sides, so getMeasuredWidth returns the
        // natural width of the text plus padding. a1 is not measured because it lines up with the
        // checkbox column, which is never resized.
        a2.measure(0, 0);
        a3.measure(0, 0);
        a4.measure(0, 0);
        a5.measure(0,0);
        a6.measure(0,0);
        a7.measure(0, 0);
        int w_a2 = a2.getMeasuredWidth();
        int w_a3 = a3.getMeasuredWidth();
        int w_a4 = a4.getMeasuredWidth();
        int w_a5 = a5.getMeasuredWidth();
        int w_a6 = a6.getMeasuredWidth();
        int w_a7 =a7.getMeasuredWidth();

            // Same sort codes as in setlist: 0 to 5 select the column and direction, and any other
            // value sorts by date descending.
            String sort=sp.getString(this,"sort");

            if(sort.equals("0")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by date desc", null);

            }
            else if(sort.equals("1")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by date asc", null);

            }
            else if(sort.equals("2")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by quantity desc", null);

            }
            else if(sort.equals("3")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by quantity asc", null);

            }
            else if(sort.equals("4")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by amount desc", null);

            }
            else if(sort.equals("5")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by amount asc", null);

            }else {
                c = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

            }

            // No rows for the month: the else branch at the end of this method hides the table and
            // shows the empty card.
            if (c.getCount() != 0) {

            for (int i = 0; i < c.getCount(); i++) {

                c.moveToPosition(i);
                // One TableRow per entry. checkbox2, update and img_del are fields, so after the
                // loop they refer to the last row's widgets.
                TableRow row = new TableRow(this);
                checkbox2 = new CheckBox(this);
                TextView serialNo = new TextView(this);
                TextView date = new TextView(this);
                TextView sessionView = new TextView(this);
                TextView milkTypeView = new TextView(this);
                TextView quantityView = new TextView(this);
                TextView amountView = new TextView(this);
                TextView remarksView = new TextView(this);
                update = new TextView(this);
                img_del = new TextView(this);

                // Even rows get a grey background and odd rows white, which gives alternating
                // stripes.
                if (i % 2 == 0)
                    row.setBackgroundColor(Color.parseColor("#ececec"));
                else
                    row.setBackgroundColor(Color.parseColor("#ffffff"));
                checkbox2.setPadding(5, 5, 5, 5);
                serialNo.setPadding(5, 5, 5, 5);
                date.setPadding(10, 10, 10, 10);
                sessionView.setPadding(10, 10, 10, 10);
                milkTypeView.setPadding(10, 10, 10, 10);
                quantityView.setPadding(10, 10, 10, 10);
                amountView.setPadding(10, 10, 10, 10);
                remarksView.setPadding(10, 10, 10, 10);
                update.setPadding(10,10,10,10);
                img_del.setPadding(10,10,10,10);
                quantityView.setGravity(Gravity.RIGHT);
                amountView.setGravity(Gravity.RIGHT);

                serialNo.setTextColor(Color.parseColor("#FF0000"));
                date.setTextColor(Color.parseColor("#116212"));
                sessionView.setTextColor(Color.parseColor("#F204C6"));
                milkTypeView.setTextColor(Color.parseColor("#740995"));
                quantityView.setTextColor(Color.parseColor("#004d38"));
                amountView.setTextColor(Color.parseColor("#ff0080"));
                remarksView.setTextColor(Color.parseColor("#F9760A"));

                // id_2 is the record id. The checkbox's view id is the loop index, so the header
                // checkbox can reach row i with findViewById(i), and its tag is the record id,
                // which the row listener parses into c_id.
                id_2 = c.getInt(c.getColumnIndexOrThrow("id"));

                checkbox2.setId(i);
                checkbox2.setTag(id_2);
                row.setTag(id_2 + "");
                update.setTag(id_2 + "");
                img_del.setTag(id_2 + "");

                // Serial numbers start at 1 and follow the display order, not the record id.
                serialNo.setText((i + 1) + "");

                // Stored dates are yyyy-MM-dd; the parts are swapped here so the cell shows
                // dd-MM-yyyy.
                String storedDate = c.getString(c.getColumnIndexOrThrow("date"));
                String[] pieces = storedDate.split("\\-");
                str_day = pieces[2];
                str_month = pieces[1];
                str_year = pieces[0];
                date.setText(str_day + "-" + str_month + "-" + str_year);
                sessionView.setText(c.getString(c.getColumnIndexOrThrow("session")));
                milkTypeView.setText(c.getString(c.getColumnIndexOrThrow("milktype")));
                quantityView.setText(format.format(c.getDouble(c.getColumnIndexOrThrow("quantity"))));
                amountView.setText(format.format(c.getDouble(c.getColumnIndexOrThrow("amount"))));
                remarksView.setText(c.getString(c.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                float wi = (float) width / dm.xdpi;
                float hi = (float) height / dm.ydpi;
                double screenInches = Math.sqrt(wi * wi + hi * hi);
                float density = dm.density;
                float dpMin = Math.min(width / density, height / density);

                if (screenInches <= 4.9 && dpMin == 320) {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(35, 45);
                    width20.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(25, 35);
                    width21.setMargins(30, 0, 0, 0);

                } else if (screenInches >= 4.9 && dpMin == 360) {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(36, 0, 0, 0);

                } else if (screenInches >= 4.7 && dpMin > 360) {

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(80, 110);
                    width20.setMargins(20, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(80, 110);
                    width21.setMargins(60, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(128, 110);
                    width22.setMargins(84, 0, 80, 0);

                } else if (screenInches >= 4.6 && dpMin == 360) {

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(32, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(40, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(46, 0, 30, 0);

                }else if(screenInches>= 9.1 && dpMin > 359){

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(5, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(50, 0, 50, 0);

                } else {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(5, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(35, 0, 30, 0);

                }

                // Cells are added in header order: checkbox, serial, date, session, milk type,
                // quantity, amount, remarks, edit and delete.
                row.addView(checkbox2);
                row.addView(serialNo);
                row.addView(date);
                row.addView(sessionView);
                row.addView(milkTypeView);
                row.addView(quantityView);
                row.addView(amountView);
                row.addView(remarksView);
                row.addView(update);
                row.addView(img_del);

                // Each cell is measured unconstrained, and the column maxima grow as rows are
                // added, so each row is sized with the widest cell seen so far, its own included.
                serialNo.measure(0, 0);
                date.measure(0, 0);
                sessionView.measure(0, 0);
                milkTypeView.measure(0, 0);
                quantityView.measure(0, 0);
                amountView.measure(0, 0);
                remarksView.measure(0, 0);
                update.measure(0,0);
                img_del.measure(0,0);
                int serialWidth=serialNo.getMeasuredWidth();
                int dateWidth=date.getMeasuredWidth();
                int sessionWidth=sessionView.getMeasuredWidth();
                int typeWidth=milkTypeView.getMeasuredWidth();
                int quantityWidth=quantityView.getMeasuredWidth();
                int amountWidth=amountView.getMeasuredWidth();
                int remarkWidth=remarksView.getMeasuredWidth();
                int editWidth=update.getMeasuredWidth();
                int deleteWidth=img_del.getMeasuredWidth();

                // The w_ maxima start at 0 and only grow, so after the loop each holds the widest
                // data cell of its column.
                if(editWidth > w_edit){
                    w_edit = editWidth;
                }
                if(deleteWidth > w_delete){
                    w_delete = deleteWidth;
                }
                if(serialWidth > w_serial){
                    w_serial = serialWidth;
                }
                if(dateWidth > w_date){
                    w_date = dateWidth;
                }
                if(sessionWidth > w_session){
                    w_session = sessionWidth;
                }
                if(typeWidth > w_type){
                    w_type = typeWidth;
                }
                if(quantityWidth > w_quantity){
                    w_quantity = quantityWidth;
                }
                if(amountWidth > w_amount){
                    w_amount = amountWidth;
                }
                if(remarkWidth > w_remark){
                    w_remark = remarkWidth;
                }
                // The header widths are measured again on each row; they come out the same every
                // time, because the header texts do not change during the loop.
                tr1.measure(0, 0);
                tr2.measure(0, 0);
                tr3.measure(0, 0);
                tr4.measure(0, 0);
                tr5.measure(0, 0);
                tr7.measure(0, 0);
                tr8.measure(0, 0);
                tr9.measure(0, 0);
                int w_tr1 = tr1.getMeasuredWidth();
                int w_tr2 = tr2.getMeasuredWidth();
                int w_tr3 = tr3.getMeasuredWidth();
                int w_tr4 = tr4.getMeasuredWidth();
                int w_tr6 = tr6.getMeasuredWidth();
                int w_tr5 = tr5.getMeasuredWidth();
                int w_tr7 = tr7.getMeasuredWidth();
                int w_tr8 = tr8.getMeasuredWidth();
                int w_tr9 = tr9.getMeasuredWidth();

                // The edit and delete cells take the wider of the column's data maximum and its
                // header label.
                if(w_edit > w_tr8){
                    update.setWidth(w_edit);
                }else {
                    update.setWidth(w_tr8);
                }
                if(w_delete > w_tr9){
                    img_del.setWidth(w_delete);
                }else {
                    img_del.setWidth(w_tr9);
                }
                // In a three-way column, the widest of data maximum, header and total cell wins.
                // The comparisons are strict, so when two candidates tie for largest, no branch
                // runs and the cell keeps its natural width.
                if (w_serial > w_tr1 && w_serial > w_a2) {
                    serialNo.setWidth(w_serial);
                } else if (w_tr1 > w_serial && w_tr1 > w_a2) {
                    serialNo.setWidth(w_tr1);
                } else if (w_a2 > w_serial && w_a2 > w_tr1) {
                    serialNo.setWidth(w_a2);
                }
                if (w_date > w_tr2 && w_date > w_a3) {
                    date.setWidth(w_date);
                } else if (w_tr2 > w_date && w_tr2 > w_a3) {
                    date.setWidth(w_tr2);
                } else if (w_a3 > w_date && w_a3 > w_tr2) {
                    date.setWidth(w_a3);
                }
                if (w_session > w_tr3 && w_session > w_a4) {
                    sessionView.setWidth(w_session);
                } else if (w_tr3 > w_session && w_tr3 > w_a4) {
                    sessionView.setWidth(w_tr3);
                } else if (w_a4 > w_session && w_a4 > w_tr3) {
                    sessionView.setWidth(w_a4);
                }
                if(w_type > w_tr4 && w_type > w_a5){
                    milkTypeView.setWidth(w_type);
                }else if (w_tr4 > w_type && w_tr4 > w_a5) {
                    milkTypeView.setWidth(w_tr4);
                } else if (w_a5 > w_type && w_a5 > w_tr4) {
                    milkTypeView.setWidth(w_a5);
                }
                if(w_quantity > w_tr6 && w_quantity > w_a6){
                    quantityView.setWidth(w_quantity);
                }else if (w_tr6 > w_quantity && w_tr6 > w_a6) {
                    quantityView.setWidth(w_tr5);
                } else if (w_a6 > w_quantity && w_a6 > w_tr6) {
                    quantityView.setWidth(w_a6);
                }
                if (w_amount > w_tr5 && w_amount > w_a7) {
                    amountView.setWidth(w_amount);
                } else if (w_tr5 > w_amount && w_tr5 > w_a7) {
                    amountView.setWidth(w_tr5);
                } else if (w_a7 > w_amount && w_a7 > w_tr5) {
                    amountView.setWidth(w_a7);
                }
                if(w_remark > w_tr7){
                    remarksView.setWidth(w_remark);
                }else {
                    remarksView.setWidth(w_tr7);
                }

                // The row joins tab before its listeners are set; the header and delete-button
                // listeners below are assigned again for every row.
                tab.addView(row);
                // This header listener is reassigned on every iteration. Each assignment behaves
                // the same, and the one from the last row stays in effect.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Ticking the header ticks rows 0 to n-1 by view id. Only the count of
                        // this query is used, and it has the same filter as the table.
                        // setChecked(true) on a box that is already ticked does not fire its
                        // listener, so no id enters c_id twice.
                        if (isChecked) {
                            Cursor cursor;
                            cursor=milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + Selviewmilk_1.date+ "%' order by id desc", null);
                            cursor.getCount();

                            for (int i = 0; i < cursor.getCount(); i++) {

                                cursor.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(true);
                                    btn_delete.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // uncheckedByCode is 1 only when a single row was just unchecked while the header
                            // box was ticked. In that case the header is cleared without
                            // unchecking every other row, and uncheckedByCode is reset here. When uncheckedByCode is 0 the
                            // user cleared the header, so every row is cleared.
                            if (uncheckedByCode == 0) {

                                // c is the table's own cursor, captured by the listener; its count
                                // gives the number of rows to clear. Each setChecked(false) fires
                                // that row's listener, which removes the row's id from c_id.
                                for (int i = 0; i < c.getCount(); i++) {

                                    c.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                uncheckedByCode = 0;
                            }
                        }
                    }
                });

                // Row listener: ticking adds the record id from the tag to c_id and shows the
                // delete button.
                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            int tagid = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(tagid);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            if (checkbox1.isChecked()) {
                                // Set uncheckedByCode before unchecking checkbox1. That call fires the header
                                // listener at once, and the listener reads uncheckedByCode to decide whether to
                                // clear all rows.
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            // The id's index is found with indexOf, and the element at that index
                            // is removed. The delete button stays visible while at least one id
                            // remains.
                            int tagid = Integer.parseInt(buttonView.getTag().toString());
                            c_id.remove(c_id.indexOf(tagid));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                // Bulk delete for the table. After a Yes, each listed id is deleted with its own
                // statement. The handler is reassigned on every row, and each version reads c_id
                // at click time.
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                                Selviewmilk_1.this);
                        alertdialogbuilder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        alertdialogbuilder.setCancelable(false);
                        alertdialogbuilder
                                .setPositiveButton("ஆம்",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                for (int s = 0; s < c_id.size(); s++) {
                                                    String str = String.valueOf(c_id.get(s));
                                                    milkdb.execSQL("delete from sel_addmilk where id='" + str + "'");
                                                }
                                                Cursor c;
                                                c = milkdb.rawQuery("select * from sel_addmilk", null);
                                                if (c.getCount() != 0) {
                                                    // Rebuilding the spinners after the delete also
                                                    // resets str_y and str_m to the current or latest
                                                    // period with entries, which get_values then
                                                    // redraws. If the client has no rows left, get_month
                                                    // restarts the screen.
                                                    get_year();
                                                    get_month();
                                                }
                                                if (c.getCount()==0) {
                                                    get_year();
                                                    get_month();
                                                }
                                                Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                                btn_delete.setVisibility(View.GONE);

                                                get_values(str_m, str_y);

                                            }
                                        });
                        alertdialogbuilder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertdialogbuilder.create();
                        alertdialogbuilder.show();
                    }

                });
                // Single delete from a row's icon. The record id comes from the icon's tag, set to
                // id_2 when the row was built.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                                final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                                        Selviewmilk_1.this);
                                alertdialogbuilder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                                alertdialogbuilder.setCancelable(false);
                                alertdialogbuilder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        milkdb.execSQL("delete from sel_addmilk where id='" + v.getTag().toString() + "'");
                                        Cursor cursor;
                                        // Counts the client's remaining rows. With some left, both
                                        // period spinners are rebuilt; with none, only get_month
                                        // runs, and because it finds no rows it restarts the
                                        // screen.
                                        cursor = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'", null);
                                        dialog.dismiss();
                                        if (cursor.getCount() != 0) {
                                            get_year();
                                            get_month();
                                        }
                                        if (cursor.getCount()==0) {
                                            get_month();
                                        }
                                        Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        btn_delete.setVisibility(View.GONE);
                                        get_values(str_m, str_y);
                                    }
                                });
                                alertdialogbuilder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertdialogbuilder.create();
                                alertdialogbuilder.show();
                            }
                });

                // The edit icon opens editaddedmilkdia with the record id parsed from its tag.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int editb = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddedmilkdia(editb);
                    }
                });


            }

            // The total row goes in last, so it sits below all data rows.
            tab.addView(row1r);

            // After the loop the maxima are final, so the header and total cells are now widened
            // to match the data. a2 lines up with the serial column and is set together with tr1.
            tr1.measure(0, 0);
            tr2.measure(0, 0);
            tr3.measure(0, 0);
            tr4.measure(0, 0);
            tr6.measure(0, 0);
            tr5.measure(0, 0);
            tr7.measure(0, 0);
            tr8.measure(0, 0);
            tr9.measure(0, 0);
            int w_tr1 = tr1.getMeasuredWidth();
            int w_tr2 = tr2.getMeasuredWidth();
            int w_tr3 = tr3.getMeasuredWidth();
            int w_tr4 = tr4.getMeasuredWidth();
            int w_tr6 = tr6.getMeasuredWidth();
            int w_tr5 = tr5.getMeasuredWidth();
            int w_tr7 = tr7.getMeasuredWidth();
            int w_tr8 = tr8.getMeasuredWidth();
            int w_tr9 = tr9.getMeasuredWidth();

            a1.measure(0, 0);
            a2.measure(0, 0);
            a3.measure(0, 0);
            a4.measure(0, 0);
            a5.measure(0, 0);
            a6.measure(0, 0);
            a7.measure(0, 0);
            w_a3 = a3.getMeasuredWidth();
            w_a4 = a4.getMeasuredWidth();
            w_a5 = a5.getMeasuredWidth();
            w_a6 = a6.getMeasuredWidth();
            w_a7 = a7.getMeasuredWidth();

            // header and total row take the widest width of their column
            if (w_edit > w_tr8) {
                tr8.setWidth(w_edit);
            } else {
                tr8.setWidth(w_tr8);
            }
            if (w_delete > w_tr9) {
                tr9.setWidth(w_delete);
            } else {
                tr9.setWidth(w_tr9);
            }
            // The serial header and a2 take the wider of the data maximum and the header label;
            // a2's own width is not part of this comparison.
            if (w_serial > w_tr1) {
                tr1.setWidth(w_serial);
                a2.setWidth(w_serial);
            } else {
                tr1.setWidth(w_tr1);
                a2.setWidth(w_tr1);
            }
            // Same strict three-way rule as in the rows: when two candidates tie for largest,
            // neither the header cell nor the total cell is resized.
            if (w_date > w_tr2 && w_date > w_a3) {
                tr2.setWidth(w_date);
                a3.setWidth(w_date);
            } else if (w_tr2 > w_date && w_tr2 > w_a3) {
                tr2.setWidth(w_tr2);
                a3.setWidth(w_tr2);
            } else if (w_a3 > w_date && w_a3> w_tr2) {
                tr2.setWidth(w_a3);
                a3.setWidth(w_a3);
            }
            if (w_session > w_tr3 && w_session > w_a4) {
                tr3.setWidth(w_session);
                a4.setWidth(w_session);
            } else if (w_tr3 > w_session && w_tr3 > w_a4) {
                tr3.setWidth(w_tr3);
                a4.setWidth(w_tr3);
            } else if (w_a4 > w_session && w_a4> w_tr3) {
                tr3.setWidth(w_a4);
                a4.setWidth(w_a4);
            }
            if(w_type > w_tr4 && w_type > w_a5){
                tr4.setWidth(w_type);
                a5.setWidth(w_type);
            }else if (w_tr4 > w_type && w_tr4 > w_a5) {
                tr4.setWidth(w_tr4);
                a5.setWidth(w_tr4);
            } else if (w_a5 > w_type && w_a5 > w_tr4) {
                tr4.setWidth(w_a5);
                a5.setWidth(w_a5);
            }
            if(w_quantity > w_tr6 && w_quantity > w_a6){
                tr6.setWidth(w_quantity);
                a6.setWidth(w_quantity);
            }else if (w_tr6 > w_quantity && w_tr6 > w_a6) {
                tr6.setWidth(w_tr6);
                a6.setWidth(w_tr6);
            } else if (w_a6 > w_quantity && w_a6> w_tr6) {
                tr6.setWidth(w_a6);
                a6.setWidth(w_a6);
            }
            if (w_amount > w_tr5 && w_amount > w_a7) {
                tr5.setWidth(w_amount);
                a7.setWidth(w_amount);
            } else if (w_tr5 > w_amount && w_tr5 > w_a7) {
                tr5.setWidth(w_tr5);
                a7.setWidth(w_tr5);
            } else if (w_a7 > w_amount && w_a7 > w_tr5) {
                tr5.setWidth(w_a7);
                a7.setWidth(w_a7);
            }
            if(w_remark > w_tr7){
                tr7.setWidth(w_remark);
            }else {

                tr7.setWidth(w_tr7);
            }

            } else {
                // No entries for this client in the selected month: the table is hidden and the
                // empty card shown.
                lintab.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
                rel_totquan.setVisibility(View.GONE);
            }

    }

    /**
     * Builds the all-clients table. It follows get_values but adds a client name column after the
     * serial. The header row tr4 goes into tablelayout1, the data rows and the total row tr5 go
     * into tab, and columns are matched by measured width. The LIKE pattern is built from the
     * str_y and str_m fields.
     */
    public void get_valuesall(String month1, String year)
    {
        btn_delete.setVisibility(View.INVISIBLE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        c_id.clear();
        // tr4 is the header row and tr5 the total row. The blank cells tvBlank1 to tvBlank5 stand
        // under the checkbox, serial, name, date and session columns, so the totals line up with
        // milk type, quantity and amount.
        TableRow tr4 = new TableRow(this);
        TableRow tr5 = new TableRow(this);

        checkbox1 = new CheckBox(this);

        TextView tv1 = new TextView(this);
        TextView tv2 = new TextView(this);
        TextView tv3 = new TextView(this);
        TextView tv4 = new TextView(this);
        TextView tv5 = new TextView(this);
        TextView tv6 = new TextView(this);
        TextView tv7 = new TextView(this);
        TextView tv8 = new TextView(this);
        TextView tv9 = new TextView(this);
        TextView tv10 = new TextView(this);

        TextView tvBlank1 = new TextView(this);
        TextView tvBlank2 = new TextView(this);
        TextView tvBlank3 = new TextView(this);
        TextView tvBlank4 = new TextView(this);
        TextView tvBlank5 = new TextView(this);
        TextView tvTotal = new TextView(this);
        TextView tvTotalQuantity = new TextView(this);
        TextView tvTotalAmount = new TextView(this);


        checkbox1.setPadding(5, 5, 5, 5);
        tv1.setPadding(5, 5, 5, 5);
        tv2.setPadding(10, 10, 10, 10);
        tv3.setPadding(10, 10, 10, 10);
        tv4.setPadding(10, 10, 10, 10);
        tv6.setPadding(10, 10, 10, 10);
        tv5.setPadding(10, 10, 10, 10);
        tv7.setPadding(10, 10, 10, 10);
        tv8.setPadding(10, 10, 10, 10);
        tv9.setPadding(10, 10, 10, 10);
        tv10.setPadding(10, 10, 10, 10);

        tvBlank1.setPadding(10, 10, 10, 10);
        tvBlank2.setPadding(10, 10, 10, 10);
        tvBlank3.setPadding(10, 10, 10, 10);
        tvBlank4.setPadding(10, 10, 10, 10);
        tvBlank5.setPadding(10, 10, 10, 10);
        tvTotal.setPadding(10, 10, 10, 10);
        tvTotalQuantity.setPadding(10, 10, 10, 10);
        tvTotalAmount.setPadding(10, 10, 10, 10);

        tvTotal.setGravity(Gravity.RIGHT);
        tvTotalQuantity.setGravity(Gravity.RIGHT);
        tvTotalAmount.setGravity(Gravity.RIGHT);
        // Set before settotalall, which reads date to compute the totals printed in tr5.
        date =   str_y + "-" + str_m + "-__";

        settotalall();

        // The header order in tr4 below is checkbox, serial, name, date, session, tv6, tv5
        // quantity, tv7 amount, remarks, edit and delete.
        tv1.setText("வ.எண்.");
        tv2.setText("பயனாளர் பெயர்");
        tv3.setText("தேதி");
        tv4.setText("நேரம்");
        tv6.setText("பால் வகை"); //milk type
        tv5.setText("அளவு" + Litre); //Quantity
        tv7.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab); //amount
        tv8.setText("குறிப்புகள்");
        tv9.setText("மாற்ற");
        tv10.setText("நீக்க");

        tvBlank1.setText("");
        tvBlank2.setText("");
        tvBlank3.setText("");
        tvBlank4.setText("");
        tvBlank5.setText("");
        tvTotal.setText("மொத்தம் :");
        tvTotalQuantity.setText(Total1+Litre); //Quantity Total
        tvTotalAmount.setText(currency+Total); //amount  Total

        tv1.setTextColor(Color.parseColor("#ffffff"));
        tv2.setTextColor(Color.parseColor("#ffffff"));
        tv3.setTextColor(Color.parseColor("#ffffff"));
        tv4.setTextColor(Color.parseColor("#ffffff"));
        tv6.setTextColor(Color.parseColor("#ffffff"));
        tv5.setTextColor(Color.parseColor("#ffffff"));
        tv7.setTextColor(Color.parseColor("#ffffff"));
        tv8.setTextColor(Color.parseColor("#ffffff"));
        tv9.setTextColor(Color.parseColor("#ffffff"));
        tv10.setTextColor(Color.parseColor("#ffffff"));

        tvTotal.setTextColor(Color.parseColor("#004d38"));
        tvTotalQuantity.setTextColor(Color.parseColor("#ff0080"));
        tvTotalAmount.setTextColor(Color.parseColor("#000080"));

        tv1.setTypeface(null, Typeface.BOLD);
        tv2.setTypeface(null, Typeface.BOLD);
        tv3.setTypeface(null, Typeface.BOLD);
        tv4.setTypeface(null, Typeface.BOLD);
        tv6.setTypeface(null, Typeface.BOLD);
        tv5.setTypeface(null, Typeface.BOLD);
        tv7.setTypeface(null, Typeface.BOLD);
        tv8.setTypeface(null, Typeface.BOLD);
        tv9.setTypeface(null, Typeface.BOLD);
        tv10.setTypeface(null, Typeface.BOLD);
        tvTotal.setTypeface(null, Typeface.BOLD);
        tvTotal.setTextSize(16);
        tvTotalQuantity.setTypeface(null, Typeface.BOLD);
        tvTotalQuantity.setTextSize(16);
        tvTotalAmount.setTypeface(null, Typeface.BOLD);
        tvTotalAmount.setTextSize(16);

        tv5.setGravity(Gravity.RIGHT);
        tv7.setGravity(Gravity.RIGHT);

        tr4.addView(checkbox1);
        tr4.addView(tv1);
        tr4.addView(tv2);
        tr4.addView(tv3);
        tr4.addView(tv4);
        tr4.addView(tv6);
        tr4.addView(tv5);
        tr4.addView(tv7);
        tr4.addView(tv8);
        tr4.addView(tv9);
        tr4.addView(tv10);

        tr4.setBackgroundColor(Color.parseColor("#f2752d"));


        tr5.addView(tvBlank1);
        tr5.addView(tvBlank2);
        tr5.addView(tvBlank3);
        tr5.addView(tvBlank4);
        tr5.addView(tvBlank5);
        tr5.addView(tvTotal);
        tr5.addView(tvTotalQuantity);
        tr5.addView(tvTotalAmount);

        tablelayout1.addView(tr4);

        // The total cells' widths are taken before the loop. The f-prefixed names follow the
        // column each total cell sits under; fMilkType, for example, is the total label's width.
        tvBlank2.measure(0, 0);
        tvBlank3.measure(0, 0);
        tvBlank4.measure(0, 0);
        tvBlank5.measure(0, 0);
        tvTotal.measure(0, 0);
        tvTotalQuantity.measure(0, 0);
        tvTotalAmount.measure(0, 0);

        tvBlank1.getMeasuredWidth();
        int fSno = tvBlank2.getMeasuredWidth();
        int fName = tvBlank3.getMeasuredWidth();
        int fDate = tvBlank4.getMeasuredWidth();
        int fTime = tvBlank5.getMeasuredWidth();
        int fMilkType = tvTotal.getMeasuredWidth();
        int fQuantity = tvTotalQuantity.getMeasuredWidth();
        int fAmount = tvTotalAmount.getMeasuredWidth();

        // Same sort codes as elsewhere: 0 to 5, and any other value sorts by date descending.
        String sort    = sp.getString(Selviewmilk_1.this,"sort");

        Cursor c1;
        if(sort.equals("0"))
        {
             c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        }
        else if(sort.equals("1"))
        {
             c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);
        }
        else if(sort.equals("2"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        }
        else if(sort.equals("3"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        }
        else if(sort.equals("4"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);
        }
        else if(sort.equals("5"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
        }
        else
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        }


        // The running column maxima live inside this branch, because only a non-empty result
        // builds rows.
        if (c1.getCount() != 0)
        {
            // widest cell seen so far in each column
            int maxSno = 0, maxName = 0, maxDate = 0, maxTime = 0, maxMilkType = 0;
            int maxQuantity = 0, maxAmount = 0, maxRemarks = 0, maxUpdate = 0, maxDelete = 0;

            for (int i = 0; i < c1.getCount(); i++)
            {
                c1.moveToPosition(i);
                TableRow tr6 = new TableRow(this);

                checkbox2 = new CheckBox(this);

                TextView tv11 = new TextView(this);
                TextView tv21 = new TextView(this);
                TextView tv31 = new TextView(this);
                TextView tv41 = new TextView(this);
                TextView tv51 = new TextView(this);
                final TextView tv61 = new TextView(this);
                final TextView tv71 = new TextView(this);
                final TextView tv81 = new TextView(this);

                 update = new TextView(this);
                 img_del = new TextView(this);

                if (i % 2 == 0)
                {
                    tr6.setBackgroundColor(Color.parseColor("#ececec"));
                }
                else
                {
                    tr6.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                checkbox2.setPadding(5,5,5,5);
                tv11.setPadding(5, 5, 5, 5);
                tv21.setPadding(10, 10, 10, 10);
                tv31.setPadding(10, 10, 10, 10);
                tv41.setPadding(10, 10, 10, 10);
                tv51.setPadding(10, 10, 10, 10);
                tv61.setPadding(10, 10, 10, 10);
                tv71.setPadding(10, 10, 10, 10);
                tv81.setPadding(10, 10, 10, 10);
                img_del.setPadding(10, 10, 10, 10);
                update.setPadding(10, 10, 10, 10);
                tv61.setGravity(Gravity.RIGHT);
                tv71.setGravity(Gravity.RIGHT);
                tv11.setTextColor(Color.parseColor("#FF0000"));//serial number
                tv21.setTextColor(Color.parseColor("#116212"));//farmer name
                tv31.setTextColor(Color.parseColor("#F204C6"));//date
                tv41.setTextColor(Color.parseColor("#740995"));//times

                tv51.setTextColor(Color.parseColor("#004d38"));//milk type
                tv61.setTextColor(Color.parseColor("#ff0080"));//quantity
                tv71.setTextColor(Color.parseColor("#000080"));//amount
                tv81.setTextColor(Color.parseColor("#F9760A"));//remarks


                // Record id tags go on the checkbox, the row, and the edit and delete cells; the
                // checkbox's view id is the loop index, so findViewById(i) can reach it.
                id_2 = c1.getInt(c1.getColumnIndexOrThrow("id"));

                checkbox2.setId(i);
                checkbox2.setTag(id_2);

                String id = "",id2="";
                tr6.setTag(id+id_2);
                update.setTag(id2+id_2);

                img_del.setTag((id+id_2));
                tv11.setText(String.valueOf(i + 1));
                // The client name comes from sel_client by the row's cid; with no match, the name
                // cell stays empty. This local c2 hides the c2 field inside the loop body.
                String cust_id = c1.getString(c1.getColumnIndexOrThrow("cid"));
                Cursor c2 = milkdb.rawQuery("select name from sel_client where id='" + cust_id + "'", null);
                if (c2.getCount() != 0)
                {

                    c2.moveToFirst();
                    tv21.setText(c2.getString(c2.getColumnIndexOrThrow("name")));

                }

                // Swaps the stored yyyy-MM-dd into a dd-MM-yyyy display.
                String[] separated = c1.getString(c1.getColumnIndexOrThrow("date")).split("\\-");
                str_day = separated[2];
                str_month = separated[1];
                str_year = separated[0];

                tv31.setText(str_day + "-" + str_month + "-" + str_year); //date
                tv41.setText(c1.getString(c1.getColumnIndexOrThrow("session")));
                tv51.setText(c1.getString(c1.getColumnIndexOrThrow("milktype")));
                tv61.setText(Selviewmilk_1.format.format(c1.getDouble(c1.getColumnIndexOrThrow("quantity")))); //quantity
                tv71.setText(Selviewmilk_1.format.format(c1.getDouble(c1.getColumnIndexOrThrow("amount"))));//amount
                tv81.setText(c1.getString(c1.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                Selviewmilk_1.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                float widthInInches = width / displayMetrics.xdpi;
                float heightInInches = height / displayMetrics.ydpi;
                double diagonal = Math.sqrt((widthInInches * widthInInches) + (heightInInches * heightInInches));
                float scaleFactor = displayMetrics.density;
                float widthDp = width / scaleFactor;
                float heightDp = height / scaleFactor;
                float smallestWidth = Math.min(widthDp, heightDp);

                // layout params are built per screen size but never applied
                if(diagonal <= 4.9 && smallestWidth == 320)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(35, 45);
                    lp2.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(25, 35);
                    ln.setMargins(30, 0, 0, 0);
                }
                else if(diagonal >= 4.9 && smallestWidth == 360)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(36, 0, 0, 0);
                }
                else if(diagonal >= 4.7 && smallestWidth > 360 )
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(80, 110);
                    lp2.setMargins(20, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(80, 110);
                    ln.setMargins(60, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(128, 110);
                    lm.setMargins(84, 0, 80, 0);
                }
                else if(diagonal >= 4.6 && smallestWidth == 360)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(32, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(40, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(46, 0, 30, 0);
                }
                else if(diagonal >= 9.1 && smallestWidth > 359)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(05, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(50, 0, 50, 0);
                }
                else
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(05, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(35, 0, 30, 0);
                }

                tr6.addView(checkbox2);
                tr6.addView(tv11);
                tr6.addView(tv21);
                tr6.addView(tv31);
                tr6.addView(tv41);
                tr6.addView(tv51);
                tr6.addView(tv61);
                tr6.addView(tv71);
                tr6.addView(tv81);
                tr6.addView(update);
                tr6.addView(img_del);
                // Natural widths of this row's cells feed the column maxima below.
                tv11.measure(0, 0);
                tv21.measure(0, 0);
                tv31.measure(0, 0);
                tv41.measure(0, 0);
                tv51.measure(0, 0);
                tv61.measure(0, 0);
                tv71.measure(0, 0);
                tv81.measure(0, 0);
                update.measure(0, 0);
                img_del.measure(0, 0);

                int widthSno = tv11.getMeasuredWidth();
                int widthName = tv21.getMeasuredWidth();
                int widthDate = tv31.getMeasuredWidth();
                int widthTime = tv41.getMeasuredWidth();
                int widthMilkType = tv51.getMeasuredWidth();
                int widthQuantity = tv61.getMeasuredWidth();
                int widthAmount = tv71.getMeasuredWidth();
                int widthRemarks = tv81.getMeasuredWidth();
                int widthUpdate = update.getMeasuredWidth();
                int widthDelete = img_del.getMeasuredWidth();


                if (widthUpdate > maxUpdate)
                    maxUpdate = widthUpdate;
                if (widthDelete > maxDelete)
                    maxDelete = widthDelete;

                if (widthSno > maxSno)
                    maxSno = widthSno;
                if (widthName > maxName)
                    maxName = widthName;
                if (widthDate > maxDate)
                    maxDate = widthDate;
                if (widthTime > maxTime)
                    maxTime = widthTime;
                if (widthMilkType > maxMilkType)
                    maxMilkType = widthMilkType;
                if (widthQuantity > maxQuantity)
                    maxQuantity = widthQuantity;
                if (widthAmount > maxAmount)
                    maxAmount = widthAmount;
                if (widthRemarks > maxRemarks)
                    maxRemarks = widthRemarks;

                tv1.measure(0, 0);
                tv2.measure(0, 0);
                tv3.measure(0, 0);
                tv4.measure(0, 0);
                tv5.measure(0, 0);
                tv7.measure(0, 0);
                tv8.measure(0, 0);
                tv9.measure(0, 0);
                tv10.measure(0, 0);
                int hSno = tv1.getMeasuredWidth();
                int hName = tv2.getMeasuredWidth();
                int hDate = tv3.getMeasuredWidth();
                int hTime = tv4.getMeasuredWidth();
                int hMilkType = tv6.getMeasuredWidth();
                int hQuantity = tv5.getMeasuredWidth();
                int hAmount = tv7.getMeasuredWidth();
                int hRemarks = tv8.getMeasuredWidth();
                int hUpdate = tv9.getMeasuredWidth();
                int hDelete = tv10.getMeasuredWidth();

                // The edit and delete cells take the wider of the column maximum and the header
                // label.
                if (maxUpdate > hUpdate)
                    update.setWidth(maxUpdate);
                else
                    update.setWidth(hUpdate);

                if (maxDelete > hDelete)
                    img_del.setWidth(maxDelete);
                else
                    img_del.setWidth(hDelete);

                // The widest of data maximum, header and total cell wins. The comparisons are
                // strict, so a tie for largest leaves the cell at its natural width.
                if (maxSno > hSno && maxSno > fSno)
                {
                    tv11.setWidth(maxSno);
                }
                else if (hSno > maxSno && hSno > fSno)
                {
                    tv11.setWidth(hSno);
                }
                else if (fSno > maxSno && fSno > hSno)
                {
                    tv11.setWidth(fSno);
                }
                if (maxName > hName && maxName > fName)
                {
                    tv21.setWidth(maxName);
                }
                else if (hName > maxName && hName > fName)
                {
                    tv21.setWidth(hName);
                }
                else if (fName > maxName && fName > hName)
                {
                    tv21.setWidth(fName);
                }
                if (maxDate > hDate && maxDate > fDate)
                {
                    tv31.setWidth(maxDate);
                }
                else if (hDate > maxDate && hDate > fDate)
                {
                    tv31.setWidth(hDate);
                }
                else if (fDate > maxDate && fDate > hDate)
                {
                    tv31.setWidth(fDate);
                }
                if (maxTime > hTime && maxTime > fTime)
                {
                    tv41.setWidth(maxTime);
                }
                else if (hTime > maxTime && hTime > fTime)
                {
                    tv41.setWidth(hTime);
                }
                else if (fTime > maxTime && fTime > hTime)
                {
                    tv41.setWidth(fTime);
                }
                if (maxMilkType > hMilkType && maxMilkType > fMilkType)
                {
                    tv51.setWidth(maxMilkType);
                }
                else if (hMilkType > maxMilkType && hMilkType > fMilkType)
                {
                    tv51.setWidth(hMilkType);
                }
                else if (fMilkType > maxMilkType && fMilkType > hMilkType)
                {
                    tv51.setWidth(fMilkType);
                }
                if (maxQuantity > hQuantity && maxQuantity > fQuantity)
                {
                    tv61.setWidth(maxQuantity);
                }
                else if (hQuantity > maxQuantity && hQuantity > fQuantity)
                {
                    tv61.setWidth(hQuantity);
                }
                else if (fQuantity > maxQuantity && fQuantity > hQuantity)
                {
                    tv61.setWidth(fQuantity);
                }
                if (maxAmount > hAmount && maxAmount > fAmount)
                {
                    tv71.setWidth(maxAmount);
                }
                else if (hAmount > maxAmount && hAmount > fAmount)
                {
                    tv71.setWidth(hAmount);
                }
                else if (fAmount > maxAmount && fAmount > hAmount)
                {
                    tv71.setWidth(fAmount);
                }
                if(maxRemarks > hRemarks)
                    tv81.setWidth(maxRemarks);
                else
                    tv81.setWidth(hRemarks);


                // The row is added before its listeners. The header and bulk-delete handlers are
                // reassigned on every row, and the last assignment stays in effect.
                tab.addView(tr6);


                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        if (isChecked)
                        {
                            // Ticks rows 0 to n-1 by view id. The count comes from a query with
                            // the same month filter over all clients, so it matches the number of
                            // rows built here.
                            Cursor cu = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + Selviewmilk_1.date + "%' order by id desc", null);
                            cu.getCount();
                            for (int i = 0; i < cu.getCount(); i++)
                            {
                                cu.moveToPosition(i);
                                checkbox2 = (CheckBox) findViewById(i);
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            // uncheckedByCode is 0 when the user cleared select-all directly, so every row is
                            // cleared. uncheckedByCode is 1 when a single row cleared it, so the other rows stay
                            // checked and uncheckedByCode is reset.
                            if (uncheckedByCode == 0)
                            {
                                // c1, the table's cursor, gives the number of rows to clear; each
                                // row's listener removes its own id from c_id.
                                for (int i = 0; i < c1.getCount(); i++)
                                {
                                    c1.moveToPosition(i);
                                    checkbox2 = findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.INVISIBLE);
                                }
                            }
                            else
                            {
                                uncheckedByCode = 0;
                            }
                        }
                    }
                });

                // Adds or removes the row's record id in c_id, read from the tag, and keeps the
                // delete button visible while at least one id is listed.
                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(id);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            // uncheckedByCode is set to 1 before select-all is cleared, because that
                            // setChecked(false) calls the select-all listener synchronously, and
                            // it must then leave the other rows checked.
                            if (checkbox1.isChecked()) {
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            c_id.remove(c_id.indexOf((id)));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                // Bulk delete for all clients: one delete per listed id, then get_yearall and
                // get_monthall reset the period and get_valuesall redraws it. With no rows left in
                // the table, get_monthall restarts the screen.
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(Selviewmilk_1.this);
                        ab.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        ab.setCancelable(false);
                        ab.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                for (int i =0; i<c_id.size();i++) {
                                    milkdb.execSQL("delete from sel_addmilk where id='"+String.valueOf(c_id.get(i))+"'");
                                }
                                Cursor cursor = milkdb.rawQuery("select * from sel_addmilk",null);

                                if (cursor.getCount() != 0){
                                    get_yearall();
                                    get_monthall();
                                }

                                if (cursor.getCount() == 0){

                                    get_yearall();
                                    get_monthall();
                                }

                                Toast toast = Toast.makeText(Selviewmilk_1.this,   " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                get_valuesall(str_m,str_y);
                            }
                        });
                        ab.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });

                        ab.create();
                        ab.show();

                    }
                });

                // Single delete for all clients; the record id comes from the icon's tag.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(Selviewmilk_1.this);
                        ab.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        ab.setCancelable(false);
                        ab.setPositiveButton("ஆம்", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // After the delete, the whole table is counted. If it is empty,
                                // only get_monthall runs, and because it finds nothing it restarts
                                // the screen.
                                milkdb.execSQL("delete from sel_addmilk where id='"+v.getTag().toString()+"'");
                                final Cursor cursor = milkdb.rawQuery("select * from sel_addmilk",null);

                                dialog.dismiss();
                                if (cursor.getCount() != 0)
                                {
                                    get_yearall();
                                    get_monthall();
                                }
                                if (cursor.getCount() == 0)
                                {
                                    get_monthall();
                                }

                                Toast toast = Toast.makeText(Selviewmilk_1.this,   " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                get_valuesall(str_m,str_y);
                            }
                        });
                        ab.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });

                        ab.create();
                        ab.show();
                    }
                });

                // Opens the all-clients edit dialog with the record id from the tag.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddedmilkdiaall(id);
                    }
                });
            }
            // The total row goes in last, below the data.
            tab.addView(tr5);

            // With the maxima final, each header cell and the total cell beneath it get the same
            // width, so both tables line up with the data rows.
            tv1.measure(0, 0);
            tv2.measure(0, 0);
            tv3.measure(0, 0);
            tv4.measure(0, 0);
            tv6.measure(0, 0);
            tv5.measure(0, 0);
            tv7.measure(0, 0);
            tv8.measure(0, 0);
            tv9.measure(0, 0);
            tv10.measure(0, 0);

            int hSno = tv1.getMeasuredWidth();
            int hName = tv2.getMeasuredWidth();
            int hDate = tv3.getMeasuredWidth();
            int hTime = tv4.getMeasuredWidth();
            int hMilkType = tv6.getMeasuredWidth();
            int hQuantity = tv5.getMeasuredWidth();
            int hAmount = tv7.getMeasuredWidth();
            int hRemarks = tv8.getMeasuredWidth();
            int hUpdate = tv9.getMeasuredWidth();
            int hDelete = tv10.getMeasuredWidth();

            tvBlank1.measure(0, 0);
            tvBlank2.measure(0, 0);
            tvBlank3.measure(0, 0);
            tvBlank4.measure(0, 0);
            tvBlank5.measure(0, 0);
            tvTotal.measure(0, 0);
            tvTotalQuantity.measure(0, 0);
            tvTotalAmount.measure(0, 0);

            // The total cells are measured again so the comparison uses their current size.
            fSno = tvBlank2.getMeasuredWidth();
            fName = tvBlank3.getMeasuredWidth();
            fDate = tvBlank4.getMeasuredWidth();
            fTime = tvBlank5.getMeasuredWidth();
            fMilkType = tvTotal.getMeasuredWidth();
            fQuantity = tvTotalQuantity.getMeasuredWidth();
            fAmount = tvTotalAmount.getMeasuredWidth();

            if (maxUpdate > hUpdate)
                tv9.setWidth(maxUpdate);
            else
                tv9.setWidth(hUpdate);

            if (maxDelete > hDelete)
                tv10.setWidth(maxDelete);
            else
                tv10.setWidth(hDelete);

            // Strict three-way rule as in the rows: tied candidates leave both cells unchanged.
            if (maxSno > hSno && maxSno > fSno) {
                tv1.setWidth(maxSno);
                tvBlank2.setWidth(maxSno);
            } else if (hSno > maxSno && hSno > fSno) {
                tv1.setWidth(hSno);
                tvBlank2.setWidth(hSno);
            } else if (fSno > maxSno && fSno > hSno) {
                tv1.setWidth(fSno);
                tvBlank2.setWidth(fSno);
            }
            if (maxName > hName && maxName > fName) {
                tv2.setWidth(maxName);
                tvBlank3.setWidth(maxName);
            } else if (hName > maxName && hName > fName) {
                tv2.setWidth(hName);
                tvBlank3.setWidth(hName);
            } else if (fName > maxName && fName > hName) {
                tv2.setWidth(fName);
                tvBlank3.setWidth(fName);
            }
            if (maxDate > hDate && maxDate > fDate) {
                tv3.setWidth(maxDate);
                tvBlank4.setWidth(maxDate);
            } else if (hDate > maxDate && hDate > fDate) {
                tv3.setWidth(hDate);
                tvBlank4.setWidth(hDate);
            } else if (fDate > maxDate && fDate > hDate) {
                tv3.setWidth(fDate);
                tvBlank4.setWidth(fDate);
            }

            if (maxTime > hTime && maxTime > fTime) {
                tv4.setWidth(maxTime);
                tvBlank5.setWidth(maxTime);
            } else if (hTime > maxTime && hTime > fTime) {
                tv4.setWidth(hTime);
                tvBlank5.setWidth(hTime);
            } else if (fTime > maxTime && fTime > hTime) {
                tv4.setWidth(fTime);
                tvBlank5.setWidth(fTime);
            }
            if (maxMilkType > hMilkType && maxMilkType > fMilkType) {
                tv6.setWidth(maxMilkType);
                tvTotal.setWidth(maxMilkType);
            } else if (hMilkType > maxMilkType && hMilkType > fMilkType) {
                tv6.setWidth(hMilkType);
                tvTotal.setWidth(hMilkType);
            } else if (fMilkType > maxMilkType && fMilkType > hMilkType) {
                tv6.setWidth(fMilkType);
                tvTotal.setWidth(fMilkType);
            }
            if (maxQuantity > hQuantity && maxQuantity > fQuantity) {
                tv5.setWidth(maxQuantity);
                tvTotalQuantity.setWidth(maxQuantity);
            } else if (hQuantity > maxQuantity && hQuantity > fQuantity) {
                tv5.setWidth(hQuantity);
                tvTotalQuantity.setWidth(hQuantity);
            } else if (fQuantity > maxQuantity && fQuantity > hQuantity) {
                tv5.setWidth(fQuantity);
                tvTotalQuantity.setWidth(fQuantity);
            }
            if (maxAmount > hAmount && maxAmount > fAmount) {
                tv7.setWidth(maxAmount);
                tvTotalAmount.setWidth(maxAmount);
            } else if (hAmount > maxAmount && hAmount > fAmount) {
                tv7.setWidth(hAmount);
                tvTotalAmount.setWidth(hAmount);
            } else if (fAmount > maxAmount && fAmount > hAmount) {
                tv7.setWidth(fAmount);
                tvTotalAmount.setWidth(fAmount);
            }
            if (maxRemarks > hRemarks)
                tv8.setWidth(maxRemarks);
            else
                tv8.setWidth(hRemarks);

        }
        else
        {
            // No entries for the selected month across all clients: the table is hidden and the
            // empty card shown.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }
    }

    /**
     * Edit dialog for a row of the all-clients table; ps is the record id. It loads the row into
     * the add form and recomputes the amount from that row's own client price when the quantity or
     * milk type changes. A confirmed save updates the row, and every dismissal rebuilds the
     * all-clients spinners.
     */
    public void editaddedmilkdiaall(int ps) {
        // A full-screen dialog reuses the add screen's layout. Its views replace the activity's
        // widget fields, such as edtx_date, txt_singleclient and img_backarrow, until another
        // dialog replaces them again.
        final Dialog edtmilk_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // The dialog's own add container gets the same load_addFromMain call as the activity's.
        adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
        Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
        edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);

        edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);

        // The client header is shown because the row's client is fixed; the client cannot be
        // changed in this dialog.
        LinearLayout layout1 = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
        layout1.setVisibility(LinearLayout.VISIBLE);

        txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
        btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);

        btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);

        rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
        rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
        rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
        rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
        rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
        rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);

        img_backarrow = (ImageView) edtmilk_dia.findViewById(R.id.img_backarrow);

        titles = (TextView) edtmilk_dia.findViewById(R.id.titles);
        titles.setText("பால் தகவலை மாற்ற");


        img_backarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edtmilk_dia.dismiss();
            }
        });

        // Loads the row by id. With no match, the form stays empty and none of the listeners below
        // are set, but the dialog still opens.
        final Cursor cursor = milkdb.rawQuery("select * from sel_addmilk where id='" + ps + "'", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // The row's own client id is kept for price lookups, so amounts use this client's
            // prices rather than selectedclientid's.
            final String clientid = cursor.getString(cursor.getColumnIndexOrThrow("cid"));


            Cursor c = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();
                String cname = c.getString(c.getColumnIndexOrThrow("name"));
                txt_singleclient.setText("" + cname);

            }

            // The estr_ parts hold the stored date for saving until the date picker replaces them.
            String str_eddate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            String[] str_array = str_eddate.split("\\-");

            estr_year = str_array[0];
            estr_month = str_array[1];
            estr_day = str_array[2];


            edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);

            Str = cursor.getString(cursor.getColumnIndexOrThrow("milktype"));
            Str1 = cursor.getString(cursor.getColumnIndexOrThrow("session"));


            // The radio buttons follow the stored labels: anything other than the cow label checks
            // buffalo, and anything other than the morning label checks evening.
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else {
                rb_buffalo.setChecked(true);
            }
if(Str1.equals(getResources().getString(R.string.morning))) {
    rb_mor.setChecked(true);
}else {
    rb_eve.setChecked(true);
}
            // Existing values pass through format, and the cursor is placed at the end of each
            // text.
            ed_quan = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")));
            edtx_qunan.setText(ed_quan);
            edtx_qunan.setSelection(ed_quan.length());

            ed_amt = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());

            ed_rmk = cursor.getString(cursor.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);

            edtx_remarks.setSelection(ed_rmk.length());

            // Every text change recomputes the amount; an empty quantity empties the amount.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    quantityall(clientid);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The text cursor stays hidden until the field is tapped.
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
            edtx_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datepic();
                }
            });

            // Clear resets the fields and radios. The estr_ date parts keep their values, but the
            // empty date field blocks saving until a date is picked again.
            btn_clear.setOnClickListener(new View.OnClickListener() {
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
            // A milk type change updates Str and recomputes the amount at that type's price.
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                         Str = getResources().getString(R.string.cow);

                        quantityall(clientid);

                    } else {
                        Str = getResources().getString(R.string.bufallow);

                        quantityall(clientid);

                    }
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Validation order: quantity present, date present, quantity not "0", amount
                    // not "0", and milk type and session not both empty. Only the exact text "0"
                    // is rejected, so "0.0" passes.
                    if (edtx_qunan.getText().toString().trim().length() == 0) {


                        dialog1();
                        title.setText("பால் அளவு சேர்க்கவும்");
                        d1.show();
                    } else if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (txt_amt.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (Str.equals("") && Str1.equals("")) {
                        dialog1();
                        title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                        d1.show();
                    }

                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk_1.this);
                        builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                            // On Yes the labels are re-read from the radios, so
                                            // the saved values follow what is checked at that
                                            // moment.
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

                                        // Values go in as strings; quantity and amount are the
                                        // trimmed field texts.
                                        ContentValues up = new ContentValues();


                                            if(!Str.equals("")) {
                                                up.put("milktype", Str);

                                            }
                                            if(!Str1.equals("")) {
                                                up.put(" session", Str1);
                                            }

                                        up.put("quantity", edtx_qunan.getText().toString().trim());
                                        up.put("amount", txt_amt.getText().toString().trim());

                                        // Saved in yyyy-MM-dd form, matching the stored dates and
                                        // the LIKE patterns.
                                        up.put("date", estr_year + "-" + estr_month + "-" + estr_day);

                                        // wrap remarks onto a new line every 25 characters
                                        String ed_rmk = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");

                                        // Example: a 60-character remark is saved as lines of 25,
                                        // 25 and 10 characters; an empty remark is saved as NA.
                                        if (ed_rmk.length() == 0) {
                                            up.put("remarks", "NA");
                                        } else {
                                            up.put("remarks", ed_rmk);

                                        }



                                        // Updates only the row with this record id.
                                        milkdb.update("sel_addmilk", up, "id='" + ps + "'", null);

                                        Toast toast = Toast.makeText(Selviewmilk_1.this, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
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


                        // No closes both the confirmation and the edit dialog without saving; the
                        // dismiss listener still rebuilds the spinners.
                        builder.setNegativeButton("இல்லை",
                                new DialogInterface.OnClickListener() {


                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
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


        // The dismiss listener is attached right after show and runs on any dismissal, whether or
        // not anything was saved.
        edtmilk_dia.show();

        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Rebuilding the all-clients spinners also resets the period to the current or
                // latest period with entries.
                get_yearall();
                get_monthall();
                Main_milk.load_addFromMain(Selviewmilk_1.this, add);

            }
        });
    }

    /**
     * Recomputes the amount field from the quantity and the given client's price row. A lone '.'
     * counts as 0, so partial input does not reach Double.valueOf, and Str picks c_milkprice or
     * b_milkprice. Example: a price of 40 and a quantity of 2.5 give 100, shown as "100".
     */
    public void quantityall(String clientid2) {

        if (!edtx_qunan.getText().toString().trim().equals("")) {
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.0;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }

            Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid='" + clientid2 + "'", null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();

                c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

                // Str is compared with two fixed labels. If it matches neither, or if the client
                // has no price row, the amount text is left unchanged.
                if (Str.equals("பசு மாடு")) {

                    milkprice = format.format(c_price * qun);
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format(b_price * qun);

                    txt_amt.setText("" + milkprice);
                }
            }
        } else {
            // An empty quantity empties the amount.
            txt_amt.setText("");
        }
    }

    /**
     * Sums amount and quantity over every client for the month in date, stores the formatted
     * results in Total and Total1, and writes both into the summary views. date must be set before
     * the call.
     */
    public void settotalall() {

        // The pattern is '%' plus date, so the stored text must end with the month's yyyy-MM-
        // followed by exactly two characters.
        final Cursor cursor1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date like '%" + date + "'", null);
        final Cursor cursor2 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date like '%" + date + "'", null);
        // An aggregate query without GROUP BY returns exactly one row, so this branch runs
        // whenever the query does.
        if (cursor1.getCount() != 0) {
            cursor1.moveToFirst();
            cursor2.moveToFirst();
            Double sum = cursor1.getDouble(0);
            Double sum1 = cursor2.getDouble(0);

            Total = format.format(sum);
            Total1 = format.format(sum1);
        }
        // The summary views are written even if Total still holds a value from an earlier call.
        txt_deinfo.setText("மொத்த தொகை= " + currency + Total);
        txt_qun.setText("மொத்த அளவு= " + Total1 + Litre);


    }

// Edit dialog for a saved milk entry of the selected client

public void editaddedmilkdia(final int ps){


    // Edit dialog for a row of the single-client table; ps is the record id. Amounts are
    // recomputed with selectedclientid's prices, and every dismissal rebuilds the per-client
    // spinners.
    final    Dialog edtmilk_dia = new Dialog(Selviewmilk_1.this, android.R.style.Theme_NoTitleBar_Fullscreen);
    edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
    edtmilk_dia.setContentView(R.layout.activity_addmilk);
    edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
    Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
    edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
    edtx_qunan =(EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
    edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
    txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
    btn_clear=(Button)edtmilk_dia.findViewById(R.id.btn_clear);
    btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
    rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
    rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
    rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
    rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
    rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
    rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);
    img_backarrow=(ImageView)edtmilk_dia.findViewById(R.id.img_backarrow);
    titles=(TextView)edtmilk_dia.findViewById(R.id.titles);
    titles.setText("பால் தகவலை மாற்ற");
    img_backarrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edtmilk_dia.dismiss();
        }
    });

    // With no matching row, the dialog opens with an empty form and no listeners set.
    Cursor editmilk=milkdb.rawQuery("select * from sel_addmilk where id='"+ps+"'",null);

    if(editmilk.getCount()!=0){
        editmilk.moveToFirst();
        String    date=editmilk.getString(editmilk.getColumnIndexOrThrow("date"));
        String[] s4=date.split("\\-");
        estr_day=s4[2];
        estr_month=s4[1];
        estr_year=s4[0];
        edtx_date.setText(estr_day+"-"+estr_month+"-"+estr_year);
        Str=editmilk.getString(editmilk.getColumnIndexOrThrow("milktype"));
        Str1=editmilk.getString(editmilk.getColumnIndexOrThrow("session"));
        // The radios follow the stored labels, as in editaddedmilkdiaall.
        if(Str.equals(getResources().getString(R.string.cow))){
            rb_cow.setChecked(true);

        }
        else{
            rb_buffalo.setChecked(true);
        }
        if(Str1.equals(getResources().getString(R.string.morning))){
            rb_mor.setChecked(true);
        }
        else{
            rb_eve.setChecked(true);
        }
////////////////////////////////////////////////////////  quntity set #####################################
        ed_quan=format.format(editmilk.getDouble(editmilk.getColumnIndexOrThrow("quantity")));
        edtx_qunan.setText(ed_quan);
        edtx_qunan.setSelection(ed_quan.length());
////////////////////////////////////////////////////////  Total amt  #####################################
        ed_amt=format.format(editmilk.getDouble(editmilk.getColumnIndexOrThrow("amount")));
        txt_amt.setText(ed_amt);
        txt_amt.setSelection(ed_amt.length());
////////////////////////////////////////////////////////  remarks set #####################################
        ed_rmk=editmilk.getString(editmilk.getColumnIndexOrThrow("remarks"));
        edtx_remarks.setText(ed_rmk);
        edtx_remarks.setSelection(ed_rmk.length());
////////////////////////////////////////////////////////  Edittext changelistner in quantity #####################################
        edtx_qunan.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change recalculates the amount with the selected client's price.
                quantity();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable contact) {

            }
        });

        edtx_qunan.setCursorVisible(false);
        edtx_qunan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                edtx_qunan.setCursorVisible(true);
            }
        });
        edtx_remarks.setCursorVisible(false);
        edtx_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                edtx_remarks.setCursorVisible(true);
            }
        });

        edtx_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
////////////////////////////////////////////////////////  new date picker
                datepic();
            }
        });

////////////////////////////////////////////////////////  Clear the form #####################################

        btn_clear.setOnClickListener(new View.OnClickListener() {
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


////////////////////////////////////////////////////////  Changelistner for Radiobutton Milktyp for Cow or Buffalow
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
// #########################  Save function edt Save function edt  ############################
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Same checks as in editaddedmilkdiaall, but the date is checked first, so a
                // cleared form reports the missing date before the missing quantity.
                if (edtx_date.getText().toString().length() == 0) {
                    dialog1();
                    title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                    d1.show();
                } else if (edtx_qunan.getText().toString().trim().length() == 0) {
                    dialog1();
                    title.setText("பால் அளவு சேர்க்கவும்");
                    d1.show();
                }
                // Quantity space remove and gives normal alert for Zero quntity...
                else if (edtx_qunan.getText().toString().trim().equals("0")) {
                    dialog1();
                    title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                    d1.show();
                }
                // Amount space remove and gives normal alert for Zero Amount...
                else if (txt_amt.getText().toString().trim().equals("0")) {
                    dialog1();
                    title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                    d1.show();
                }
                // Radiobutton non check and gives alert save on click...
                else if (Str.equals("") && Str1.equals("")) {
                    dialog1();
                    title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                    d1.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk_1.this);
                    builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,

                                            int which) {

// Radio button is selected or not for making.milk type
                            if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                Str = getResources().getString(R.string.cow);
                            } else {
                                Str = getResources().getString(R.string.bufallow);
                            }

// Radio button is selected or not for making milksession morning/evening
                            if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                Str1 = getResources().getString(R.string.morning);
                            } else {
                                Str1 = getResources().getString(
                                        R.string.evening);
                            }

                            // Each label re-read from the radios goes in only when it is
                            // non-empty; both radio groups always yield a label here, so both are
                            // written.
                            ContentValues updat = new ContentValues();
// contentValue setting values to you need to put to colmnname in table

                            if (!Str.equals("")) {
                                updat.put("milktype", Str);
                            }
                            if (!Str1.equals("")) {
// value in sel_milk table putting to milksession as colmnname
                                updat.put(" session", Str1);
                            }
                            updat.put("quantity", edtx_qunan.getText().toString().trim());
                            updat.put("amount", txt_amt.getText().toString().trim());

                            // The stored yyyy-MM-dd form is rebuilt from the estr_ parts.
                            String    date1=estr_year+"-"+estr_month+"-"+estr_day;
                            updat.put("date", date1);
                            String remmarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                            if (remmarks.length() == 0) {
                                updat.put("remarks", "NA");
                            } else {
                                updat.put("remarks", remmarks);
                            }
// update is used for using update values in contentvalue to particular table n id

                            milkdb.update("sel_addmilk", updat, "id='" + ps+ "'", null);
                            // A short confirmation toast, after which the form is cleared and both
                            // dialogs close.
                            Toast t = Toast.makeText(Selviewmilk_1.this,
                                    "பால் விவரங்கள் வெற்றிகரமாக திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL, 0, 0);
                            t.show();

                            txt_amt.setText("");
                            edtx_date.setText("");
                            edtx_qunan.setText("");
                            edtx_remarks.setText("");
                            dialog.dismiss();
                            edtmilk_dia.dismiss();
                        }
                    });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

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
    // The listener is attached after show and fires on any dismissal.
    edtmilk_dia.show();
    edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // get_year then get_month rebuild the per-client spinners; if the client has no rows
            // left, get_month restarts the screen.
            get_year();
            get_month();
            Main_milk.load_addFromMain(Selviewmilk_1.this, add);
        }
    });
}

//quantity edit text: recalculates the amount from the client's milk price
public void quantity() {
    // Same calculation as quantityall, but it uses selectedclientid's price row. Example:
    // b_milkprice 55 with a quantity of 2 gives 110.
    if (!edtx_qunan.getText().toString().trim().equals("")) {

        if (edtx_qunan.getText().toString().trim().equals(".")) {
            qun = 0.0;
        } else {
            qun = Double.valueOf(edtx_qunan.getText().toString()
                    .trim());
        }
        Cursor milkdets1 = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
        if (milkdets1.getCount() != 0) {
            milkdets1.moveToFirst();
            c_price = milkdets1.getDouble(milkdets1.getColumnIndexOrThrow("c_milkprice"));
            b_price = milkdets1.getDouble(milkdets1.getColumnIndexOrThrow("b_milkprice"));
            if (Str.equals("பசு மாடு")) {
                milkprice =format.format(c_price * qun);
                txt_amt.setText("" + milkprice);
            }
            else if (Str.equals("எருமை மாடு")) {
                milkprice = format.format(b_price * qun);
                txt_amt.setText(""+ milkprice);
            }
        }

    }
    else {
        txt_amt.setText("");
    }

}

///date picker .........
public void datepic()
{


// Process to get Current Date
    calendar = Calendar.getInstance();
    // The picker opens on today's date.
    day_edt = calendar.get(Calendar.DAY_OF_MONTH);
    month_edt = calendar.get(Calendar.MONTH);
    year_edt = calendar.get(Calendar.YEAR);
// Launch Date Picker Dialog


    datePickerDialog = new DatePickerDialog(Selviewmilk_1.this,
            new DatePickerDialog.OnDateSetListener() {



                // The picker's month is zero-based, so 1 is added, and each part gets a leading
                // zero when it has one digit: day 5 and month index 0 become "05" and "01".
                public void onDateSet(DatePicker view,

                                      int year, int monthOfYear, int dayOfMonth) {


                    String day=String.valueOf(dayOfMonth);
                    String month=String.valueOf(monthOfYear+1);
                    if (day.length()==1){
                        day="0"+day;
                    }
                    if (month.length()==1){
                        month="0"+month;
                    }
                    // mday, mmonth and myear keep the raw picker values; saving uses the padded
                    // estr_ strings.
                    mday = dayOfMonth;
                    mmonth = monthOfYear;
                    myear = year;

                    estr_day=day;
                    estr_month=month;
                    estr_year=year+"";

                    // The field shows dd-MM-yyyy, while the estr_ parts hold the pieces that are
                    // saved as yyyy-MM-dd.
                    edtx_date.setText(day+"-"+month+"-"+year);
                }}, year_edt, month_edt, day_edt);

    // No date after the end of today can be picked
    Calendar c1 = Calendar.getInstance();
    c1.set(Calendar.HOUR_OF_DAY, 23);
    c1.set(Calendar.MINUTE, 59);
    c1.set(Calendar.SECOND, 59);
    long milis1 = c1.getTimeInMillis();
    datePickerDialog.getDatePicker().setMaxDate(milis1);
    datePickerDialog.show();

}

////////////////////////////////////////////////////////  Select client details Total amount and total quantity.....
public void seltotal()
{
    // Sums amount and quantity for selectedclientid in the month of date, binding the '%'-prefixed
    // pattern as a query argument. It stores the formatted results in Total and Total1 and updates
    // the summary views.
    Cursor totamt=milkdb.rawQuery("select sum(amount) " +
            "from sel_addmilk where cid='"+selectedclientid+"' and date like ?",new String[]{"%"+date});
    Cursor totqun=milkdb.rawQuery("select sum(quantity) " +
            "from sel_addmilk where cid='"+selectedclientid+"' and date like ?",new String[]{"%"+date});

    // An aggregate result without GROUP BY has one row, so this branch runs whenever the query
    // does.
    if(totamt.getCount()!=0){
        totamt.moveToFirst();
        totqun.moveToFirst();
        Double total=totamt.getDouble(0);
        Double tot_qun=totqun.getDouble(0);

        Total= format.format(total);
        Total1=format.format(tot_qun);
    }
    txt_deinfo.setText("மொத்த தொகை= " + currency + Total+"");
    txt_qun.setText("மொத்த அளவு= " +Total1+Litre+"");
}

	/**
	 * Fills spin_client. ctype starts with two fixed labels whose cid entries are 0, followed by
	 * one name per distinct client with entries, so spinner position p maps to cid.get(p).
	 */
	public void Spinadap_client() {
		ctype.clear();
		cid.clear();
		ctype.add("பயனாளரை தேர்வு செய்க");
		ctype.add("அனைத்தும்");
		cid.add(0);
		cid.add(0);
		// Distinct cid values from the entries; each id is added to cid, and its name is looked up
		// in sel_client.
		c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);

		if (c2.getCount() != 0) {
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);
				int id = c2.getInt(c2.getColumnIndexOrThrow("cid"));
				cid.add(c2.getInt(c2.getColumnIndexOrThrow("cid")));
				// This local c2 hides the field only inside the loop body; the loop condition and
				// the earlier getInt calls still use the outer cursor held in the field.
				Cursor c2 = milkdb.rawQuery("select name from sel_client where id='" + id + "'", null);
				if (c2.getCount() != 0) {
					c2.moveToFirst();
					String name = c2.getString(c2.getColumnIndexOrThrow("name"));
					ctype.add(name);
				}
			}
		}

		// Drop-down entries cycle through three colours by position, and the closed spinner shows
		// its text in blue.
		cadapter = new ArrayAdapter<String>(Selviewmilk_1.this, android.R.layout.simple_spinner_dropdown_item, ctype) {
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);

				// Example: positions 0, 3 and 6 take the first colour, positions 2 and 4 the
				// second, and positions 1 and 5 the third.
				if (position % 3 == 0) {
					tv.setTextColor(Color.parseColor("#116212"));
				} else if (position % 2 == 0) {
					tv.setTextColor(Color.parseColor("#F204C6"));
				} else {
					tv.setTextColor(Color.parseColor("#F9760A"));
				}
				return view;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTextColor(Color.BLUE);
				return view;
			}

		};
		cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_client.setAdapter(cadapter);
	}

	/**
	 * Builds the validation alert into d1 and title. Callers call dialog1, set title, then show
	 * d1; OK only dismisses.
	 */
	public void dialog1() {
		d1 = new Dialog(Selviewmilk_1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d1.setContentView(R.layout.entry_alert);
		title = (TextView) d1.findViewById(R.id.title);
		btn_ok = (Button) d1.findViewById(R.id.btn_ok);

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				d1.dismiss();
			}
		});

		btn_ok.setText("சரி");
	}

	/**
	 * Shows the view mode menu when sel_addmilk has any rows, with a tick icon on the current
	 * mode. Choosing a mode stores 0 (table) or 1 (list) under viewmode and redraws; with the
	 * placeholder client chosen, only the empty card shows.
	 */
	public void viewmodes(View v) {
		Cursor Cursor = milkdb.rawQuery("select * from sel_addmilk", null);
		if (Cursor.getCount() != 0) {
			final IconizedMenu popup = new IconizedMenu(Selviewmilk_1.this, v);
			Menu menu = popup.getMenu();
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.viewmodemenu1, menu);
			// Item 0 is the table entry and item 1 the list entry; only the active entry gets the
			// ticked icon.
			if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
				menu.getItem(0).setIcon(ContextCompat.getDrawable(Selviewmilk_1.this, R.drawable.ic_ic_ic_action_tableview_tick));
			} else {
				menu.getItem(1).setIcon(ContextCompat.getDrawable(Selviewmilk_1.this, R.drawable.ic_ic_ic_action_listview_tick));
			}
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				public boolean onMenuItemClick(MenuItem item) {

					int itemId = item.getItemId();
					if (itemId == R.id.view_tab) {
						btn_delete.setVisibility(View.INVISIBLE);
						sp.putInt(getApplicationContext(), "viewmode", 0);
						if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
							if (strclient.equals("அனைத்தும்")) {
								lintab.setVisibility(View.VISIBLE);
								lin.setVisibility(View.GONE);
								card_view1.setVisibility(View.GONE);
								rel_totquan.setVisibility(View.GONE);
								get_valuesall(str_m, str_y);
							} else {
								lintab.setVisibility(View.VISIBLE);
								lin.setVisibility(View.GONE);
								card_view1.setVisibility(View.GONE);
								rel_totquan.setVisibility(View.GONE);
								get_values(str_m, str_y);
							}
						} else {
							lin.setVisibility(View.GONE);
							rel_totquan.setVisibility(View.GONE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.VISIBLE);
						}
					} else if (itemId == R.id.view_lis) {
						// List mode uses setlist for both a single client and all clients, because
						// setlist branches on strclient itself.
						btn_delete.setVisibility(View.INVISIBLE);
						sp.putInt(getApplicationContext(), "viewmode", 1);
						if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
							lin.setVisibility(View.VISIBLE);
							rel_totquan.setVisibility(View.VISIBLE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.GONE);
							setlist(str_m, str_y);
						} else {
							lin.setVisibility(View.GONE);
							rel_totquan.setVisibility(View.GONE);
							lintab.setVisibility(View.GONE);
							card_view1.setVisibility(View.VISIBLE);
						}
					}
					return false;
				}
			});

			popup.show();
		} else {
			Toast toast = Toast.makeText(Selviewmilk_1.this, "பார்க்க பால் விவரங்கள் இல்லை", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public void slideInFab(FloatingActionButton mFab) {
		// Offset of the button when it is slid out: its height plus its bottom margin
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
		float translationY = mFab.getHeight() + layoutParams.bottomMargin;

		// Only slide in when the button is fully slid out
		if (mFab.getTranslationY() != translationY) {
			return;
		}

		// Makes the floating action button visible for the animation in order for
		// it to be seen
		mFab.setVisibility(View.VISIBLE);
		// Example: a button 168 px high with a 48 px bottom margin sits at 216 when hidden and
		// animates back to 0 over 200 ms.
		mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
					}
				}).start(); // Starts the animation
	}

	/**
	 * Slides the add button down by its height plus its bottom margin, then hides it. Nothing
	 * happens unless the button sits at translation 0, so repeated scroll events do not restart
	 * the animation.
	 */
	public void slideOutFab(final FloatingActionButton mFab) {

		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
		// If the translationY of the floating action button is not 0, stop
		// running this method
		if (mFab.getTranslationY() != 0) {
			return;
		}
		mFab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(mFab.getHeight() + layoutParams.bottomMargin)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Hide the button once the animation ends
						mFab.setVisibility(View.INVISIBLE);
					}
				}).start(); // Starts the animation
	}

	/**
	 * Builds the non-cancelable prerequisite alert into d1 and title. OK opens the client form
	 * when tag is client, or the price form when tag is price.
	 */
	@SuppressWarnings("deprecation")
	public void dialog2() {
		d1 = new Dialog(Selviewmilk_1.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d1.setContentView(R.layout.entry_alert);
		d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		d1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		title = (TextView) d1.findViewById(R.id.title);
		btn_ok = (Button) d1.findViewById(R.id.btn_ok);
		d1.setCancelable(false);

		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (tag.equals("client")) {
					Intent intent = new Intent(Selviewmilk_1.this, selleraddclient.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide, R.anim.slide1);
				} else if (tag.equals("price")) {
					Intent intent = new Intent(Selviewmilk_1.this, Selsetmilkprice.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide, R.anim.slide1);
				}
				// The alert is dismissed after any OK, including when tag matches neither value.
				d1.dismiss();
			}
		});

	}

	/**
	 * List adapter for list mode. It reads the row lists passed in and the activity's static state
	 * (checkBoxState, alst_checkid, cb_all, btn_delete, uncheckedByCode). It has its own edit
	 * dialog, price and date picker methods, and its fields shadow the activity's, so its dialogs
	 * use their own widgets.
	 */
	public class ViewmilkListAdapter extends BaseAdapter {

		/**
		 * Context used to inflate rows, read string resources, show toasts and build dialogs.
		 */
		Context context;
		LayoutInflater inflater;
		/**
		 * References to the lists setlist filled, not copies; refreshlist clears and refills these
		 * same objects.
		 */
		ArrayList<Integer> alst_id;
		ArrayList<String> alst_date;
		ArrayList<String> alst_session;
		ArrayList<String> alst_milktype;
		ArrayList<String> alst_quat;
		ArrayList<String> alst_amt;
		ArrayList<String> alst_rmk;
		/**
		 * These dialog widgets shadow the activity's fields of the same name; they belong only to
		 * the adapter's edit dialogs.
		 */
		EditText edtx_date;
		EditText edtx_qunan;
		// RadioButton option
		RadioGroup rg_session, rg_milktype;
		EditText edtx_remarks;
		RadioButton rb_mor, rb_cow, rb_eve, rb_buffalo;
		Button btn_save, btn_clear;
		String str_year1;
		String str_month1;
		String str_day1;
		EditText txt_amt;
		Double qun;
		String Str;
		ImageView img_backarrow;
		String estr_day;
		String estr_month;
		String estr_year;
		/**
		 * Copied from Selviewmilk_1.milkdb in each getView call.
		 */
		SQLiteDatabase milkdb;
		String Str1;
		int mmonth;
		int mday;
		int myear;
		CheckBox cb_single;
		Double c_price;
		DatePickerDialog datePickerDialog;
		DecimalFormat format;

		/**
		 * Stores the list references and sizes the shared checkBoxState to the row count, with
		 * every flag false.
		 */
		public ViewmilkListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_session, ArrayList<String> alst_milktype,
				ArrayList<String> alst_quat, ArrayList<String> alst_amt, ArrayList<String> alst_rmk) {

			this.context = context;
			this.alst_id = alst_id;
			this.alst_date = alst_date;
			this.alst_session = alst_session;
			this.alst_milktype = alst_milktype;
			this.alst_quat = alst_quat;
			this.alst_amt = alst_amt;
			this.alst_rmk = alst_rmk;
			checkBoxState = new boolean[alst_id.size()];

		}

		/**
		 * Form values and dialog state for the adapter's edit dialogs; day, month and year seed
		 * its date picker.
		 */
		String ed_amt, ed_quan, ed_rmk;

		String milkprice;
		Calendar calendar;
		int day, month, year;
		Button btn_ok;
		Double b_price;
		String str_day;
		String str_month;
		String str_year;
		TextView title;
		TextView titles;
		Dialog d1;
		/**
		 * pos is overwritten by each getView call, so the handlers read positions from view tags
		 * instead.
		 */
		int pos;

		/**
		 * One list row per record id.
		 */
		@Override
		public int getCount() {
			return alst_id.size();
		}

        /**
         * Inflates a fresh row on each call, fills the texts and icons for position pos, and
         * restores the checkbox from checkBoxState. It then wires the icon, checkbox and delete
         * handlers. Positions go into view tags, so each handler reads the row it belongs to.
         */
        @Override
        public View getView(final int pos, View convertView, final ViewGroup parent) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.viewmilkadapter, null);

            // Same number format as the activity's: no grouping and at most two fraction digits.
            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);

            milkdb = Selviewmilk_1.milkdb;

            final TextView txt_no = (TextView) view.findViewById(R.id.txt_no);
            final TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
            TextView txt_quant = (TextView) view.findViewById(R.id.txt_quant);
            TextView txt_amt = (TextView) view.findViewById(R.id.txt_amt);
            final ImageView img_session = (ImageView) view.findViewById(R.id.img_session);
            final ImageView img_mlktype = (ImageView) view.findViewById(R.id.img_mlktype);
            final ImageView img_edit = (ImageView) view.findViewById(R.id.img_edit);
            ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
            ImageView img_amt = (ImageView) view.findViewById(R.id.img_amt);
            final ImageView img_quan = (ImageView) view.findViewById(R.id.img_quan);
            final ImageView img_rmk = (ImageView) view.findViewById(R.id.img_rmk);
            cb_single = (CheckBox)view.findViewById(R.id.cb_single);
            final LinearLayout lin_clname = (LinearLayout)view.findViewById(R.id.lin_clname);
            final TextView txt_clname = (TextView)view.findViewById(R.id.txt_clname);


            // The tags carry the position, which the handlers use to index the row lists.
            img_session.setTag(pos);
            img_mlktype.setTag(pos);
            img_delete.setTag(pos);
            img_edit.setTag(pos);
            img_rmk.setTag(pos);
            cb_single.setTag(pos);

            this.pos = pos;
            // The serial shown is the position plus one.
            txt_no.setText(" வ.எண். " + (pos + 1));
            txt_date.setText(alst_date.get(pos));
            txt_quant.setText(alst_quat.get(pos) + Selviewmilk_1.Litre);
            // The quantity gets the activity's litre suffix and the amount its currency prefix.
            txt_amt.setText(Selviewmilk_1.currency + alst_amt.get(pos));

            // With all clients chosen, the row also shows its client name, found through the
            // record's cid.
            if(strclient.equals("அனைத்தும்"))
            {
                lin_clname.setVisibility(View.VISIBLE);

                Cursor   c_name = milkdb.rawQuery("select cid from sel_addmilk where id='"+alst_id.get(pos)+"'",null);
                if(c_name.getCount() != 0)
                {
                    c_name.moveToFirst();

                    String cid = c_name.getString(c_name.getColumnIndexOrThrow("cid"));

                    Cursor c_clname  = milkdb.rawQuery("select name from sel_client where id='"+cid+"'",null);

                    if(c_clname.getCount() != 0)
                    {
                        c_clname.moveToFirst();

                        String clname = ""+c_clname.getString(c_clname.getColumnIndexOrThrow("name"));
                        txt_clname.setText(clname);
                    }
                    c_clname.close();
                }
                c_name.close();

            }else {
                lin_clname.setVisibility(View.GONE);
            }


            // Session icon: the morning label gets the morning image, and any other label gets the
            // evening image.
            if (alst_session.get(pos).equals(context.getResources().getString(R.string.morning))) {
                img_session.setImageResource(R.drawable.morning);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);

            } else {
                img_session.setImageResource(R.drawable.evening);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);

            }

            // Milk type icon: the buffalo label gets the buffalo image, and any other label gets
            // the cow image.
            if (alst_milktype.get(pos).equals(context.getResources().getString(R.string.bufallow))) {
                img_mlktype.setImageResource(R.drawable.buffalo_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_mlktype.setImageResource(R.drawable.cow_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
             }

            // The state is restored before the listener is attached, so restoring a ticked box
            // does not add its id to alst_checkid a second time.
            cb_single.setChecked(checkBoxState[(Integer) cb_single.getTag()]);
            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked)
                    {
                        checkBoxState[getPosition] = true;
                        // Ticking marks the position and adds the record id; cb_all is left as it
                        // is.
                        alst_checkid.add(alst_id.get(getPosition));
                        btn_delete.setVisibility(View.VISIBLE);

                    } else
                    {
                        // uncheckedByCode is set before cb_all.setChecked(false), so it already holds 1 when
                        // cb_all's change handler runs synchronously. A plain uncheck with cb_all
                        // already off leaves uncheckedByCode at 0.
                        if (cb_all.isChecked()) {
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                        } else {
                            uncheckedByCode = 0;
                        }
                        // alst_id.get returns an Integer, so this is remove(Object): the id itself
                        // is removed, not an index. The delete button hides once no id is left.
                        checkBoxState[getPosition] = false;
                        alst_checkid.remove(alst_id.get(getPosition));

                        if (alst_checkid.size() >= 1) {

                            btn_delete.setVisibility(View.VISIBLE);
                        } else {

                            btn_delete.setVisibility(View.GONE);

                        }

                    }
                }
            });

            // The amount, session, milk type and quantity icons only show short centred toasts;
            // session and milk type pick their text from the row's stored label.
            img_amt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast toast = Toast.makeText(context, "பாலின் விலை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            });

            img_session.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = (int) v.getTag();
                    if (alst_session.get(pos).equals(context.getResources().getString(R.string.morning))) {

                        Toast toast = Toast.makeText(context, "காலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }else {

                        Toast toast = Toast.makeText(context, "மாலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            img_mlktype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = (int) v.getTag();
                    if (alst_milktype.get(pos).equals(context.getResources().getString(R.string.cow))) {

                        Toast toast = Toast.makeText(context, "பசும் பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                    else {
                        Toast toast = Toast.makeText(context, "எருமை பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            img_quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context, "பால் அளவு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });


            // Each row gets its own bubble popup for the remark, with its arrow pointing up.
            final BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context)
                    .inflate(R.layout.layout_rmktext_popup, null);
            final   PopupWindow popupWindow = BubblePopupHelper.create(context, bubbleLayout);

            final TextView txt_rmk = (TextView) bubbleLayout.findViewById(R.id.txt_rmk);
            Random random = new Random();
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);

            img_rmk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    final int pos = (int) v1.getTag();
                    // show the popup window
                    int[] location = new int[2];

                    // get the x,y location to show the popup window
                    v1.getLocationInWindow(location);

                    txt_rmk.setText(alst_rmk.get(pos));
                    // The popup sits two icon widths left of the icon and one icon height below
                    // it. Example: a 48 px icon at (300, 500) places the popup at (204, 548).
                    int offsetX = (int) -v1.getWidth() * 2;
                    int offsetY = v1.getHeight();

                    bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int popupWidth = bubbleLayout.getMeasuredWidth();

                    // The arrow is placed 25 px from the popup's right edge, under the icon.
                    bubbleLayout.setArrowPosition(popupWidth - 25);

                    popupWindow.showAtLocation(v1, Gravity.NO_GRAVITY, location[0] + offsetX, location[1] + offsetY);

                }
            });

            // Every getView call replaces btn_delete's click handler; each version deletes the ids
            // in alst_checkid after a Yes.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AlertDialog.Builder build = new AlertDialog.Builder(context);
                    build.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    build.setCancelable(false);

                    build.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                             for (int i = 0; i < alst_checkid.size(); i++) {

                                milkdb.execSQL("delete from sel_addmilk where id='"+alst_checkid.get(i)+"'");
                            }

                            Cursor   c_addmilk = milkdb.rawQuery("select * from sel_addmilk",null);

                            if(c_addmilk.getCount() != 0)
                            {
                                // checkBoxState is reset to all false, sized to the number of rows
                                // left in the whole table, before the list is refilled.
                                checkBoxState = new boolean[c_addmilk.getCount()];
                                for (int i = 0; i < c_addmilk.getCount(); i++) {
                                    // Mark All Check Box as false
                                    checkBoxState[i] = false;
                                }
                                // uncheckedByCode is set to 1 before unchecking a checked cb_all, as in the row checkbox
                                // handler.
                                uncheckedByCode = cb_all.isChecked() ? 1 : 0;
                                cb_all.setChecked(false);
                                // refreshlist refills the lists and totals and notifies the
                                // adapter.
                                refreshlist();

                            }

                            if(c_addmilk.getCount() == 0)
                            {
                                refreshlist();

                            }
                             btn_delete.setVisibility(View.GONE);
                            // alst_checkid is emptied after the refresh, since the ids it held no
                            // longer exist.
                            alst_checkid.clear();

                            Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }

                    });

                    build.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = build.create();

                    alert.show();

                }
            });


            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position from the tag selects the record id in alst_id.
                    final int ps = (int) view.getTag();

                    AlertDialog.Builder build = new AlertDialog.Builder(context);
                    build.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    build.setCancelable(false);

                    build.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            milkdb.execSQL("delete from sel_addmilk where id='" + alst_id.get(ps) + "'");
                            Toast toast = Toast.makeText(context, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            btn_delete.setVisibility(View.GONE);
                            // Same flag rule as the bulk delete: a checked cb_all is cleared
                            // without running its clear-all loop.
                            uncheckedByCode = cb_all.isChecked() ? 1 : 0;
                            cb_all.setChecked(false);

                            refreshlist();
                            dialog.dismiss();
                        }

                    });

                    build.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });
                    AlertDialog alert = build.create();
                    alert.show();
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The edit dialogs take the list position and look up the record id in alst_id
                    // themselves. These unqualified calls resolve to the adapter's own methods.
                    int pos = (int) v.getTag();
                    if(strclient.equals("அனைத்தும்"))
                    {
                        editaddedmilkdiaall(pos);
                    }else {
                        editaddedmilkdia(pos);
                    }
                }


            });

            return view;
        }

        // Refills the lists from sel_addmilk for the matching date, either for all clients
        // or for the selected one, ordered by the saved sort option.
        public void refreshlist() {
            // Refreshes the list in place. It clears the row lists, recomputes the totals and
            // rebuilds the period spinners, then reloads rows for date in the stored sort order
            // and calls notifyDataSetChanged.
            alst_id.clear();
            alst_date.clear();
            alst_session.clear();
            alst_milktype.clear();
            alst_quat.clear();
            alst_amt.clear();
            alst_rmk.clear();
            if(strclient.equals("அனைத்தும்")){
                settotalall();
                get_yearall();
                get_monthall();
             }else {
                seltotal();
                get_year();
                get_month();
            }

            // Used only to tell whether the table is empty; if it is, the main layout is hidden.
            Cursor c =  milkdb.rawQuery("select * from sel_addmilk order by id desc",null);

            if(c.getCount() != 0){
                // Sort codes as elsewhere: 0 to 5, and any other value sorts by date descending.
                String strsort = sp.getString(Selviewmilk_1.this,"sort");
                if(strclient.equals("அனைத்தும்")){
                    if(strsort.equals("0")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }else if(strsort.equals("1")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);

                    }else if(strsort.equals("2")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);

                    }else if(strsort.equals("3")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
                    }else if(strsort.equals("4")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);

                    }else if(strsort.equals("5")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
                    }
                    else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }

                }else {
                    if(strsort.equals("0")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date desc", null);
                    }else if(strsort.equals("1")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date asc", null);

                    }else if(strsort.equals("2")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by quantity desc", null);

                    }else if(strsort.equals("3")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by quantity asc", null);
                    }else if(strsort.equals("4")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by amount desc", null);

                    }else if(strsort.equals("5")){
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by amount asc", null);
                    }
                    else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date + "%' order by date desc", null);
                    }
                }


                if (c2.getCount() != 0) {
                    for (int i = 0; i < c2.getCount(); i++) {
                        c2.moveToPosition(i);
                        alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));
                        int intid = c2.getInt(c2.getColumnIndexOrThrow("id"));

                        // Dates are shown as dd-MM-yyyy, and numbers pass through the adapter's
                        // format.
                        String dt=c2.getString(c2.getColumnIndexOrThrow("date"));
                        String dateparts[]=dt.split("\\-");
                        String day=dateparts[2];
                        String month=dateparts[1];
                        String year=dateparts[0];
                        dt=day+"-"+month+"-"+year;

                        alst_date.add(dt);
                        alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                        alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                        String qty = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                        alst_quat.add(qty);
                        String amt = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                        alst_amt.add(amt);
                        alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));

                    }
                } else {
                    // No rows for this month: the list is hidden and the empty card shown.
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
         * Single-client edit dialog for the list; ps is a list position, mapped to the record id
         * through alst_id. Amounts use selectedclientid's prices. Dismissal closes the row cursor,
         * refreshes the list and reloads the add container.
         */
        public void editaddedmilkdia(int ps) {
            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_addmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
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
            titles.setText("பாலின் விலையை மாற்ற");

            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtmilk_dia.dismiss();
                }
            });

            // With no row for that id, the dialog opens with an empty form and no listeners set.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();

                String date = c.getString(c.getColumnIndexOrThrow("date"));
                String sidate[] = date.split("\\-");
                estr_day = sidate[2];
                estr_month = sidate[1];
                estr_year = sidate[0];

                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);

                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));
                if (Str.equals(context.getResources().getString(R.string.cow))) {
                    rb_cow.setChecked(true);
                } else {
                    rb_buffalo.setChecked(true);
                }

                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else {
                    rb_eve.setChecked(true);
                }
                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());
                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());
                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());
                // Each edit recomputes the amount through the adapter's quantity method.
                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        quantity();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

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

                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datepic();
                    }
                });

                btn_clear.setOnClickListener(new View.OnClickListener() {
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
                        int radioid = rg_milktype.getCheckedRadioButtonId();
                        if (radioid == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantity();
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantity();
                        }

                    }
                });

                // Validation order: quantity, date, zero quantity, zero amount, then both labels
                // empty; only the exact text "0" counts as zero.
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            dialog1();
                            title.setText("பால் அளவு சேர்க்கவும்");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText("தேதி தேர்வு செய்யவும்");
                            d1.show();
                        } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
                            d1.show();
                        } else if (txt_amt.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
                            d1.show();
                        } else if (Str.equals("") && Str1.equals("")) {
                            dialog1();
                            title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                            d1.show();
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            alert.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            alert.setCancelable(false);
                            alert.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On Yes the labels are re-read from the radios.
                                    int radioid = rg_milktype.getCheckedRadioButtonId();
                                    if (radioid == R.id.rb_cow) {
                                        Str = context.getResources().getString(R.string.cow);
                                    } else {
                                        Str = context.getResources().getString(R.string.bufallow);
                                    }
                                    int res = rg_session.getCheckedRadioButtonId();
                                    if (res == R.id.rb_mor) {
                                        Str1 = context.getResources().getString(R.string.morning);
                                    } else {
                                        Str1 = context.getResources().getString(R.string.evening);
                                    }

                                    ContentValues data = new ContentValues();
                                    if (!Str.equals("")) {
                                        data.put("milktype", Str);
                                    }

                                    if (!Str1.equals("")) {
                                        data.put(" session", Str1);
                                    }

                                    data.put("quantity", edtx_qunan.getText().toString().trim());
                                    data.put("amount", txt_amt.getText().toString().trim());
                                    // Rebuilt in yyyy-MM-dd form from the estr_ parts.
                                    data.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                    String tit_remar = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                    if (tit_remar.length() == 0) {
                                        data.put("remarks", "NA");
                                    } else {
                                        data.put("remarks", tit_remar);
                                    }

                                    // Updates the record at list position ps.
                                    milkdb.update("sel_addmilk", data, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);
                                    Toast toast = Toast.makeText(context, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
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
                            alert.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            alert.create();
                            alert.show();
                        }

                    }
                });
            }

            edtmilk_dia.show();
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The cursor is closed on dismissal, after any save, and then the list is
                    // reloaded.
                    c.close();
                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk_1.this, add);
                }
            });
        }

        /**
         * Recomputes the amount with selectedclientid's price row: '.' counts as 0, Str picks
         * c_milkprice or b_milkprice, and an empty quantity empties the amount.
         */
        public void quantity() {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.00;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where" +
                        " cid ='" + selectedclientid + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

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
         * All-clients edit dialog for the list; ps is a list position. The row's own cid drives
         * the client name and the price lookups, unlike in the single-client dialog.
         */
        public void editaddedmilkdiaall(final int ps) {
            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            LinearLayout lin_singleclient = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
            txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
            lin_singleclient.setVisibility(View.VISIBLE);
            btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);
            img_backarrow = (ImageView) edtmilk_dia.findViewById(R.id.img_backarrow);
            titles = (TextView) edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பால் தகவலை மாற்ற");
            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtmilk_dia.dismiss();
                }
            });

            final Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + alst_id.get(ps) + "'", null);

            if (c.getCount() != 0) {

                c.moveToFirst();

                // Client id of this row, captured for quantityall.
                final String clientid = c.getString(c.getColumnIndexOrThrow("cid"));
                Cursor cursor1 = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
                if (cursor1.getCount() != 0) {
                    cursor1.moveToFirst();
                    String clientName = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                    txt_singleclient.setText("" + clientName);
                }

                final String date = c.getString(c.getColumnIndexOrThrow("date"));

                String parts[] = date.split("\\-");
                estr_day = parts[2];
                estr_month = parts[1];
                estr_year = parts[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));

                if (Str.equals(context.getResources().getString(R.string.cow))) {

                    rb_cow.setChecked(true);
                } else {
                    rb_buffalo.setChecked(true);
                }
                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else {
                    rb_eve.setChecked(true);
                }

                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));

                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());

                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());

                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());

                // Quantity edits recalculate the amount with this row's client price.
                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        quantityall(clientid);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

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

                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datepic();
                    }
                });
                btn_clear.setOnClickListener(new View.OnClickListener() {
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
                            quantityall(clientid);

                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantityall(clientid);
                        }
                    }
                });

                btn_save.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          if (edtx_qunan.getText().toString().trim().length() == 0) {

                              dialog1();
                              title.setText("பால் அளவு சேர்க்கவும்");
                              d1.show();


                          } else if (edtx_date.getText().toString().length() == 0) {
                              dialog1();
                              title.setText(" தேதி தேர்வு செய்யவும்");
                              d1.show();
                          }  else if (edtx_qunan.getText().toString().trim().equals("0")) {
                              dialog1();
                              title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                              d1.show();

                          } else if (txt_amt.getText().toString().trim().equals("0")) {
                              dialog1();
                              title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                              d1.show();
                          } else if (Str.equals("") && Str1.equals("")) {

                              dialog1();
                              title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                              d1.show();
                          } else {
                              AlertDialog.Builder builder = new AlertDialog.Builder(context);
                              builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                              builder.setCancelable(false);
                              builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {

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
                                      ContentValues values = new ContentValues();
                                      if (!Str.equals(""))
                                          values.put("milktype", Str);

                                      if (!Str1.equals(""))
                                          values.put(" session", Str1);

                                      values.put("quantity", edtx_qunan.getText().toString().trim());
                                      values.put("amount", txt_amt.getText().toString().trim());
                                      values.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                      // break the remarks into lines of 25 characters
                                      String remarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                      if (remarks.length() == 0) {
                                          values.put("remarks", "NA");
                                      } else {
                                          values.put("remarks", remarks);
                                      }
                                      // Writes to the record at list position ps.
                                      milkdb.update("sel_addmilk", values, "id='" + alst_id.get(ps) + "'", null);
                                      Toast toast = Toast.makeText(context, "பால் விவரங்கள் திருத்தப்பட்டன", Toast.LENGTH_SHORT);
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
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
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
            // Closes the row cursor and reloads the list whenever the dialog goes away.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    c.close();
                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk_1.this, add);

                }
            });
        }

        /**
         * Price lookup for an explicit client id; otherwise the same as quantity. Example:
         * c_milkprice 40 with a quantity of 1.5 gives 60.
         */
        public void quantityall(String cid) {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = Double.valueOf(0.0);
                } else

                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());

                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + cid + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format((c_price) * qun);
                        txt_amt.setText("" + milkprice);

                    } else if (Str.equals("எருமை மாடு")) {
                        milkprice = format.format((b_price) * qun);
                        txt_amt.setText("" + milkprice);
                    }
                }

            } else {
                txt_amt.setText("");
            }
        }

        /**
         * Date picker for the adapter's dialogs. It opens on today, caps the date at the end of
         * today, writes the padded day and month into the estr_ fields, and writes dd-MM-yyyy into
         * the field.
         */
        public void datepic() {
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Zero-padding: day 7 becomes "07", and month index 8 becomes "09".
                    String date = String.valueOf(dayOfMonth);
                    String date1 = String.valueOf(monthOfYear + 1);
                    if (date.length() == 1) {
                        date = "0" + date;

                    }
                    if (date1.length() == 1) {
                        date1 = "0" + date1;
                    }

                    mday = dayOfMonth;
                    mmonth = monthOfYear;
                    myear = year;

                    estr_day = date;
                    estr_month = date1;
                    estr_year = "" + year;

                    edtx_date.setText(date + "-" + date1 + "-" + year);

                }
            }, year, month, day);
            // The upper limit is 23:59:59 today.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 23); // last hour
            calendar1.set(Calendar.MINUTE, 59); // last min
            calendar1.set(Calendar.SECOND, 59);

            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();

        }

        /**
         * Validation alert for the adapter's dialogs; callers set title and then show d1.
         */
        public void dialog1() {

            d1 = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d1.setContentView(R.layout.entry_alert);

            title = d1.findViewById(R.id.title);
            btn_ok = (Button) d1.findViewById(R.id.btn_ok);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d1.dismiss();
                }
            });
        }

        /**
         * Rows are reached through alst_id and view tags, so this returns null.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * Returns 0 for every row; record ids come from alst_id instead.
         */
        @Override
        public long getItemId(int position) {
            return 0L;
        }
	}
}
